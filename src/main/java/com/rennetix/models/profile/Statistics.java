/*
 * Serializable bean of ride totals filled from JSON, where SerializedName maps snake_case keys
 * such as highest_climb and no_rides onto camelCase fields, and unannotated fields use their own
 * names as keys. Distance and longest ride are floats, while elevation, highest climb, ride count
 * and time are ints.
 */
package com.rennetix.models.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Statistics implements Serializable {

    private float distance;
    private int elevation;
    @SerializedName("highest_climb")
    private int highestClimb;
    @SerializedName("longest_ride")
    private float longestRide;
    /**
     * Count of rides, read from the no_rides key.
     */
    @SerializedName("no_rides")
    private int noRides;
    /**
     * Read from the JSON key time as an int; no unit is set in this type.
     */
    private int time;

    public float getDistance() {
        return distance;
    }

    public int getElevation() {
        return elevation;
    }

    public int getHighestClimb() {
        return highestClimb;
    }

    public float getLongestRide() {
        return longestRide;
    }

    public int getNoRides() {
        return noRides;
    }

    public int getTime() {
        return time;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public void setHighestClimb(int highestClimb) {
        this.highestClimb = highestClimb;
    }

    public void setLongestRide(float longestRide) {
        this.longestRide = longestRide;
    }

    public void setNoRides(int noRides) {
        this.noRides = noRides;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
