/*
 * Accumulates live ride statistics from sensor and GPS readings. The received methods parse or
 * take each reading and update its current value, minimum, maximum, running sum and count. The
 * getters then derive truncated integer averages and one-decimal speed strings. Minimums and
 * maximums start at the sentinel -1000 and elevation positions at Integer.MIN_VALUE, and the
 * getters report either sentinel as 0. Elevation readings pass through calculateElevationGain,
 * which averages batches of ten and adds the change from the previous batch to gain or loss;
 * adjustElevationFromGps first smooths the current elevation over a three-value window.
 * resetValues restores every sensor field to its starting state but leaves speed, distance and
 * elapsed time as they are.
 */
package com.rennetix.models;

import com.rennetix.utils.MetricUtils;

import java.util.Locale;

public class CurrentRide {

    // values for the user

    private float maxSpeed;
    /**
     * Distance and elapsed time only change through their setters; getAvgSpeed divides one by the
     * other.
     */
    private double totalDistance;
    private long totalMilliseconds;
    /**
     * A minCadence of 0 means no minimum yet, and maxCadence starts at 0, so any positive reading
     * raises it.
     */
    private int cadenceCount, minCadence, maxCadence, cadenceSum, currentCadence;
    /**
     * minHeartRate and maxHeartRate start at -1000, which receivedHeartRate reads as unset and the
     * getters report as 0.
     */
    private int totalHeartRate, heartCount, minHeartRate, maxHeartRate, currentHeartRate;
    /**
     * Running climb and descent totals, built one batch of ten readings at a time by
     * calculateElevationGain; neither ever decreases except through a setter or reset.
     */
    private int elevationGain, elevationLoss;

    /**
     * Minimum and maximum temperature use the same -1000 unset sentinel as heart rate.
     */
    private int minTemperature, maxTemperature, currentTemperature, totalTemperature, tempCount;

    private float currentSpeed;

    /**
     * Integer.MIN_VALUE means no elevation yet; adjustElevationFromGps does nothing while it
     * holds, and getCurrentElevation reports 0.
     */
    private int currentElevation = Integer.MIN_VALUE;
    /**
     * -1000 means no minimum or maximum yet; the first receivedElevation call replaces it.
     */
    private int minElevation = -1000;
    private int maxElevation = -1000;

