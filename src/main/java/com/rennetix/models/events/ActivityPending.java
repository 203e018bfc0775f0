/*
 * Carries the summary of one finished ride, built up field by field through setters and read back
 * through getters; no field depends on another, and nothing is checked or converted here. Every
 * field starts at Java's default until set, so an unset firstId or lastId reads 0, not -1, and an
 * unset average or extreme reads 0. Distance, speeds and elevation stay strings, while elevation
 * loss, the other extremes and the averages of heart rate, cadence and temperature are ints.
 */
package com.rennetix.models.events;

/**
 * Ride summary handed from the upload screen to the feed, which sends it. Elevation (whole
 * metres), distance (kilometres) and speeds (km/h) are number strings; times are in seconds.
 * firstId and lastId are the first and last FitnessItem rows of the ride, -1 when there are none.
 */
public class ActivityPending {

    private String activityTitle;
    /**
     * Whole numbers, unlike avgSpeed, so any rounding of these averages is done by whoever sets
     * them.
     */
    private int avgCadence;
    private int avgHeartRate;
    /**
     * Number string in km/h, such as "23.4"; kept as text, so its decimals are whatever the caller
     * chose.
     */
    private String avgSpeed;
    private int avgTemperature;
    /**
     * Kilometres as text, such as "42.17", so it must be parsed before any arithmetic.
     */
    private String distance;
    /**
     * A string like the speeds, while elevationLoss, minElevation and maxElevation are ints, so a
     * reader must parse it, for example "312" to 312.
     */
    private String elevation;
    private int elevationLoss;
    private long firstId;
    private String imagePath;
    /**
     * GPX JSON of the track points.
     */
    private String jsonData;
    private long lastId;
    private int maxCadence;
    private int maxElevation;
    /**
     * Each min and max is set on its own; nothing here keeps a min at or below its max.
     */
    private int maxHeartRate;
    private String maxSpeed;
    private int maxTemperature;
    private int minCadence;
    private int minElevation;
    private int minHeartRate;
    private int minTemperature;
    /**
     * Seconds, like totalTime: a value of 3725 is 1 h 2 min 5 s, since 3725 = 3600 + 120 + 5.
     */
    private int movingTime;
    /**
     * UTC time in the format yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
     */
    private String startTime;
    /**
     * Boolean flag read back with isStravaChecked; it stays false unless set.
     */
    private boolean stravaChecked;
    private int totalTime;

    public String getActivityTitle() {
        return activityTitle;
    }

    public int getAvgCadence() {
        return avgCadence;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public int getAvgTemperature() {
        return avgTemperature;
    }

    public String getDistance() {
        return distance;
    }

    public String getElevation() {
        return elevation;
    }

    public int getElevationLoss() {
        return elevationLoss;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getJsonData() {
        return jsonData;
    }

    public int getMaxCadence() {
        return maxCadence;
    }

    public int getMaxElevation() {
        return maxElevation;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public int getMaxTemperature() {
        return maxTemperature;
    }

    public int getMinCadence() {
        return minCadence;
    }

    public int getMinElevation() {
        return minElevation;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public int getMinTemperature() {
        return minTemperature;
    }

    public int getMovingTime() {
        return movingTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public boolean isStravaChecked() {
        return stravaChecked;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setAvgCadence(int avgCadence) {
        this.avgCadence = avgCadence;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setAvgTemperature(int avgTemperature) {
        this.avgTemperature = avgTemperature;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setElevation(String elevation) {
        this.elevation = elevation;
    }

    public void setElevationLoss(int elevationLoss) {
        this.elevationLoss = elevationLoss;
    }

    public void setFirstId(long firstId) {
        this.firstId = firstId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public void setMaxCadence(int maxCadence) {
        this.maxCadence = maxCadence;
    }

    public void setMaxElevation(int maxElevation) {
        this.maxElevation = maxElevation;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMaxTemperature(int maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public void setMinCadence(int minCadence) {
        this.minCadence = minCadence;
    }

    public void setMinElevation(int minElevation) {
        this.minElevation = minElevation;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setMinTemperature(int minTemperature) {
        this.minTemperature = minTemperature;
    }

    public void setMovingTime(int movingTime) {
        this.movingTime = movingTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStravaChecked(boolean stravaChecked) {
        this.stravaChecked = stravaChecked;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
