// Stand-in for the darksky client's WeatherResponse: the forecast's current conditions.
package com.johnhiott.darkskyandroidlib.models;

public class WeatherResponse {
    private DataPoint currently;

    public DataPoint getCurrently() {
        return currently;
    }
}