    /**
     * Sum and count of the batch being built in calculateElevationGain; both return to 0 after
     * every tenth accepted reading.
     */
    private int elevationCount = 0;
    private int elevationSum = 0;
    /**
     * Smoothing window, oldest value first; Integer.MIN_VALUE marks an empty slot, and no average
     * is taken until all three slots are filled.
     */
    private double[] prevElevations = {Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
    /**
     * Average of the previous batch of ten, which is the baseline the next batch is compared
     * against.
     */
    private int lastElevation = Integer.MIN_VALUE;

    /**
     * Sets the min/max heart rate and temperature to the -1000 sentinel and the cadence fields to
     * 0; the elevation fields get their sentinels from their initializers.
     */
    public CurrentRide(){
        elevationGain = 0;
        elevationLoss = 0;
        maxHeartRate = -1000;
        minHeartRate = -1000;
        maxTemperature = -1000;
        minTemperature = -1000;
        currentTemperature = 0;
        totalTemperature = 0;
        minCadence = 0;
        maxCadence = 0;
        currentCadence = 0;
        cadenceSum = 0;
        cadenceCount = 0;
    }

    // calculate elevation gain/loss from averages of 10 elevation readings

    private void calculateElevationGain(int elevation){

        // do nothing if the elevation was an error

        if(elevation <= -500){
            // Readings of -500 or lower are dropped entirely, so they neither count toward the
            // batch of ten nor move its average.
            return;
        }

        // keep summing elevations

        elevationSum += elevation;
        elevationCount += 1;

        // only do this calculation every 10 elevation readings

        if(elevationCount == 10){

            // calculate the average elevation

            int currentElevation = elevationSum / elevationCount;

            // compare the average to the last elevation value for the change

            int diff = currentElevation - lastElevation;
            // Splitting diff into its positive and negative parts means only one of gain or loss
            // can grow per batch. Example: last 100 and ten readings summing 1050 give an average
            // of 105 and a diff of 5, so gain rises by 5 and loss by 0.
            int maxV = Math.max(0, diff);
            int minV = Math.min(0, diff);

            // add to the gain/loss. only count it if the change cap is below 200

            if(maxV < 200){
                // A rise of 200 or more is discarded, yet lastElevation still moves to the new
                // average, so the jump becomes the new baseline.
                elevationGain += maxV;
            }

            // Likewise, a drop of 200 or more is not added to elevationLoss.
            if(minV > -200){
                elevationLoss += Math.abs(minV);
            }

            // update the latest elevation value to be the average

            lastElevation = currentElevation;

            // reset the counters

            elevationSum = 0;
            // Resetting both starts a fresh batch; the local currentElevation above shadows the
            // field, so the stored current elevation is not changed here.
            elevationCount = 0;
        }
    }

    /**
     * Smooths the current elevation by averaging it with the two previous stored elevations,
     * then feeds it into the gain/loss calculation.
     */

    public void adjustElevationFromGps(){

        // Acts on whatever currentElevation holds, set by receivedElevation or
        // setCurrentElevation; the sentinel skips the window entirely.
        if(currentElevation > Integer.MIN_VALUE){

            // shift the stored elevations and only average once all of them are set

            prevElevations[0] = prevElevations[1];
            prevElevations[1] = prevElevations[2];
            // The older two values shift down, dropping the oldest, and the newest value enters
            // slot 2.
            prevElevations[2] = currentElevation;
            if(prevElevations[0] > Integer.MIN_VALUE && prevElevations[1] > Integer.MIN_VALUE && prevElevations[2] > Integer.MIN_VALUE){
                // Slot 2 equals currentElevation here, so this is the mean of the three slots
                // truncated to int. Example: 100, 103 and 109 give 104.
                currentElevation = (int)((prevElevations[0] + prevElevations[1] + currentElevation) / 3d);
                // Storing the smoothed value back means the next window averages against it rather
                // than against the raw reading.
                prevElevations[2] = currentElevation;
            }
        }

        if(currentElevation > Integer.MIN_VALUE){
            // On the first usable elevation the baseline is still Integer.MIN_VALUE, so it is
            // seeded with the current value to keep the first batch's difference relative to a
            // real elevation.
            if(lastElevation <= -500){
                lastElevation = currentElevation;
            }
            // This path and receivedElevation both add to the same batch of ten.
            calculateElevationGain(currentElevation);
        }
    }

    public int getAvgCadence(){
        // Integer division truncates, and the method returns 0 before any reading so it never
        // divides by zero.
        return cadenceCount > 0 ? cadenceSum / cadenceCount : 0;
    }

    public int getAvgHeartRate(){
        return heartCount > 0 ? totalHeartRate / heartCount : 0;
    }

    public String getAvgSpeed(){
        float avgSpeed = 0f;
        // Elapsed time is rounded to whole seconds before distance is divided by it. For example,
        // 90,000 ms gives 90 s, and a distance of 450 gives 5.0 per second before
        // MetricUtils.convertSpeed.
        if(totalMilliseconds != 0){
            int totalSeconds = Math.round(totalMilliseconds / 1000f);
            avgSpeed = MetricUtils.convertSpeed((float)(totalDistance / totalSeconds));
        }

        // Locale.US keeps a point as the decimal separator whatever the device locale is.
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

    public int getCurrentCadence() {
        return currentCadence;
    }

    public int getCurrentElevation(){
        // The sentinel maps to 0 here, as -1000 does in the other min/max/current getters, so
        // callers never see a sentinel.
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

    /**
     * maxSpeed changes only through setMaxSpeed; no received method updates it.
     */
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
        // Conversion happens at read time; currentSpeed itself keeps the value passed to
        // setCurrentSpeed.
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

    public int receivedCadence(String cadenceString){
        // Null, empty or non-numeric input changes no field and returns 0.
        if(cadenceString != null && !cadenceString.isEmpty()){
            try{
                int cadence = Integer.parseInt(cadenceString);
                currentCadence = cadence;

                if(cadence > maxCadence){
                    maxCadence = cadence;
                }
                // 0 doubles as unset for the minimum, so whichever reading arrives while it is 0
                // becomes the minimum.
                if(minCadence == 0){
                    minCadence = cadence;
                }
                // Zero readings never lower the minimum but still count toward the average.
                // Example: "0", "80" and "75" leave a min of 75, a max of 80 and an average of
                // 155/3 = 51.
                if(cadence > 0 && cadence < minCadence){
                    minCadence = cadence;
                }

                cadenceCount += 1;
                cadenceSum += cadence;

                return cadence;
            } catch(NumberFormatException ignored){}
        }

        return 0;
    }

    public void receivedElevation(int elevation){

        // Stores the raw reading, replacing any smoothed value, and feeds it unsmoothed into the
        // gain/loss batch.
        currentElevation = elevation;

        if(minElevation == -1000){
            minElevation = elevation;
        }
        // Min and max take every reading, including ones at -500 or below that
        // calculateElevationGain ignores.
        if(elevation < minElevation){
            minElevation = elevation;
        }
        if(maxElevation == -1000){
            maxElevation = elevation;
        }
        if(elevation > maxElevation){
            maxElevation = elevation;
        }
        calculateElevationGain(elevation);
    }

    public int receivedHeartRate(String heartRateString){
        // Same parsing rules as receivedCadence: null, empty or non-numeric input updates nothing
        // and returns 0.
        if(heartRateString != null && !heartRateString.isEmpty()){
            try{
                int heartRate = Integer.parseInt(heartRateString);
                currentHeartRate = heartRate;

                // maxHeartRate starts at -1000, so any reading above that replaces it on the first
                // call.
                if(heartRate > maxHeartRate){
                    maxHeartRate = heartRate;
                }
                // -1000 means no minimum yet; after that, only positive readings can lower it.
                if(minHeartRate == -1000){
                    minHeartRate = heartRate;
                }
                if(heartRate > 0 && heartRate < minHeartRate){
                    minHeartRate = heartRate;
                }

                heartCount += 1;
                totalHeartRate += heartRate;

                return heartRate;
            } catch(NumberFormatException ignored){}
        }

        return 0;
    }

    /**
     * Stores current, min, max, and avg temp data
     * @param temperature integer-rounded temp
     */

    public void receivedTemperature(int temperature){
        // Every call is counted without filtering, unlike elevation with its -500 cutoff.
        currentTemperature = temperature;

        // The first reading fills both the minimum and the maximum, and the comparisons below then
        // widen the range.
        if(minTemperature == -1000){
            minTemperature = temperature;
        }
        if(maxTemperature == -1000){
            maxTemperature = temperature;
        }
        if(maxTemperature < temperature){
            maxTemperature = temperature;
        }
        if(minTemperature > temperature){
            minTemperature = temperature;
        }

        tempCount += 1;
        totalTemperature += currentTemperature;
    }

    public void resetValues(){
        // Heart rate, cadence, temperature and elevation return to the same sentinels as a new
        // instance; maxSpeed, currentSpeed, totalDistance and totalMilliseconds are left
        // unchanged.
        heartCount = 0;
        totalHeartRate = 0;
        currentHeartRate = 0;
        maxHeartRate = -1000;
        minHeartRate = -1000;

        cadenceCount = 0;
        cadenceSum = 0;
        currentCadence = 0;
        maxCadence = 0;
        minCadence = 0;

        tempCount = 0;
        totalTemperature = 0;
        currentTemperature = 0;
        maxTemperature = -1000;
        minTemperature = -1000;

        maxElevation = -1000;
        minElevation = -1000;
        // Clearing lastElevation and the window makes the next adjustElevationFromGps reseed the
        // baseline and wait for three fresh readings before smoothing.
        lastElevation = Integer.MIN_VALUE;
        currentElevation = Integer.MIN_VALUE;
        prevElevations = new double[]{Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        elevationCount = 0;
        elevationSum = 0;
        elevationGain = 0;
        elevationLoss = 0;
    }

    /**
     * Setters store values as given, bypassing the min/max and running-total logic of the received
     * methods; passing -1000 to a min/max setter makes its getter report 0.
     */
    public void setCadenceCount(int cadenceCount) {
        this.cadenceCount = cadenceCount;
    }

    public void setCadenceSum(int cadenceSum) {
        this.cadenceSum = cadenceSum;
    }

    public void setCurrentCadence(int currentCadence) {
        this.currentCadence = currentCadence;
    }

    public void setCurrentElevation(int currentElevation) {
        // Only stores the value; smoothing and gain/loss happen when adjustElevationFromGps is
        // called afterwards.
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
     * Overwrites the running gain directly; later batches keep adding to the value set here.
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

    /**
     * The only way distance changes; nothing in this class accumulates it.
     */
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
