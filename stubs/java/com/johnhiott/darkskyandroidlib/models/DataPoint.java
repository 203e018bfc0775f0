// Stand-in for the darksky client's DataPoint: the weather at one time.
package com.johnhiott.darkskyandroidlib.models;

public class DataPoint {
    private double apparentTemperature;

    public double getApparentTemperature() {
        return apparentTemperature;
    }
}
