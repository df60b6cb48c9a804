/*
 * Holds the weather answer: a status code and one data object whose weather text and temperature
 * are both kept as strings.
 */
package com.zy.gaode.bean;

import java.io.Serializable;

/**
 * Answer of api/bus/weather.
 */
public class WaBean implements Serializable {
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String weather;
        public String temperature;

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }
    }
}
