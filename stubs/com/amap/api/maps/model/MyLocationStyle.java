// Stand-in for the AMap SDK's location-layer style: type and visibility are kept.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int type;
    private boolean show;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.show = show;
        return this;
    }
}
