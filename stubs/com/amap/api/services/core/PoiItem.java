// Stand-in for the AMap SDK's POI: point, title, snippet (address); Parcelable, equal by position and title.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PoiItem implements Parcelable {
    private final LatLonPoint point;
    private final String title;
    private final String snippet;

    /**
     * The SDK's constructor takes a POI ID before the point; this stub keeps no ID.
     */
    public PoiItem(LatLonPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PoiItem)) return false;
        PoiItem p = (PoiItem) o;
        return point.getLatitude() == p.point.getLatitude() && point.getLongitude() == p.point.getLongitude()
                && Objects.equals(title, p.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(point.getLatitude(), point.getLongitude(), title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        point.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(snippet);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            return new PoiItem(LatLonPoint.CREATOR.createFromParcel(in), in.readString(), in.readString());
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
