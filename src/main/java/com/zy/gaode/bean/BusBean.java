package com.zy.gaode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of api/bus/nearBus: stops by distance.
 */
public class BusBean implements Serializable {
    public int code;
    /**
     * Null until filled; check it before iterating the stops.
     */
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One stop: location is "lng,lat", busstops the names of the lines at it.
     */
    public static class DataBean implements Serializable {
        public String id;
        public String name;
        /**
         * Kept as text, so parse it before sorting or comparing.
         */
        public String distance;
        /**
         * Longitude comes first: "120.15,30.27" splits at the comma into lng 120.15 and lat 30.27.
         */
        public String location;
        public List<String> busstops;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDistance() {
            return distance;
        }

        public String getLocation() {
            return location;
        }

        public List<String> getBusstops() {
            return busstops;
        }
    }
}
