// Stand-in for the AMap SDK's location answer: an Android fix with the nearest city of the stand-in's data, or an error.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String city;
    private String cityCode;
    private String address;

    AMapLocation(Location fix, String city, String cityCode, String address) {
        super(fix);
        this.city = city;
        this.cityCode = cityCode;
        this.address = address;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAddress() {
        return address;
    }
}
