package com.rennetix.models.elevation;

/**
 * One elevation result, in metres above sea level.
 */
public class ElevationResponse {

    /**
     * A missing key leaves 0, which reads the same as sea level.
     */
    private double elevation;

    public double getElevation() {
        return elevation;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }
}
