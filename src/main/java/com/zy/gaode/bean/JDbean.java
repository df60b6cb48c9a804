/*
 * Holds the scenic-spot list answer: a status code and a list of spots, each with a name, HTML
 * content and a nested latitude and longitude pair.
 */
package com.zy.gaode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of api/bus/scenicSpotList.
 */
public class JDbean implements Serializable {
    public int code;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A scenic spot; content is HTML.
     */
    public static class DataBean implements Serializable {
        public String name;
        public String content;
        /**
         * Nested object rather than a "lng,lat" string like BusBean's location, so a reader goes
         * through getLocation and then getLat and getLon.
         */
        public LocationBean location;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public LocationBean getLocation() {
            return location;
        }

        public static class LocationBean implements Serializable {
            /**
             * Kept as strings like the other coordinates here, so map code must parse them before
             * use.
             */
            public String lat;
            public String lon;

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }
        }
    }
}
