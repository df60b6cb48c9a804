package com.zy.gaode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of api/bus/busDetail: the lines at a stop.
 */
public class BusDetailBean implements Serializable {
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Wraps the line list; data and buslines stay null until filled, so check both.
     */
    public static class DataBean implements Serializable {
        public List<BuslinesBean> buslines;

        public List<BuslinesBean> getBuslines() {
            return buslines;
        }

        /**
         * A line: its name, the stop it ends at and the next-bus time.
         */
        public static class BuslinesBean implements Serializable {
            public String name;
            public String end_stop;
            /**
             * Kept as text; nothing in this class parses it.
             */
            public String time;

            public String getName() {
                return name;
            }

            public String getEnd_stop() {
                return end_stop;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
