package com.zy.gaode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of api/bus/busLineDetail: a line's stops in order.
 */
public class BusListDeatilBean implements Serializable {
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until filled; check data and busLineDetail before iterating.
         */
        public List<BusLineDetailBean> busLineDetail;

        public List<BusLineDetailBean> getBusLineDetail() {
            return busLineDetail;
        }

        /**
         * A stop of the line; sequence counts from 1 at the first stop.
         */
        public static class BusLineDetailBean implements Serializable {
            /**
             * Counts from 1, so the third stop has sequence 3 but would sit at list index 2.
             */
            public int sequence;
            public String name;

            public int getSequence() {
                return sequence;
            }

            public String getName() {
                return name;
            }
        }
    }
}
