// Stand-in for the AMap SDK's bus stop: name and point (Parcelable).
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class BusStationItem implements Parcelable {
    private final String name;
    private final LatLonPoint point;

    public BusStationItem(String name, LatLonPoint point) {
        this.name = name;
        this.point = point;
    }

    public String getBusStationName() {
        return name;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only name and point are parcelled; the SDK's stop also carries its ID, city code and
        // area code.
        dest.writeString(name);
        point.writeToParcel(dest, flags);
    }

    public static final Creator<BusStationItem> CREATOR = new Creator<BusStationItem>() {
        @Override
        public BusStationItem createFromParcel(Parcel in) {
            return new BusStationItem(in.readString(), LatLonPoint.CREATOR.createFromParcel(in));
        }

        @Override
        public BusStationItem[] newArray(int size) {
            return new BusStationItem[size];
        }
    };
}
