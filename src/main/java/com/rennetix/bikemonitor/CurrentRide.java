/*
 * Holds the live statistics of one ride in a single lazily created shared instance. It updates
 * them from location fixes, barometer readings, heart-rate values and asynchronous elevation,
 * weather and profile requests. updateLocationMetrics is the main path: it measures distance from
 * the previous fix, handles leaving auto-pause, smooths elevation and accumulates gain and loss.
 * It also saves a FitnessItem per fix and pushes text and speed to the IServiceCommunication
 * listener and DisplayValues. Many fields start at sentinels (-1000 or Integer.MIN_VALUE) meaning
 * no reading yet, and resetValues puts them back. getCorrectElevation supplies the reference
 * altitude that updatePressureSensor needs before it can report barometric elevation.
 */
package com.rennetix.bikemonitor;

import android.content.Context;
import android.hardware.SensorManager;
import android.location.Location;
import android.text.TextUtils;

import com.johnhiott.darkskyandroidlib.RequestBuilder;
import com.johnhiott.darkskyandroidlib.models.Request;
import com.johnhiott.darkskyandroidlib.models.WeatherResponse;
import com.rennetix.RenneTix;
import com.rennetix.interfaces.IServiceCommunication;
import com.rennetix.models.DisplayValues;
import com.rennetix.models.FitnessItem;
import com.rennetix.models.elevation.ElevationResponse;
import com.rennetix.models.elevation.ElevationResponseWrapper;
import com.rennetix.models.v2.UpdateUser;
import com.rennetix.networking.AsyncGetLocation;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.RetrofitUtils;

import java.util.Locale;

