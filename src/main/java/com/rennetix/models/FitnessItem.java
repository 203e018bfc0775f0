package com.rennetix.models;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/**
 * One recorded track point, stored in the FITNESS_ITEM table and sent as GPX JSON. An elevation
 * of -500 or below and a temperature of -1000 or below mean the value is unknown; 0 heart rate,
 * cadence or speed mean none.
 */
public class FitnessItem extends SugarRecord {

    /**
     * cadence and heartRate have no getters, so they leave only through the table and the JSON.
     */
    private int cadence;
    /**
     * The sentinel defaults mark elevation and temperature as unknown until set, since 0 is a real
     * reading for both.
     */
    private double elevation = -500;
    @SerializedName("heart_rate")
    private int heartRate;
    private double latitude;
    private double longitude;
    /**
     * Metres per second.
     */
    private float speed;
    private int temperature = -1000;
    /**
     * UTC time in the format yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
     */
    private String time;

    public FitnessItem() {
    }

    public double getElevation() {
        return elevation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public int getTemperature() {
        return temperature;
    }

    public String getTime() {
        return time;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
