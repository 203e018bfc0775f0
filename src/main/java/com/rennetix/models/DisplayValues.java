/*
 * Holds a set of ride values supplied through setters, plus calories, and derives averages and
 * formatted speed on read in the same way as CurrentRide. Nothing here validates or accumulates:
 * each setter stores its argument as given, and the getters compute averages from the stored sums
 * and counts. The current, minimum and maximum getters for heart rate, temperature and elevation
 * report the sentinel -1000 as 0, and getCurrentElevation does the same for Integer.MIN_VALUE.
 * Fields that are never set keep Java's default of 0, so unlike in CurrentRide nothing starts at a
 * sentinel.
 */
package com.rennetix.models;

import com.rennetix.utils.MetricUtils;

import java.util.Locale;

public class DisplayValues {

    /**
     * calories is stored and returned as set; no getter derives it from other fields.
     */
    private float calories, currentSpeed, maxSpeed;
    private int cadenceCount, minCadence, cadenceSum, maxCadence, currentCadence;
    private int totalHeartRate, heartCount, minHeartRate, maxHeartRate, currentHeartRate;
    private int tempCount, minTemperature, maxTemperature, currentTemperature, totalTemperature;
    /**
     * Unlike in CurrentRide, these have no initializers and start at 0, which the elevation
     * getters return unchanged.
     */
    private int elevationGain, elevationLoss, minElevation, maxElevation, currentElevation;
    /**
     * Distance and elapsed time are the two inputs to getAvgSpeed.
     */
    private double totalDistance;
    private long totalMilliseconds;

    public int getAvgCadence(){
        // Truncating integer average, with 0 when there are no samples so it never divides by
        // zero. Example: a sum of 155 over 3 gives 51.
        return cadenceCount > 0 ? cadenceSum / cadenceCount : 0;
    }

    public int getAvgHeartRate(){
        return heartCount > 0 ? totalHeartRate / heartCount : 0;
    }

    public String getAvgSpeed(){
        float avgSpeed = 0f;
        if(totalMilliseconds != 0){
            // Milliseconds are rounded to whole seconds first; for example, 1,499 ms becomes 1 s
            // and 1,500 ms becomes 2 s.
            int totalSeconds = Math.round(totalMilliseconds / 1000f);
            avgSpeed = MetricUtils.convertSpeed((float)(totalDistance / totalSeconds));
        }

        // Formatted with Locale.US to one decimal place, so the separator is always a point.
        return String.format(Locale.US, "%.1f", avgSpeed);
    }

    public int getAvgTemperature(){
        return tempCount > 0 ? totalTemperature / tempCount : 0;
    }

    public int getCadenceCount() {
        return cadenceCount;
    }

    public int getCadenceSum() {
        return cadenceSum;
    }

    public float getCalories() {
        return calories;
    }

    public int getCurrentCadence() {
        return currentCadence;
    }

    public int getCurrentElevation(){
        // Integer.MIN_VALUE maps to 0 here, as -1000 does in the other min/max/current getters.
        return currentElevation == Integer.MIN_VALUE ? 0 : currentElevation;
    }

    public int getCurrentHeartRate() {
        return currentHeartRate == -1000 ? 0 : currentHeartRate;
    }

    public int getCurrentTemperature() {
        return currentTemperature == -1000 ? 0 : currentTemperature;
    }

    public int getElevationGain() {
        return elevationGain;
    }

    public int getElevationLoss() {
        return elevationLoss;
    }

    public int getHeartCount() {
        return heartCount;
    }

    public int getMaxCadence() {
        return maxCadence;
    }

    public int getMaxElevation(){
        return maxElevation == -1000 ? 0 : maxElevation;
    }

    public int getMaxHeartRate() {
        return maxHeartRate == -1000 ? 0 : maxHeartRate;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public int getMaxTemperature() {
        return maxTemperature == -1000 ? 0 : maxTemperature;
    }

    public int getMinCadence() {
        return minCadence;
    }

    public int getMinElevation(){
        return minElevation == -1000 ? 0 : minElevation;
    }

    public int getMinHeartRate() {
        return minHeartRate == -1000 ? 0 : minHeartRate;
    }

    public int getMinTemperature(){
        return minTemperature == -1000 ? 0 : minTemperature;
    }

    public String getSpeed() {
        // Conversion happens at read time; setCurrentSpeed stores the value unconverted.
        float convertedSpeed = MetricUtils.convertSpeed(currentSpeed);
        return String.format(Locale.US, "%.1f", convertedSpeed);
    }

    public int getTempCount() {
        return tempCount;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public int getTotalHeartRate() {
        return totalHeartRate;
    }

    public long getTotalMilliseconds() {
        return totalMilliseconds;
    }

    public int getTotalTemperature() {
        return totalTemperature;
    }

    /**
     * Setters store values without checks; setting a min/max field to -1000 makes its getter
     * report 0.
     */
    public void setCadenceCount(int cadenceCount) {
        this.cadenceCount = cadenceCount;
    }

    public void setCadenceSum(int cadenceSum) {
        this.cadenceSum = cadenceSum;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public void setCurrentCadence(int currentCadence) {
        this.currentCadence = currentCadence;
    }

    public void setCurrentElevation(int currentElevation) {
        this.currentElevation = currentElevation;
    }

    public void setCurrentHeartRate(int currentHeartRate) {
        this.currentHeartRate = currentHeartRate;
    }

    public void setCurrentSpeed(float speed){
        currentSpeed = speed;
    }

    public void setCurrentTemperature(int currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    /**
     * Gain and loss are taken as given, not computed from the elevation fields.
     */
    public void setElevationGain(int elevationGain) {
        this.elevationGain = elevationGain;
    }

    public void setElevationLoss(int elevationLoss) {
        this.elevationLoss = elevationLoss;
    }

    public void setHeartCount(int heartCount) {
        this.heartCount = heartCount;
    }

    public void setMaxCadence(int maxCadence) {
        this.maxCadence = maxCadence;
    }

    public void setMaxElevation(int elevation){
        maxElevation = elevation;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMaxTemperature(int maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public void setMinCadence(int minCadence) {
        this.minCadence = minCadence;
    }

    public void setMinElevation(int elevation){
        minElevation = elevation;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setMinTemperature(int minTemperature) {
        this.minTemperature = minTemperature;
    }

    public void setTempCount(int tempCount) {
        this.tempCount = tempCount;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setTotalHeartRate(int totalHeartRate) {
        this.totalHeartRate = totalHeartRate;
    }

    public void setTotalMilliseconds(long totalMilliseconds) {
        this.totalMilliseconds = totalMilliseconds;
    }

    public void setTotalTemperature(int totalTemperature) {
        this.totalTemperature = totalTemperature;
    }
}
