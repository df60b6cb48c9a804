/*
 * Carries one city's name, id, coordinates and region names. Every field is public, so code may
 * write a field directly as well as through the setters, and Serializable lets the object travel
 * whole, for example in an Intent extra.
 */
package com.zy.gaode.bean;

import java.io.Serializable;

/**
 * A city from citylist.txt or from a location fix. Coordinates are kept as strings. location marks
 * the entry shown as the located city.
 */
public class CityBean implements Serializable {
    /**
     * Latitude and longitude are strings, so any code that computes with them must parse them
     * first and deal with text that is not a number.
     */
    public String cityName;
    public String cityId;
    public String latitude;
    public String longitude;
    /**
     * provincialName and districtName have getters but no setters, so they can only be filled by
     * writing these public fields.
     */
    public String provincialName;
    public String districtName;
    /**
     * Starts as false, so an entry counts as the located city only after setLocation(true) or a
     * direct write.
     */
    public boolean location;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getProvincialName() {
        return provincialName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }
}
