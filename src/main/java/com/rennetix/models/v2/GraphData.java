package com.rennetix.models.v2;

/**
 * One sample of an activity's graph: distance from the start in metres, elevation in metres and
 * speed in m/s; values of -200 or below mean none.
 */
public class GraphData {

    private float distance;
    private float elevation;
    /**
     * In m/s, so multiply by 3.6 for km/h: 5 m/s is 18 km/h.
     */
    private float speed;

    public float getDistance() {
        return distance;
    }

    public float getElevation() {
        return elevation;
    }

    public float getSpeed() {
        return speed;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
