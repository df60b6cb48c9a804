// Stand-in for the AMap SDK's ride on one bus line: line name, departure and arrival stop (Parcelable).
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;

/**
 * Unlike the SDK's item, which extends BusLineItem, it keeps no passed stops, polyline or
 * duration.
 */
public class RouteBusLineItem implements Parcelable {
    private final String name;
    private final BusStationItem departure;
    private final BusStationItem arrival;

    RouteBusLineItem(String name, BusStationItem departure, BusStationItem arrival) {
        this.name = name;
        this.departure = departure;
        this.arrival = arrival;
    }

    public String getBusLineName() {
        return name;
    }

    public BusStationItem getDepartureBusStation() {
        return departure;
    }

    public BusStationItem getArrivalBusStation() {
        return arrival;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        departure.writeToParcel(dest, flags);
        arrival.writeToParcel(dest, flags);
    }

    public static final Creator<RouteBusLineItem> CREATOR = new Creator<RouteBusLineItem>() {
        @Override
        public RouteBusLineItem createFromParcel(Parcel in) {
            return new RouteBusLineItem(in.readString(), BusStationItem.CREATOR.createFromParcel(in), BusStationItem.CREATOR.createFromParcel(in));
        }

        @Override
        public RouteBusLineItem[] newArray(int size) {
            return new RouteBusLineItem[size];
        }
    };
}