import retrofit.RetrofitError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentRide {

    /**
     * Shared instance returned by get(); it is created on the first call.
     */
    public static CurrentRide instance;
    public boolean autoPaused;
    public long millisPassedInAngle = 0;
    public boolean reachedInitialSpeed = false;
    public long autoPausedMilliseconds = 0;

    public float currentSpeed = 0f;
    public float lastSpeed = 0f;
    public float maxSpeed = 0f;

    public double totalDistance;
    public long totalMilliseconds;
    /**
     * Speed, in the units returned by MetricUtils.convertSpeed, above which reachedInitialSpeed
     * becomes true.
     */
    public static final float SPEED_LIMIT = 8f;
    public static final float ANGLE_LIMIT = 45f;
    public static final int TIME_IN_ANGLE_LIMIT = 10;
    /**
     * Sliding window of the last three fix-to-fix distances, oldest first; their sum decides when
     * auto-pause ends.
     */
    public double[] distances = new double[]{0,0,0};

    /**
     * -1000 marks min and max elevation as not yet set, so the first reading becomes both.
     */
    public int minElevation = -1000;
    public int maxElevation = -1000;
    /**
     * Integer.MIN_VALUE marks each of these elevation values as unknown, and the code tests for a
     * real reading with > Integer.MIN_VALUE.
     */
    public double currentElevation = Integer.MIN_VALUE;
    /**
     * Last three elevations for the moving average, oldest first.
     */
    public double[] prevElevations = new double[]{Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
    /**
     * Reference altitude from the elevation service or from the first GPS altitude; barometer
     * readings are ignored until it is known.
     */
    public double correctElevation = Integer.MIN_VALUE;
    /**
     * Offset between barometric altitude and correctElevation, computed once and subtracted from
     * later pressure readings.
     */
    public int elevationDiff = Integer.MIN_VALUE;
    public int elevationGain = 0;
    public int elevationLoss = 0;
    public int elevationSum = 0;
    public int elevationCount = 0;
    /**
     * Previous ten-reading average used by calculateElevationGain; it is seeded from the first
     * smoothed elevation.
     */
    public int lastElevation = Integer.MIN_VALUE;

    /**
     * -1000 marks temperatures as not yet received.
     */
    public int currentTemperature = -1000;
    public int maxTemperature = -1000;
    public int minTemperature = -1000;
    public int tempCount;
    public int totalTemperature;
    public boolean temperatureRequested = false;
    /**
     * Counts weather requests since the last success and drives the retry limit in getTemperature.
     */
    public int temperatureRequestCount = 0;

    public int totalHeartRate = 0;
    public int heartCount;
    public int currentHeartRate = 0;
    /**
     * -1000 marks min and max heart rate as unset.
     */
    public int minHeartRate = -1000;
    public int maxHeartRate = -1000;

    public int prevCrankRevolutionCount = -1;
    public long prevCrankRevolutionTime = -1;
    public int currentCadence = 0;
    public float calories = 0f;

    public int maxCadence = 0;
    public int minCadence = 0;
    public int cadenceSum = 0;
    public int cadenceCount = 0;
    public int timeLastCadenceReading = -1;

    public Location previousLocation;
    public Location currentLocation;


    public static CurrentRide get() {
        if (instance == null) {
            instance = new CurrentRide();
        }

        return instance;
    }

    /**
     * Accumulates elevation in batches of ten readings and compares each batch average with the
     * previous one; readings at or below -500 are ignored. Example: lastElevation 100 and ten
     * readings averaging 112 add 12 to elevationGain and 0 to elevationLoss. An average of 350
     * differs by 250, so neither total changes, but lastElevation still moves to 350.
     */
    private void calculateElevationGain(int elevation) {

        if (elevation > -500) {
            elevationSum += elevation;
            elevationCount += 1;

            if (elevationCount == 10) {

                // Integer division, so the average is truncated. The local elevationDiff is
                // separate from the barometer offset field of the same name.
                int elevationAvg = elevationSum / elevationCount;
                int elevationDiff = Math.max(0, elevationAvg - lastElevation);
                int elevationLossDiff = Math.min(0, elevationAvg - lastElevation);

                // Changes of 200 or more in either direction are dropped as jumps.
                if (elevationDiff < 200) {
                    elevationGain += elevationDiff;
                }

                if (elevationLossDiff > -200) {
                    elevationLoss += Math.abs(elevationLossDiff);
                }

                // Batch state is cleared so the next ten readings form a fresh average.
                lastElevation = elevationAvg;
                elevationSum = 0;
                elevationCount = 0;
            }
        }
    }

    /**
     * Adds one calorie increment from a speed-banded multiplier and body weight; an exactly zero
     * speed adds nothing. Example: speed 18 falls in the 16–19.2 band with multiplier 5.8. With
     * the default weight 75 it adds 5.8 × 3.5 × 75 / 200 / 6 = 1.26875.
     */
    public void calculateCalories() {

        if (currentSpeed == 0f) {
            return;
        }

        float multiplier = 3.5f;

        if (currentSpeed < 8.8f) {
            multiplier = 3.5f;
        } else if (currentSpeed >= 8.8f && currentSpeed < 16f) {
            multiplier = 4f;
        } else if (currentSpeed >= 16f && currentSpeed < 19.2f) {
            multiplier = 5.8f;
        } else if (currentSpeed >= 19.2f && currentSpeed < 22.4f) {
            multiplier = 8f;
        } else if (currentSpeed >= 22.4f && currentSpeed < 25.24f) {
            multiplier = 10f;
        } else if (currentSpeed >= 25.24f && currentSpeed < 31.84f) {
            multiplier = 12f;
        } else {
            multiplier = 15.8f;
        }

        // A missing user or a weight of 0 falls back to 75.
        float weight = 0;
        if (DataSingleton.get().getUser() != null) {
            weight = DataSingleton.get().getUser().getWeight();
        }
        if (weight == 0) {
            weight = 75;
        }
        calories += multiplier * 3.5f * weight / 200 / 6;
    }

    /**
     * Asynchronously asks the elevation API for the ground altitude at the point and stores the
     * first result in correctElevation. On network failure, or a missing or empty result list, the
     * supplied device altitude is used instead, so every completion path sets correctElevation.
     */
    public void getCorrectElevation(String key, final double latitude, final double longitude, final double currentAltitude) {
        Call<ElevationResponseWrapper> call = RenneTix.get().getApiElevation().getElevation(latitude + "," + longitude, key);

        call.enqueue(new Callback<ElevationResponseWrapper>() {
            @Override
            public void onFailure(Call<ElevationResponseWrapper> call, Throwable t) {
                correctElevation = currentAltitude;
            }

            @Override
            public void onResponse(Call<ElevationResponseWrapper> call, Response<ElevationResponseWrapper> response) {

                if (response.body() == null || response.body().getResults() == null || response.body().getResults().size() <= 0) {
                    correctElevation = currentAltitude;
                    return;
                }

                ElevationResponse elevationResponse = response.body().getResults().get(0);
                correctElevation = elevationResponse.getElevation();
            }
        });
    }

    /**
     * Sum of the three most recent fix-to-fix distances.
     */
    private double cumulativeDistance() {
        return distances[0] + distances[1] + distances[2];
    }

    /**
     * Records the latest heart rate and updates min and max, zero included; only nonzero values
     * count toward the total and count kept for an average.
     */
    public void handleHeartRate(int heartRate) {
        currentHeartRate = heartRate;

        if (minHeartRate == -1000) {
            minHeartRate = heartRate;
        }

        if (heartRate < minHeartRate) {
            minHeartRate = heartRate;
        }

        if (maxHeartRate == -1000) {
            maxHeartRate = heartRate;
        }

        if (heartRate > maxHeartRate) {
            maxHeartRate = heartRate;
        }

        if (heartRate != 0) {
            totalHeartRate += heartRate;
            heartCount++;
        }
    }

    /**
     * Returns ride statistics to their starting sentinels and zeros; the arrays are replaced with
     * new ones rather than cleared in place. currentLocation is nulled, so the next fix measures
     * zero distance.
     */
    public void resetValues() {
        heartCount = 0;
        totalHeartRate = 0;
        currentHeartRate = 0;
        maxHeartRate = -1000;
        minHeartRate = -1000;

        calories = 0f;

        maxTemperature = -1000;
        minTemperature = -1000;
        currentTemperature = -1000;
        temperatureRequestCount = 0;
        tempCount = 0;
        totalTemperature = 0;
        temperatureRequested = false;

        maxElevation = -1000;
        minElevation = -1000;
        lastElevation = Integer.MIN_VALUE;
        elevationDiff = Integer.MIN_VALUE;

        currentElevation = Integer.MIN_VALUE;
        correctElevation = Integer.MIN_VALUE;
        prevElevations = new double[]{Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        elevationCount = 0;
        elevationSum = 0;
        elevationLoss = 0;
        elevationGain = 0;

        maxSpeed = 0f;
        lastSpeed = 0f;
        currentSpeed = 0f;
        autoPausedMilliseconds = 0;
        totalMilliseconds = 0;
        totalDistance = 0f;
        distances = new double[]{0,0,0};

        timeLastCadenceReading = -1;
        prevCrankRevolutionCount = -1;
        prevCrankRevolutionTime = -1;
        cadenceSum = 0;
        cadenceCount = 0;
        minCadence = 0;
        maxCadence = 0;
        currentCadence = 0;
        currentLocation = null;
    }

    /**
     * Requests current weather for currentLocation and records the apparent temperature; it does
     * nothing without a location. A null reply or a failure retries while temperatureRequestCount
     * is at most 3. Counting the first try, up to four requests are sent before temperatureError
     * is reported, and a success resets the count.
     */
    public void getTemperature(final IServiceCommunication activity) {

        if (currentLocation == null) {
            return;
        }

        // Raised before each send, so every retry call increments it.
        temperatureRequestCount++;
        temperatureRequested = true;

        RequestBuilder weather = new RequestBuilder();
        Request request = new Request();

        try {
            request.setLat(String.valueOf(currentLocation.getLatitude()));
            request.setLng(String.valueOf(currentLocation.getLongitude()));
            request.setUnits(Request.Units.SI);
            request.setLanguage(Request.Language.ENGLISH);
        } catch (Exception ex) {
            return;
        }

        weather.getWeather(request, new retrofit.Callback<WeatherResponse>() {
            @Override
            public void success(WeatherResponse weatherResponse, retrofit.client.Response response) {

                if (weatherResponse == null || weatherResponse.getCurrently() == null) {
                    if (temperatureRequestCount <= 3) {
                        getTemperature(activity);
                    } else {
                        if (activity != null) {
                            activity.temperatureError();
                        }
                    }
                }
                else {
                    // SI units give Celsius, and the value is truncated to an int before any
                    // conversion. Example: 20 becomes 20 × 1.8 + 32 = 68 when Fahrenheit is
                    // selected.
                    int apparentTemp = (int) weatherResponse.getCurrently().getApparentTemperature();
                    if (!DataSingleton.get().isCelsius()) {
                        apparentTemp = (int) (apparentTemp * 1.8f + 32f);
                    }

                    // With the -1000 sentinel, the first reading initializes both min and max.
                    if (minTemperature == -1000) {
                        minTemperature = apparentTemp;
                    }

                    if (maxTemperature == -1000) {
                        maxTemperature = apparentTemp;
                    }

                    if (apparentTemp < minTemperature) {
                        minTemperature = apparentTemp;
                    }

                    if (apparentTemp > maxTemperature) {
                        maxTemperature = apparentTemp;
                    }

                    totalTemperature += apparentTemp;
                    tempCount += 1;
                    currentTemperature = apparentTemp;

                    if (activity != null) {
                        activity.textChanged(0, String.valueOf(apparentTemp));
                    }
                    temperatureRequested = true;
                    temperatureRequestCount = 0;
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (temperatureRequestCount <= 3) {
                    getTemperature(activity);
                } else {
                    if (activity != null) {
                        activity.temperatureError();
                    }
                }
            }
        });
    }

    /**
     * When a user is loaded and has no city, resolves the location asynchronously and then sends
     * the city and country held on the stored user to the profile API. The user is saved locally
     * after a response that passes RetrofitUtils.checkResponse, and failures are ignored.
     */
    public void updateCityIfNeeded(Context context) {

        if (DataSingleton.get().getUser() != null && TextUtils.isEmpty(DataSingleton.get().getUser().getCity())) {

            new AsyncGetLocation(context, new AsyncGetLocation.ILocationCallback() {
                @Override
                public void locationReceived(String city) {
                    UpdateUser login = new UpdateUser();
                    login.setCity(DataSingleton.get().getUser().getCity());
                    login.setCountry(DataSingleton.get().getUser().getCountry());
                    RenneTix.get().getApi().updateUserProfile(login).enqueue(new Callback<Object>() {
                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {

                        }

                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            if (RetrofitUtils.checkResponse(response)) {
                                DataSingleton.get().saveUser();
                            }
                        }
                    });
                }
            }).execute(currentLocation);
        }
    }

    /**
     * Converts pressure to altitude with the standard-atmosphere formula and corrects it by a
     * fixed offset. The offset is set on the first reading after correctElevation is known and
     * stays until reset; earlier readings are ignored. Example: correctElevation 100 and a first
     * barometric altitude of 130 give elevationDiff 30, so a later 140 yields currentElevation
     * 110.
     */
    public void updatePressureSensor(float pressure) {
        if (correctElevation > Integer.MIN_VALUE && elevationDiff == Integer.MIN_VALUE) {
            elevationDiff = (int) (SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, pressure) - correctElevation);
        }

        if (elevationDiff > Integer.MIN_VALUE) {
            currentElevation = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, pressure);
            currentElevation -= elevationDiff;

            if (minElevation == -1000) {
                minElevation = (int) currentElevation;
            }

            if ((int) currentElevation < minElevation) {
                minElevation = (int) currentElevation;
            }

            if (maxElevation == -1000) {
                maxElevation = (int) currentElevation;
            }

            if ((int) currentElevation > maxElevation) {
                maxElevation = (int) currentElevation;
            }
        }
    }

    /**
     * Processes one location fix in an order that matters. Distance is taken from the previous fix
     * before currentLocation is replaced, and the auto-pause exit is checked before the paused
     * early return. Elevation is smoothed before gain and loss use it.
     */
    public void updateLocationMetrics(Location location, final IServiceCommunication activity, boolean autoPause, DisplayValues values) {

        // On the first fix the location is compared with itself, giving a distance of 0.
        if (currentLocation == null) {
            currentLocation = location;
        }

        double diff = MetricUtils.distance(location.getLatitude(), location.getLongitude(), currentLocation.getLatitude(), currentLocation.getLongitude());

        // The window shifts even for fixes rejected below, so a jump still counts toward the
        // auto-pause sum.
        distances[0] = distances[1];
        distances[1] = distances[2];
        distances[2] = diff;

        // A jump of 1000 or more in MetricUtils.distance units is treated as a bad fix: it becomes
        // the new reference but adds no distance or metrics.
        if (diff >= 1000) {
            currentLocation = location;
            return;
        }

        if (autoPaused) {
            // check if distance cumulative is more than 3
            if (cumulativeDistance() > 3f) {
                autoPaused = false;
                // On resuming, elapsed time is taken from autoPausedMilliseconds.
                totalMilliseconds = autoPausedMilliseconds;
                if (activity != null) {
                    activity.exitAutoPause();
                }
            }
        }

        // Updated before the paused return, so while paused each fix measures movement from the
        // one before it.
        currentLocation = location;

        if (autoPaused) {
            return;
        }

        // elevation stuff
        if (!autoPause && location.hasAltitude()) {
            // GPS altitude is used only when the autoPause argument is false and the fix carries
            // altitude; the first such value also seeds correctElevation if none has arrived yet.
            currentElevation = location.getAltitude();

            if (correctElevation == Integer.MIN_VALUE) {
                correctElevation = location.getAltitude();
            }

            if (minElevation == -1000) {
                minElevation = (int)currentElevation;
            }

            if ((int) currentElevation < minElevation) {
                minElevation = (int)currentElevation;
            }

            if (maxElevation == -1000) {
                maxElevation = (int)currentElevation;
            }

            if ((int) currentElevation > maxElevation) {
                maxElevation = (int)currentElevation;
            }
        }

        // averaging stuff
        if (currentElevation > Integer.MIN_VALUE) {
            // Three-point moving average once three real readings exist. The smoothed value is
            // written back into the window, so later averages build on smoothed values. Example:
            // 100, 103 and 109 give 104.
            prevElevations[0] = prevElevations[1];
            prevElevations[1] = prevElevations[2];
            prevElevations[2] = currentElevation;

            if (prevElevations[0] > Integer.MIN_VALUE && prevElevations[1] > Integer.MIN_VALUE && prevElevations[2] > Integer.MIN_VALUE) {
                prevElevations[2] = currentElevation = (int)((prevElevations[0] + prevElevations[1] + currentElevation) / 3);
            }
        }

        // elevation gain stuff
        if (currentElevation > Integer.MIN_VALUE) {
            // Seeds the gain baseline from the first real elevation, so the first batch is not
            // compared against Integer.MIN_VALUE.
            if (lastElevation <= -500) {
                lastElevation = (int) currentElevation;
            }

            calculateElevationGain((int) currentElevation);

            if (activity != null) {
                activity.textChanged(7, String.valueOf(MetricUtils.calculateElevation(elevationGain)));
                activity.textChanged(8, String.valueOf(MetricUtils.calculateElevation(elevationLoss)));
                activity.textChanged(5, String.valueOf(MetricUtils.calculateElevation((int)currentElevation)));
            }

            values.setElevationGain(elevationGain);
            values.setElevationLoss(elevationLoss);
        }

        // Distance accumulates only for fixes that are not jumps and arrive while not paused.
        totalDistance += diff;
        values.setTotalDistance(totalDistance);

        // saving to database
        FitnessItem fitnessItem = new FitnessItem();
        // Unknown elevation, or any value at or below -500, is stored as -500.
        if (currentElevation > -500) {
            fitnessItem.setElevation((int) currentElevation);
        } else {
            fitnessItem.setElevation(-500);
        }

        fitnessItem.setLatitude(currentLocation.getLatitude());
        fitnessItem.setLongitude(currentLocation.getLongitude());
        fitnessItem.setSpeed(location.getSpeed());
        fitnessItem.setTime(MetricUtils.getUtcTimeInFormat());
        fitnessItem.setTemperature(currentTemperature);
        fitnessItem.setHeartRate(currentHeartRate);
        // Cadence is set only when a positive value is known.
        if (currentCadence > 0) {
            fitnessItem.setCadence(currentCadence);
        }
        // Each processed fix is saved as one row, and the returned id is stored on the item.
        long id = fitnessItem.save();
        fitnessItem.setId(id);

        // DisplayValues and FitnessItem get the raw Location speed, while currentSpeed holds the
        // converted value used for display, the limit check and the maximum.
        values.setCurrentSpeed(location.getSpeed());
        currentSpeed = MetricUtils.convertSpeed(location.getSpeed());

        // A drop from a nonzero speed to zero is not animated; every other change is.
        if ((currentSpeed != 0 || lastSpeed == 0) && activity != null) {
            activity.animateSpeedValue(currentSpeed, lastSpeed);
        }

        if (currentSpeed > SPEED_LIMIT) {
            reachedInitialSpeed = true;
        }

        if (currentSpeed > maxSpeed) {
            maxSpeed = currentSpeed;
            values.setMaxSpeed(currentSpeed);
            if (activity != null) {
                activity.textChanged(13, String.format(Locale.US, "%.1f", maxSpeed));
            }
        }

        String distance = MetricUtils.calculateDistance(totalDistance);
        if (activity != null) {
            activity.textChanged(1, distance);
        }

        if (currentElevation != Integer.MIN_VALUE && activity != null) {
            activity.textChanged(5, String.valueOf(MetricUtils.calculateElevation((int)currentElevation)));
        }

        // Stored last so the next fix can animate from this speed.
        lastSpeed = currentSpeed;
    }
}
