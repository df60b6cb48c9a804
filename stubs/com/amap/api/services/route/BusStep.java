// Stand-in for the AMap SDK's step of a transit plan: a walk in metres, then the bus lines ridden (none for the last walk).
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusStep implements Parcelable {
    private final float walk;
    private final List<RouteBusLineItem> busLines;

    BusStep(float walk, List<RouteBusLineItem> busLines) {
        this.walk = walk;
        this.busLines = busLines;
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(walk);
        dest.writeTypedList(busLines);
    }

    public static final Creator<BusStep> CREATOR = new Creator<BusStep>() {
        @Override
        public BusStep createFromParcel(Parcel in) {
            return new BusStep(in.readFloat(), in.createTypedArrayList(RouteBusLineItem.CREATOR));
        }

        @Override
        public BusStep[] newArray(int size) {
            return new BusStep[size];
        }
    };
}
