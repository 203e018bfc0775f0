/*
 * Records a ride inside a long-lived Android service that is both started and bound. Fused GPS
 * fixes, the accelerometer, an optional barometer, an ANT+ heart-rate strap, Bluetooth LE
 * heart-rate and cadence sensors, and two web lookups (terrain elevation and current weather) all
 * feed one set of per-ride accumulators held in fields. A 100 ms Handler timer advances ride time,
 * runs the auto-pause check, pushes text to the registered client through IServiceCommunication,
 * refreshes the ongoing notification and snapshots the accumulators into DataSingleton; onCreate
 * reads that snapshot back when a ride is still in progress. Most work runs only while
 * recordingState is 1, and setRecordingState pauses or resumes by stopping or restarting the timer
 * and location updates. A tilt-based crash check either raises vibration, a looping sound and a
 * delayed emergency SMS itself when the app is in the background, or hands the event to the
 * client.
 */
package com.rennetix.location;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.dsi.ant.plugins.antplus.pcc.AntPlusHeartRatePcc;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.EventFlag;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.dsi.ant.plugins.antplus.pccbase.AsyncScanController;
import com.dsi.ant.plugins.antplus.pccbase.PccReleaseHandle;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.johnhiott.darkskyandroidlib.RequestBuilder;
import com.johnhiott.darkskyandroidlib.models.WeatherResponse;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.bikemonitor.MainActivity;
import com.rennetix.interfaces.IServiceCommunication;
import com.rennetix.models.DisplayValues;
import com.rennetix.models.FitnessItem;
import com.rennetix.models.elevation.ElevationResponse;
import com.rennetix.models.elevation.ElevationResponseWrapper;
import com.rennetix.models.v2.UpdateUser;
import com.rennetix.networking.AsyncGetLocation;
import com.rennetix.networking.IAsyncCallback;
import com.rennetix.sensors.BluetoothLeService;
import com.rennetix.sensors.SampleGattAttributes;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.RetrofitUtils;
import com.rennetix.utils.Utils;

import java.math.BigDecimal;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import retrofit.RetrofitError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Overrides onStartCommand without calling the superclass and returns START_STICKY, which asks the
 * system to recreate the service after it is killed. The class is its own listener for Play
 * services connection events, sensor events and location fixes.
 */
public class LocationService extends IntentService implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, SensorEventListener, LocationListener {

    /**
     * Alarm sound player. It is static so that cancelAlarms can stop it without a service
     * instance, and a new player replaces it each time the background alarm fires.
     */
    private static MediaPlayer mp;
    /**
     * Vibrator used by the background alarm; static for the same reason as mp.
     */
    private static Vibrator v;
    /**
     * alarmRunnable reads this only when its delay expires, so setting it to true at any time
     * before then stops the emergency SMS.
     */
    private static boolean smsCancelled = false;
    /**
     * Crash detection runs only while this is true. It is set through the static setKeepMeSafe.
     */
    private static boolean keepMeSafe = false;
    /**
     * Wall-clock time of the last background alarm, sent in the crash notification intent;
     * resetFallTime sets it back to 0.
     */
    private static long fallTime;
    /**
     * Used for the accelerometer. aprSensorManager is the same system service kept in its own
     * field for the pressure sensor, and onDestroy unregisters through both.
     */
    private SensorManager senSensorManager;
    private SensorManager aprSensorManager;
    private NotificationCompat.Builder builder;
    private Notification.Builder builderOreo;
    /**
     * Timer Handler and its tick Runnable. stopTimer sets the handler to null and startTimer
     * builds both again.
     */
    private Handler handler;
    private Runnable runnable;

    //special values
    private boolean hasPressureSensor = false;
    /**
     * Set once the first terrain-elevation lookup of a ride is sent, so the barometer is
     * calibrated against one lookup per ride. resetValues clears it.
     */
    private boolean pressureRequestSent = false;


    /**
     * Last accepted GPS fix. Distance is measured from it to each new fix, and every good fix
     * replaces it while recording, including jumps of 1000 or more.
     */
    protected Location currentLocation;
    /**
     * Position at the previous five-second auto-pause check. The distance from it to
     * currentLocation decides whether the rider counts as stopped.
     */
    private Location previousLocation;
    /**
     * True while the timer's check finds the rider stationary. While it is true, onLocationChanged
     * records no distance, elevation or track points.
     */
    private boolean autoPaused;

    /**
     * Wall time of the last timer tick. startTimer resets it, so time that passes while the timer
     * is stopped is never added.
     */
    private long prevTime;
    /**
     * Compared with MetricUtils.getAngle of the accelerometer's first axis, both when tilt time
     * accumulates and in the crash check.
     */
    private static final float ANGLE_LIMIT = 45;
    /**
     * Speed threshold in the units of MetricUtils.convertSpeed. Going above it once arms crash
     * detection, and the alarm then needs the speed to be back below it.
     */
    private static final float SPEED_LIMIT = 8f;
    /**
     * Milliseconds the device has stayed continuously at or past ANGLE_LIMIT. While it is
     * non-zero, the timer will not enter auto-pause.
     */
    private long millisPassedInAngle = 0;
    private static final int TIME_IN_ANGLE_LIMIT = 10;
    /**
     * Set the first time the speed goes above SPEED_LIMIT. Nothing in this class clears it,
     * resetValues included, so crash alarms become possible only after the rider has got moving.
     */
    private boolean reachedInitialSpeed = false;
    /**
     * Keeps the alarm from firing again while true. Only setAlertShown clears it.
     */
    private boolean alertShown = false;
    /**
     * Time of the last throttled crash check; these checks run at most once every 100 ms.
     */
    private long lastUpdate = 0;
    /**
     * Time of the previous accelerometer event, 0 before the first one. It is used to add elapsed
     * time to millisPassedInAngle.
     */
    private long lastAngleReading = 0;
    /**
     * Client that receives UI updates. registerClient sets it, and every call checks it for null
     * first, so the service keeps recording without a client.
     */
    private IServiceCommunication activity;
    /**
     * Chooses the alarm path. When true, the service raises sound, vibration, the SMS timer and a
     * notification itself; when false, it passes the event to the client.
     */
    private boolean appInBackground = false;


    /**
     * Returned from onBind so that a client in the same process can reach this instance directly.
     */
    private final IBinder mBinder = new LocalBinder();

    // state
    private int recordingState = 0;
    /*
    0= not recording
    1= recording
    2= paused
     */


    //Movement
    private float currentSpeed = 0;
    /**
     * Converted speed of the previous fix, passed together with currentSpeed to animateSpeedValue.
     */
    private float lastSpeed = 0;
    /**
     * Highest converted speed of the ride; it is also sent with the emergency SMS.
     */
    private float maxSpeed = 0;
    private double totalDistance;
    /**
     * Sliding window of the last three fix-to-fix distances, oldest first. Its sum decides when
     * auto-pause ends.
     */
    private double[] distances = {0f, 0f, 0f};
    /**
     * Ride time in milliseconds, advanced by the timer. It is rewound to autoPausedMilliseconds
     * when auto-pause ends.
     */
    private long totalMilliseconds;


    //ELevation
    private int minElevation = -1000;
    /**
     * minElevation and maxElevation use -1000 to mean "no reading yet"; the first reading replaces
     * the sentinel.
     */
    private int maxElevation = -1000;
    /**
     * Integer.MIN_VALUE means no elevation yet. Once three readings exist, it holds the smoothed
     * value.
     */
    private double currentElevation = Integer.MIN_VALUE;
    /**
     * Last three elevation readings, oldest first, with Integer.MIN_VALUE in slots not yet filled.
     */
    private double[] prevElevations = {Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
    /**
     * Reference elevation. Without a barometer it is the first GPS altitude. With one, it is the
     * terrain lookup result, or the GPS altitude if the lookup fails.
     */
    private double correctElevation = Integer.MIN_VALUE;
    /**
     * Offset between barometric altitude and correctElevation, fixed at the first pressure reading
     * after the reference arrives. Example: the barometer says 120 and the reference is 100, so
     * the offset is 20, and a later barometric 130 is stored as 110.
     */
    private int elevationDiff = Integer.MIN_VALUE;
    private int elevationGain = 0;
    private int elevationLoss = 0;
    /**
     * elevationSum and elevationCount collect blocks of ten readings for calculateElevationGain.
     */
    private int elevationSum = 0;
    private int elevationCount = 0;
    /**
     * Block average that the next block is compared with. Any value at or below -500 means it is
     * not set yet.
     */
    private int lastElevation = Integer.MIN_VALUE;


    //Temperature
    private int currentTemperature = -1000;
    /**
     * Temperature minimum and maximum use -1000 as "unset"; resetValues assigns that value, and
     * onCreate restores a saved one.
     */
    private int maxTemperature;
    private int minTemperature;
    private int tempCount;
    private int totalTemperature;
    /**
     * Set when a weather request starts, so the timer does not send another request on every tick.
     */
    private boolean temperatureRequested = false;
    /**
     * Number of attempts since the last successful weather response; the retry limit compares it
     * with 3.
     */
    private int temperatureRequestCount = 0;


    //Heart rate
    private int totalHeartRate = 0;
    /**
     * Counts only nonzero heart-rate readings and is the divisor for an average of totalHeartRate.
     */
    private int heartCount;
    private int currentHeartRate = 0;
    private int minHeartRate = -1000;
    private int maxHeartRate = -1000;


    //Cadence
    private int prevCrankRevolutionCount = -1;
    private long prevCrankRevolutionTime = -1;
    /**
     * Ride second of the last accepted cadence value, or -1 when there is none. The timer uses it
     * to zero a stale cadence.
     */
    private int timeLastCadenceReading = -1;
    private int currentCadence = 0;
    private int maxCadence = 0;
    private int minCadence = 0;
    private int cadenceCount = 0;
    private int cadenceSum = 0;
    /**
     * Set and cleared by the GATT connect and disconnect broadcasts. While false,
     * onLocationChanged keeps retrying the connection.
     */
    private boolean heartRateConnected = false;
    private boolean cadenceConnected = false;


    //Display Values
    private DisplayValues displayValues;

    /**
     * Snapshot of totalMilliseconds taken when auto-pause starts.
     */
    private long autoPausedMilliseconds = 0;
    private NotificationManager notificationManager;
    /**
     * Makes the auto-pause check run once per multiple-of-five second, even though about ten ticks
     * share that second.
     */
    private boolean intervalCheckAutopause = false;

    /**
     * Non-null while an ANT+ heart-rate scan is open; initAntSensor starts a new scan only when
     * this is null.
     */
    AsyncScanController<AntPlusHeartRatePcc> hrScanCtrl;


    /**
     * Two bindings to the same BluetoothLeService class, one per sensor. The second argument of
     * connect, 0 for heart rate and 1 for cadence, matches the sensor type that comes back in
     * broadcasts.
     */
    private BluetoothLeService mBluetoothLeServiceHeartRate, mBluetoothLeServiceCadence;
    /**
     * Characteristics matched by UUID during discovery. The notify fields record which
     * characteristic has notifications on, so they can be turned off before being enabled again.
     */
    private BluetoothGattCharacteristic mHeartRateCharacteristic, mCadenceCharacteristic;
    private BluetoothGattCharacteristic mNotifyCharacteristicHeartRate, mNotifyCharacteristicCadence;

    /**
     * Built in onCreate and connected in onStartCommand; onConnected then starts location updates.
     */
    protected GoogleApiClient mGoogleApiClient;


    /**
     * The name is passed to IntentService for its worker thread.
     */
    public LocationService() {
        super("LocationService");
    }


    /**
     * Builds the location client and the SMS runnable. If a ride is in progress, it then restores
     * the accumulators from the DataSingleton snapshot, so a restart after a kill continues the
     * ride instead of starting from zero.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        buildGoogleApiClient();

        // The runnable reads smsCancelled, currentLocation and maxSpeed when it runs, not when it
        // is scheduled, so the SMS carries the latest position.
        alarmHandler = new Handler();
        alarmRunnable = new Runnable() {
            @Override
            public void run() {
                if (!smsCancelled) {
                    Utils.sendEmergencySms(currentLocation, LocationService.this, maxSpeed);
                }
            }
        };

        // Only the values the timer snapshots are restored. Current heart rate, cadence, speed and
        // the barometer calibration start fresh and fill in from the next readings.
        if (Utils.isRideInProgress()) {
            displayValues = DataSingleton.get().getDisplayValues();
            maxSpeed = displayValues.getMaxSpeed();
            totalMilliseconds = displayValues.getTotalMilliseconds();
            totalDistance = displayValues.getTotalDistance();
            elevationGain = displayValues.getElevationGain();
            elevationLoss = displayValues.getElevationLoss();
            currentElevation = displayValues.getCurrentElevation();
            totalHeartRate = displayValues.getTotalHeartRate();
            heartCount = displayValues.getHeartCount();
            minHeartRate = displayValues.getMinHeartRate();
            maxHeartRate = displayValues.getMaxHeartRate();
            minElevation = displayValues.getMinElevation();
            maxElevation = displayValues.getMaxElevation();
            minTemperature = displayValues.getMinTemperature();
            maxTemperature = displayValues.getMaxTemperature();
            totalTemperature = displayValues.getTotalTemperature();
            currentTemperature = displayValues.getCurrentTemperature();
            tempCount = displayValues.getTempCount();
            maxCadence = displayValues.getMaxCadence();
            minCadence = displayValues.getMinCadence();
            cadenceCount = displayValues.getCadenceCount();
            cadenceSum = displayValues.getCadenceSum();
            recordingState = DataSingleton.get().getRecordState();
        }

    }

    /**
     * Runs on every startService call. Each call reconnects the client if needed, registers the
     * sensor listeners, binds both BLE services, ensures the ongoing notification exists and
     * restarts the timer.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Connecting is asynchronous; location updates begin in onConnected.
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }

        senSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor senAccelerometer = senSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        senSensorManager.registerListener(this, senAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);

        aprSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Without a pressure sensor, elevation comes from GPS altitude in onLocationChanged
        // instead.
        if (aprSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) != null) {
            hasPressureSensor = true;
            aprSensorManager.registerListener(this, aprSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE), SensorManager.SENSOR_DELAY_NORMAL);
        }


        // Reconnects to a saved ANT+ heart-rate strap if one is stored.
        initAntSensor();

        // Errors while binding are swallowed, and the ride continues without BLE sensors.
        try {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Intent gattServiceIntentHeartRate = new Intent(this, BluetoothLeService.class);
                bindService(gattServiceIntentHeartRate, mServiceConnectionHeartRate, BIND_AUTO_CREATE);

                Intent gattServiceIntentCadence = new Intent(this, BluetoothLeService.class);
                bindService(gattServiceIntentCadence, mServiceConnectionCadence, BIND_AUTO_CREATE);
            }
        } catch (Exception ex) {
        }

        // Only the Android 8+ path also calls startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showNotificationOreo();
        } else {
            showNotification();
        }
        initSensors();

        // startTimer first removes any earlier runnable, so repeated starts keep a single chain of
        // ticks.
        startTimer();


        return Service.START_STICKY;
    }

    /**
     * Releases what onStartCommand and initSensors acquired.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
        if (senSensorManager != null) {
            senSensorManager.unregisterListener(this);
        }
        if (aprSensorManager != null) {
            aprSensorManager.unregisterListener(this);
        }
        if (hrScanCtrl != null) {
            hrScanCtrl.closeScanController();
            hrScanCtrl = null;
        }
        if (releaseHandle != null) {
            releaseHandle.close();
        }
        stopTimer();


        // Each release has its own try, so one failure, such as the receiver never having been
        // registered, does not skip the unbinds that follow.
        try {
            unregisterReceiver(mGattUpdateReceiver);
        } catch (Exception ex) {
        }

        try {
            unbindService(mServiceConnectionHeartRate);
        } catch (Exception ex) {
        }
        try {
            unbindService(mServiceConnectionCadence);
        } catch (Exception ex) {
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
    }


    /**
     * Two paths: accelerometer events drive crash detection, and pressure events drive barometric
     * elevation.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        Sensor mySensor = sensorEvent.sensor;
        if (mySensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = sensorEvent.values[0];

            long curTime = System.currentTimeMillis();
            // The first event has no earlier reading and adds 0 ms.
            long diff = lastAngleReading == 0 ? 0 : curTime - lastAngleReading;
            lastAngleReading = curTime;

            if (Math.abs(MetricUtils.getAngle(x)) >= ANGLE_LIMIT) {
                // Time in the tilted position accumulates from the last reading. Any
                // reading under the angle limit resets it to 0, so the 10-second hold must be
                // continuous.
                millisPassedInAngle += diff;
            } else {
                millisPassedInAngle = 0;
            }


            // Crash checks are throttled to once every 100 ms, while tilt time keeps accumulating
            // on every event.
            if ((curTime - lastUpdate) > 100) {
                lastUpdate = curTime;
                // In order, the alarm needs: a tilt strictly past the limit, speed once above
                // SPEED_LIMIT, recording, no alert pending, the feature on, no auto-pause, speed
                // now below SPEED_LIMIT, and more than 10000 ms of continuous tilt.
                if (Math.abs(MetricUtils.getAngle(x)) > ANGLE_LIMIT && reachedInitialSpeed) {
                    if (recordingState == 1 && !alertShown) {

                        if (keepMeSafe && !autoPaused) {
                            if (currentSpeed < SPEED_LIMIT && millisPassedInAngle > 10000) {

                                // Setting the flag first stops the following throttled checks from
                                // starting a second alarm.
                                alertShown = true;
                                //start alarm

                                if (appInBackground) {
                                    //track time of fall
                                    fallTime = System.currentTimeMillis();
                                    smsCancelled = false;

                                    v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
                                    mp = MediaPlayer.create(this, R.raw.alarm);
                                    // The SMS delay is the user's safety interval in seconds.
                                    // Cancelling before it elapses stops the SMS.
                                    alarmHandler.postDelayed(alarmRunnable, 1000 * (DataSingleton.get().getSafetyInterval()));
                                    long[] pattern = {0, 300, 200, 300, 500};
                                    // The pattern alternates wait and vibrate durations in
                                    // milliseconds. Repeat index 0 loops it until cancelAlarms.
                                    v.vibrate(pattern, 0);
                                    mp.setLooping(true);
                                    mp.start();

                                    //show notification
                                    sendKeepMeSafeNotification();
                                } else {
                                    // In the foreground the client raises its own alarm, and no
                                    // SMS timer is scheduled here.
                                    if (activity != null) {
                                        activity.keepMeSafeAlarmActivated(currentLocation, maxSpeed);
                                    }
                                }
                            }
                        }


                    }


                }
            }
        } else if (mySensor.getType() == Sensor.TYPE_PRESSURE) {
            // Barometric elevation is ignored until a reference exists. Until then elevationDiff
            // keeps its sentinel and nothing changes.
            if (recordingState == 1) {
                float pressureValue = sensorEvent.values[0];
                if (correctElevation > Integer.MIN_VALUE && elevationDiff == Integer.MIN_VALUE) {
                    // getAltitude takes the sea-level reference pressure first and the measured
                    // pressure second, both in hPa.
                    elevationDiff = (int) (SensorManager.getAltitude(1013.25f, pressureValue) - correctElevation);
                }

                if (elevationDiff > Integer.MIN_VALUE) {
                    currentElevation = SensorManager.getAltitude(1013.25f, pressureValue);
                    currentElevation -= elevationDiff;


                    // Same minimum and maximum update as the GPS path in onLocationChanged.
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
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }


    /**
     * Seeds currentLocation from the last known fix if nothing has arrived yet, then starts
     * updates. Both need ACCESS_FINE_LOCATION.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        int permissionState = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);

        if (currentLocation == null && permissionState == PackageManager.PERMISSION_GRANTED) {
            currentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        }

        startLocationUpdates();

        //look up the user's city and country if not known yet
        if (DataSingleton.get().getUser() != null && TextUtils.isEmpty(DataSingleton.get().getUser().getCity())) {
            // The callback ignores its argument and reads city and country from DataSingleton's
            // user. It sends them to the profile API and saves the user locally only when
            // RetrofitUtils accepts the response.
            AsyncGetLocation asyncGetLocation = new AsyncGetLocation(this, new IAsyncCallback<String>() {
                @Override
                public void onPostExecute(String object) {
                    UpdateUser updateUser = new UpdateUser();
                    updateUser.setCity(DataSingleton.get().getUser().getCity());
                    updateUser.setCountry(DataSingleton.get().getUser().getCountry());
                    //update user
                    RenneTix.get().getApi().updateUserProfile(updateUser)
                            .enqueue(new Callback<Object>() {
                                @Override
                                public void onResponse(Call<Object> call, Response<Object> response) {
                                    if (RetrofitUtils.checkResponse(response)) {
                                        DataSingleton.get().saveUser();
                                    }
                                }

                                @Override
                                public void onFailure(Call<Object> call, Throwable t) {

                                }
                            });
                }
            });
            asyncGetLocation.execute(currentLocation);
        }
    }

    /**
     * Reconnects; onConnected then restarts location updates.
     */
    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    /**
     * The failure is only reported to the client; nothing is retried.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (activity != null) {
            activity.connectionFailureGps(connectionResult);
        }
    }

    /**
     * Forwards every fix to the client, but records only while recording. A fix with accuracy of
     * 30 or worse is reported as a weak signal and dropped. A good fix is measured from
     * currentLocation: a jump of 1000 or more only moves currentLocation. Otherwise the fix may
     * end auto-pause, and when not auto-paused it updates elevation, distance, a stored track
     * point, speed and the displayed values.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            if (activity != null) {
                activity.locationChange(location);
            }
            if (recordingState == 1) {

                // displayValues can still be null when no ride was restored and the timer has not
                // run yet.
                if (displayValues == null) {
                    displayValues = new DisplayValues();
                }

                if (location.getAccuracy() >= 30) {
                    if (activity != null) {
                        activity.lowGpsSignal(location.getAccuracy());
                    }
                } else {
                    if (activity != null) {
                        activity.goodGpsSignal();
                    }


                    // The first good fix becomes its own reference, so its distance is 0.
                    if (currentLocation == null) {
                        currentLocation = location;
                    }


                    // Retries the BLE connection on every good fix while a device is configured
                    // but not connected.
                    if (DataSingleton.get().isHeartRate() && !heartRateConnected && mBluetoothLeServiceHeartRate != null && DataSingleton.get().getHeartRateDeviceAddress() != null) {
                        mBluetoothLeServiceHeartRate.connect(DataSingleton.get().getHeartRateDeviceAddress(), 0);
                    }

                    if (DataSingleton.get().isCadence() && !cadenceConnected && mBluetoothLeServiceCadence != null && DataSingleton.get().getCadenceDeviceAddress() != null) {
                        mBluetoothLeServiceCadence.connect(DataSingleton.get().getCadenceDeviceAddress(), 1);
                    }

                    double distance = MetricUtils.distance(location.getLatitude(), location.getLongitude(),
                            currentLocation.getLatitude(), currentLocation.getLongitude());


                    // Shifts the window: the oldest distance drops out and the newest enters.
                    distances[0] = distances[1];
                    distances[1] = distances[2];
                    distances[2] = distance;

                    // A jump of 1000 or more is treated as a glitch. The position moves, but no
                    // distance, track point or speed is recorded.
                    if (distance >= 1000) {
                        currentLocation = location;
                    } else {

                        // Leaving auto-pause needs more than 3 of movement across the last three
                        // fixes, and time is rewound to the snapshot so the idle period is not
                        // counted. Example: distances 1, 1.5 and 0.8 sum to 3.3 and end the pause.
                        if (autoPaused && cumulativeDistance() > 3) {
                            autoPaused = false;
                            totalMilliseconds = autoPausedMilliseconds;
                            if (activity != null) {
                                activity.exitAutoPause();
                            }
                        }


                        // Updated even while auto-paused, so distance after resuming is measured
                        // from the latest fix.
                        currentLocation = location;
                        if (!autoPaused) {

                            // GPS altitude is used only without a barometer; with one, the
                            // pressure path sets currentElevation.
                            if (!hasPressureSensor && location.hasAltitude()) {
                                currentElevation = location.getAltitude();


                                if (correctElevation == Integer.MIN_VALUE) {
                                    correctElevation = location.getAltitude();
                                }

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

                            // Once three readings exist, the current value is replaced by the mean
                            // of the three, and that mean is stored back as the newest entry, so
                            // later averages build on smoothed values. Example: 100, 103 and 109
                            // give (100+103+109)/3 = 104, which replaces 109.
                            if (currentElevation > Integer.MIN_VALUE) {
                                prevElevations[0] = prevElevations[1];
                                prevElevations[1] = prevElevations[2];
                                prevElevations[2] = currentElevation;


                                // Empty branch: with fewer than three readings, the raw value is
                                // kept.
                                if (!(prevElevations[0] > Integer.MIN_VALUE && prevElevations[1] > Integer.MIN_VALUE && prevElevations[2] > Integer.MIN_VALUE)) {

                                } else {
                                    currentElevation = (int) ((prevElevations[0] + prevElevations[1] + currentElevation) / 3f);
                                    prevElevations[2] = currentElevation;
                                }
                            }

                            if (currentElevation > Integer.MIN_VALUE) {
                                //calculate gain

                                if (lastElevation <= -500) {
                                    // The first valid reading seeds the baseline, so the first
                                    // ten-reading block is compared with it.
                                    lastElevation = (int) currentElevation;
                                }

                                calculateElevationGain((int) currentElevation);

                                if (activity != null) {
                                    // The number passed to textChanged selects which display field
                                    // receives the text.
                                    activity.textChanged(7, String.valueOf(MetricUtils.calculateElevation(elevationGain))); // elevation gain
                                    activity.textChanged(8, String.valueOf(MetricUtils.calculateElevation(elevationLoss))); // elevation loss
                                    activity.textChanged(5, String.valueOf(MetricUtils.calculateElevation((int) currentElevation))); // elevation
                                }


                                displayValues.setElevationGain(elevationGain);
                                displayValues.setElevationLoss(elevationLoss);
                            }


                            // Distance from the last fix is added only while not auto-paused.
                            totalDistance += distance;
                            displayValues.setTotalDistance(totalDistance);


                            FitnessItem item = new FitnessItem();
                            // Elevation at or below -500, including the unknown sentinel, is saved
                            // as -500.
                            if (currentElevation > -500) {
                                item.setElevation((int) currentElevation);
                            } else {
                                item.setElevation(-500);
                            }
                            item.setLatitude(currentLocation.getLatitude());
                            item.setLongitude(currentLocation.getLongitude());
                            item.setSpeed(location.getSpeed());
                            item.setTime(MetricUtils.getUtcTimeInFormat());
                            item.setTemperature(currentTemperature);
                            item.setHeartRate(currentHeartRate);
                            if (currentCadence > 0) {
                                item.setCadence(currentCadence);
                            }

                            // The id that save returns is set back on the item.
                            long id = item.save();
                            item.setId(id);


                            // The raw speed goes to displayValues; currentSpeed holds the
                            // converted value used for thresholds and display.
                            displayValues.setCurrentSpeed(location.getSpeed());
                            currentSpeed = MetricUtils.convertSpeed(location.getSpeed());
                            // Animation is skipped only when the speed falls to 0 from a nonzero
                            // value.
                            if (currentSpeed != 0 || lastSpeed == 0) {
                                if (activity != null) {
                                    activity.animateSpeedValue(currentSpeed, lastSpeed);
                                }
                            }

                            // Once set, crash detection stays armed for the life of the service.
                            if (currentSpeed > SPEED_LIMIT) {
                                reachedInitialSpeed = true;

                            }

                            if (currentSpeed > maxSpeed) {
                                maxSpeed = currentSpeed;
                                displayValues.setMaxSpeed(maxSpeed);

                                if (activity != null) {
                                    activity.textChanged(13, String.format(Locale.US, "%.1f", maxSpeed)); // max speed
                                }
                            }


                            String dist = MetricUtils.calculateDistance(totalDistance);
                            if (activity != null) {
                                activity.textChanged(1, dist); // distance
                            }


                            if (currentElevation != Integer.MIN_VALUE && activity != null) {
                                activity.textChanged(5, String.valueOf(MetricUtils.calculateElevation((int) currentElevation))); // elevation
                            }

                            lastSpeed = currentSpeed;

                            // Sends one terrain lookup per ride, on the first fix that has an
                            // altitude, to calibrate the barometer. The GPS altitude is passed
                            // along as the fallback.
                            if (recordingState == 1 && hasPressureSensor && !pressureRequestSent && location.hasAltitude()) {
                                getCorrectElevation(location.getLatitude(), location.getLongitude(), location.getAltitude());
                                pressureRequestSent = true;
                            }


                        } //end !autopaused
                    }
                } //good gps signal
            }
        }
    }


    /**
     * Builds the Play services client with this class as its callbacks and prepares the request.
     * Connecting happens later, in onStartCommand.
     */
    private synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        createLocationRequest();
    }

    protected LocationRequest mLocationRequest;

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Fixes are requested every 1000 ms at high accuracy, and the fastest interval caps
        // delivery at that same rate.
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }


    /**
     * Does nothing without fine location permission. If the client is not connected yet, it calls
     * connect, and onConnected calls back into this method.
     */
    private void startLocationUpdates() {
        int permissionState = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.requestLocationUpdates(
                        mGoogleApiClient, mLocationRequest, this);
            } else {
                mGoogleApiClient.connect();
            }
        }

    }


    /**
     * Returns the per-ride accumulators to their sentinels for a new ride: -1000 for unset
     * minimums and maximums, Integer.MIN_VALUE for unknown elevation values, 0 for totals and -1
     * for cadence baselines. Recording state, auto-pause, alarm flags, reachedInitialSpeed and the
     * location fixes are left as they are.
     */
    public void resetValues() {

        heartCount = 0;
        totalHeartRate = 0;
        currentHeartRate = 0;
        maxHeartRate = -1000;
        minHeartRate = -1000;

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
        // Clearing correctElevation and elevationDiff, together with pressureRequestSent below,
        // makes the next ride calibrate the barometer again.
        currentElevation = correctElevation = Integer.MIN_VALUE;
        prevElevations = new double[]{Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        elevationCount = 0;
        elevationSum = 0;
        elevationLoss = 0;
        elevationGain = 0;


        maxSpeed = 0;
        lastSpeed = 0;
        currentSpeed = 0;
        autoPausedMilliseconds = 0;
        totalMilliseconds = 0;
        totalDistance = 0;
        distances = new double[]{0f, 0f, 0f};


        pressureRequestSent = false;

        timeLastCadenceReading = -1;

        prevCrankRevolutionCount = -1;
        prevCrankRevolutionTime = -1;

        cadenceSum = 0;
        cadenceCount = 0;
        minCadence = 0;
        maxCadence = 0;
        currentCadence = 0;
    }

    /**
     * Asks the elevation API for the ground elevation at the fix and stores it in
     * correctElevation; the pressure handler derives its offset once this is set. It falls back to
     * the GPS altitude when the response is empty or the call fails.
     */
    private void getCorrectElevation(final double latitude, final double longitude, final double altitude) {

        String apiKey = getResources().getString(R.string.elevation_api_key);

        final Call<ElevationResponseWrapper> result = RenneTix.get().getApiElevation().getElevation(latitude + "," + longitude, apiKey);
        result.enqueue(new Callback<ElevationResponseWrapper>() {
            @Override
            public void onResponse(Call<ElevationResponseWrapper> call, Response<ElevationResponseWrapper> response) {

                // Only the first result is used.
                if (response.body() != null && response.body().getResults() != null && response.body().getResults().size() > 0) {
                    correctElevation = ((ElevationResponse) response.body().getResults().get(0)).getElevation();
                } else {
                    correctElevation = altitude;
                }


            }


            @Override
            public void onFailure(Call<ElevationResponseWrapper> call, Throwable t) {
                correctElevation = altitude;
            }
        });


    }


    /**
     * Requests the current temperature for the current location, retrying while
     * the request count is at most 3.
     */
    private void getTemperature() {

        // With no fix, nothing is sent and temperatureRequested stays false, so the timer tries
        // again on the next tick.
        if (currentLocation != null) {

            // The count and the flag are set before the request goes out; the flag stops the timer
            // from sending duplicates while this request is pending.
            temperatureRequestCount++;
            temperatureRequested = true;


            RequestBuilder weather = new RequestBuilder();

            com.johnhiott.darkskyandroidlib.models.Request request = new com.johnhiott.darkskyandroidlib.models.Request();
            try {
                request.setLat(String.valueOf(currentLocation.getLatitude()));
                request.setLng(String.valueOf(currentLocation.getLongitude()));
                request.setUnits(com.johnhiott.darkskyandroidlib.models.Request.Units.SI);
                request.setLanguage(com.johnhiott.darkskyandroidlib.models.Request.Language.ENGLISH);
            } catch (Exception e) {
                // If building the request throws, the attempt is counted but no request is sent
                // and no retry follows.
                return;
            }

            weather.getWeather(request, new retrofit.Callback<WeatherResponse>() {
                @Override
                public void success(WeatherResponse weatherResponse, retrofit.client.Response response) {

                    if (weatherResponse != null && weatherResponse.getCurrently() != null) {


                        // The apparent temperature is truncated to an int before conversion, and
                        // the request asks for SI units. Example: 20.7 becomes 20, and 20 × 1.8 +
                        // 32 = 68 when Fahrenheit is chosen.
                        int temp = (int) weatherResponse.getCurrently().getApparentTemperature();
                        if (!DataSingleton.get().isCelsius()) {
                            temp = (int) (temp * 1.8f + 32);
                        }

                        if (minTemperature == -1000) {
                            minTemperature = temp;
                        }
                        if (maxTemperature == -1000) {
                            maxTemperature = temp;
                        }

                        if (temp < minTemperature) {
                            minTemperature = temp;
                        }
                        if (temp > maxTemperature) {
                            maxTemperature = temp;
                        }

                        totalTemperature += temp;
                        tempCount++;
                        currentTemperature = temp;

                        if (activity != null) {
                            activity.textChanged(0, String.valueOf(temp)); // current temperature
                        }

                        temperatureRequested = true;
                        // Success resets the counter, so each later lookup gets its own retries.
                        temperatureRequestCount = 0;

                    } else {

                        // Retries recurse: counter values 1 to 3 retry, so at most four requests
                        // are made before temperatureError. Trace: a failure at count 1 retries at
                        // 2, then 3, then 4, and at 4 the check fails.
                        if (temperatureRequestCount <= 3) {
                            getTemperature();
                        } else if (activity != null) {
                            activity.temperatureError();
                        }

                    }
                }

                @Override
                public void failure(RetrofitError error) {

                    if (temperatureRequestCount <= 3) {
                        getTemperature();
                    } else if (activity != null) {
                        activity.temperatureError();
                    }
                }
            });


        }
    }


    /**
     * Accepts MainActivity as the client and stores it through the IServiceCommunication
     * interface.
     */
    public void registerClient(MainActivity activity) {
        this.activity = activity;
    }


    /**
     * Created in onCreate; it carries the delayed emergency SMS.
     */
    private Handler alarmHandler;
    private Runnable alarmRunnable;

    /**
     * Posts the crash notification with id 10, separate from the ride notification's 9999. The
     * intent carries keep_me_safe and fall_time for MainActivity. Its action is the current time,
     * so each alarm gets its own PendingIntent instead of matching an earlier one.
     */
    public void sendKeepMeSafeNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(Long.toString(System.currentTimeMillis()));
        intent.putExtra("keep_me_safe", true);
        intent.putExtra("fall_time", fallTime);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        Notification.Builder nb;
        // On Android 8+ the channel must exist before posting; creating one with an existing id
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("skitracker_01", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            nb = new Notification.Builder(this, "skitracker_01");
        } else {
            nb = new Notification.Builder(this);
        }
        Notification n = nb
                .setContentTitle(getString(R.string.notif_crash_detected))
                .setContentText(getString(R.string.crash_notif_msg))
                .setStyle(new Notification.BigTextStyle()
                        .bigText(getString(R.string.crash_notif_msg)))
                .setSmallIcon(R.mipmap.app_icon)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();

        notificationManager.notify(10, n);
    }


    /**
     * Starts the 100 ms tick. Each tick adds the wall time since the previous tick to
     * totalMilliseconds, so a tick that runs late still adds real time. Ticks repost only while
     * recording; in the paused state a tick updates the notification once and the chain ends.
     */
    private void startTimer() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        prevTime = System.currentTimeMillis();
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {

                long ms = System.currentTimeMillis();
                long timeDifference = ms - prevTime;

                totalMilliseconds += timeDifference;
                prevTime = ms;

                // Rounded to whole seconds: 14499 ms gives 14 and 14500 gives 15.
                final int secs = Math.round(totalMilliseconds / 1000f);


                if (recordingState == 2) {
                    updateNotificationText(secs, true);
                }


                if (recordingState == 1) {
                    if (!autoPaused) {
                        if (activity != null) {
                            activity.textChanged(4, MetricUtils.convertSecondsToHMmSs(secs)); // time
                        }
                    }


                    updateNotificationText(secs, false);


                    // Auto-pause is checked on every fifth second after the first ten.
                    if (DataSingleton.get().isAutoPause() && secs > 10) {

                        //test of autopause
                        if (secs % 5 == 0) {
                            // About ten ticks share one second value, and this flag lets only the
                            // first of them run the check. The later ticks repost and return at
                            // once, skipping the rest of the tick. The flag clears on the first
                            // tick of the next second.
                            if (intervalCheckAutopause) {
                                handler.postDelayed(this, 100);
                                return;
                            }

                            intervalCheckAutopause = true;
                            // On the first check both positions are the same, so the distance is
                            // 0.
                            if (previousLocation == null) {
                                previousLocation = currentLocation;
                            }
                            double dist = 0;
                            if (currentLocation != null && previousLocation != null) {
                                dist = MetricUtils.distance(previousLocation.getLatitude(), previousLocation.getLongitude(), currentLocation.getLatitude(), currentLocation.getLongitude());
                            }

                            // Less than 5 of movement over the five seconds starts auto-pause,
                            // unless millisPassedInAngle is non-zero. The current total is saved
                            // so it can be rewound. Example: paused at 600000 ms and moving again
                            // two minutes later, the total goes back to 600000.
                            if (dist < 5) {
                                if (millisPassedInAngle == 0 && !autoPaused) {
                                    autoPausedMilliseconds = totalMilliseconds;
                                    autoPaused = true;

                                    if (activity != null) {
                                        activity.autoPause(autoPaused);
                                    }
                                }
                            } else {

                                if (activity != null) {
                                    activity.changeSpeedColor();
                                }


                                // Movement of 5 or more also ends auto-pause here, with the same
                                // rewind.
                                if (autoPaused) {
                                    totalMilliseconds = autoPausedMilliseconds;
                                }
                                autoPaused = false;


                            }
                            previousLocation = currentLocation;
                        } else {
                            intervalCheckAutopause = false;
                        }
                    }


                    //reset cadence sensor if no data received in 5 seconds
                    if (timeLastCadenceReading >= 0 && timeLastCadenceReading + 5 < secs) {
                        // Clearing the baseline means the next reading only sets a new one.
                        // Example: with the last reading at second 100, at second 106 the test 105
                        // < 106 resets the cadence.
                        prevCrankRevolutionCount = -1;
                        prevCrankRevolutionTime = -1;
                        timeLastCadenceReading = -1;

                        currentCadence = 0;
                    }


                    // Every fifteenth second, once distance reaches 100, the average speed is
                    // totalDistance / secs passed through convertSpeed. Example: 3000 over 600 s
                    // gives 5 before conversion.
                    if (secs % 15 == 0 && !autoPaused && secs != 0 && totalDistance >= 100) {
                        float averageSpeed = MetricUtils.convertSpeed((float) (totalDistance / secs));

                        if (activity != null) {
                            activity.textChanged(6, String.format(Locale.US, "%.1f", averageSpeed)); // average speed
                        }
                    }

                    //request temp if not requested yet, then again when secs is a multiple of 900000
                    if (!temperatureRequested) {
                        getTemperature();
                    } else if (secs % 900000 == 0) {
                        getTemperature();
                    }


                    if (displayValues == null) {
                        displayValues = new DisplayValues();
                    }
                    // onCreate reads this snapshot back after a restart, so any new accumulator
                    // has to be stored here and restored there.
                    displayValues.setTotalMilliseconds(totalMilliseconds);
                    displayValues.setMaxSpeed(maxSpeed);
                    displayValues.setCurrentElevation((int) currentElevation);

                    displayValues.setMinElevation(minElevation);
                    displayValues.setMaxElevation(maxElevation);
                    displayValues.setTotalHeartRate(totalHeartRate);
                    displayValues.setHeartCount(heartCount);

                    displayValues.setCurrentTemperature(currentTemperature);
                    displayValues.setMinTemperature(minTemperature);
                    displayValues.setMaxTemperature(maxTemperature);
                    displayValues.setTempCount(tempCount);
                    displayValues.setTotalTemperature(totalTemperature);
                    displayValues.setTotalDistance(totalDistance);
                    displayValues.setElevationGain(elevationGain);
                    displayValues.setElevationLoss(elevationLoss);

                    displayValues.setCurrentHeartRate(currentHeartRate);
                    displayValues.setMinHeartRate(minHeartRate);
                    displayValues.setMaxHeartRate(maxHeartRate);
                    displayValues.setMaxCadence(maxCadence);
                    displayValues.setMinCadence(minCadence);
                    displayValues.setCadenceCount(cadenceCount);
                    displayValues.setCurrentCadence(currentCadence);
                    displayValues.setCadenceSum(cadenceSum);

                    DataSingleton.get().storeDisplayValues(displayValues);

                    // Reposting happens only here, so any other state ends the chain;
                    // setRecordingState calls startTimer to resume.
                    handler.postDelayed(this, 100);
                }
            }
        };
        handler.postDelayed(runnable, 100);
    }


    /**
     * Starts an ANT+ connection to the saved strap only when no scan is open.
     */
    public void initAntSensor() {

        if (hrScanCtrl == null) {
            handleAntReset();
            if (DataSingleton.get().getAntHrDevice() != null) {
                requestConnectToANT(DataSingleton.get().getAntHrDevice());
            }
        }
    }

    /**
     * Closes the open scan and releases any device access held through releaseHandle.
     */
    protected void handleAntReset() {
        if (hrScanCtrl != null) {
            hrScanCtrl.closeScanController();
            hrScanCtrl = null;
        }

        // Release the old access if it exists
        if (releaseHandle != null) {
            releaseHandle.close();
        }

    }

    /**
     * Device access handle returned by requestDeviceAccess; closing it releases the strap.
     */
    protected PccReleaseHandle<AntPlusHeartRatePcc> releaseHandle = null;
    AntPlusHeartRatePcc hrPcc = null;

    /**
     * Shared result handler. On success it stores the device and subscribes to heart-rate events,
     * and a missing ANT adapter shows a toast; other codes are ignored. It also receives the
     * reason when a scan stops, with a null device.
     */
    AntPluginPcc.IPluginAccessResultReceiver<AntPlusHeartRatePcc> base_IPluginAccessResultReceiver =
            new AntPluginPcc.IPluginAccessResultReceiver<AntPlusHeartRatePcc>() {
                @Override
                public void onResultReceived(AntPlusHeartRatePcc result,
                                             RequestAccessResult resultCode, DeviceState initialDeviceState) {

                    switch (resultCode) {
                        case SUCCESS:
                            hrPcc = result;
                            subscribeToHrEvents();
                            break;
                        case ADAPTER_NOT_DETECTED:
                            Toast.makeText(LocationService.this, "ANT Adapter Not Available. Built-in ANT hardware or external adapter required.", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                }
            };


    /**
     * Device state changes are received but not acted on.
     */
    protected AntPluginPcc.IDeviceStateChangeReceiver base_IDeviceStateChangeReceiver =
            new AntPluginPcc.IDeviceStateChangeReceiver() {
                @Override
                public void onDeviceStateChange(final DeviceState newDeviceState) {

                }
            };

    /**
     * Every heart-rate event updates the statistics through handleHeartRate, even when not
     * recording; only the display depends on recordingState. hrPcc must already be set.
     */
    public void subscribeToHrEvents() {
        hrPcc.subscribeHeartRateDataEvent(new AntPlusHeartRatePcc.IHeartRateDataReceiver() {
            @Override
            public void onNewHeartRateData(final long estTimestamp, EnumSet<EventFlag> eventFlags,
                                           final int computedHeartRate, final long heartBeatCount,
                                           final BigDecimal heartBeatEventTime, final AntPlusHeartRatePcc.DataState dataState) {

                final String textHeartRate = String.valueOf(computedHeartRate);

                handleHeartRate(computedHeartRate);

                if (recordingState == 1) {
                    if (activity != null) {
                        activity.textChanged(2, textHeartRate); // heart rate
                    }
                }
            }
        });
    }


    /**
     * Opens an async scan, and on each search result requests access to the saved device passed
     * in. A timeout shows a toast and keeps the scan controller; any other result goes to the
     * shared handler and clears hrScanCtrl.
     */
    protected void requestConnectToANT(final AsyncScanController.AsyncScanResultDeviceInfo asyncScanResultDeviceInfo) {


        hrScanCtrl = AntPlusHeartRatePcc.requestAsyncScanController(this, 0,
                new AsyncScanController.IAsyncScanResultReceiver() {
                    @Override
                    public void onSearchStopped(RequestAccessResult reasonStopped) {

                        // A stopped search is reported with DEAD state and no device.
                        base_IPluginAccessResultReceiver.onResultReceived(null, reasonStopped,
                                DeviceState.DEAD);

                    }

                    @Override
                    public void onSearchResult(AsyncScanController.AsyncScanResultDeviceInfo deviceFound) {
                        if (hrScanCtrl != null) {
                            releaseHandle = hrScanCtrl.requestDeviceAccess(asyncScanResultDeviceInfo,
                                    new AntPluginPcc.IPluginAccessResultReceiver<AntPlusHeartRatePcc>() {

                                        @Override
                                        public void onResultReceived(AntPlusHeartRatePcc result,
                                                                     RequestAccessResult resultCode, DeviceState initialDeviceState) {
                                            if (resultCode == RequestAccessResult.SEARCH_TIMEOUT) {
                                                Toast.makeText(LocationService.this, "Timed out attempting to connect, try again", Toast.LENGTH_LONG).show();
                                            } else {
                                                base_IPluginAccessResultReceiver.onResultReceived(result, resultCode, initialDeviceState);
                                                hrScanCtrl = null;
                                            }
                                        }
                                    }, base_IDeviceStateChangeReceiver);

                        }
                    }
                });
    }

    /**
     * Removing the callbacks ends the tick chain, and setting the handler to null makes startTimer
     * build a fresh one.
     */
    private void stopTimer() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }

    /**
     * Averages readings in blocks of ten and compares each block average with the previous one:
     * rises add to gain and falls add to loss. Readings at or below -500 are ignored. Example:
     * with lastElevation 100, a block averaging 112 adds 12 to gain, and a next block averaging
     * 105 adds 7 to loss. The baseline always moves to the new average, even when the change was
     * skipped.
     */
    private void calculateElevationGain(int newElevation) {
        if (newElevation > -500) {
            elevationSum += newElevation;
            elevationCount++;
            int averageElevation;

            if (elevationCount == 10) {
                // Integer division truncates: a sum of 1005 over 10 gives 100.
                averageElevation = elevationSum / elevationCount;

                int elevDiff = Math.max(0, averageElevation - lastElevation);
                int changeDiff = Math.min(0, averageElevation - lastElevation);


                if (elevDiff < 200) {
                    //changes of 200 or more are skipped
                    elevationGain += elevDiff;
                }
                // Falls of 200 or more are skipped, mirroring the limit on gain.
                if (changeDiff > -200) {
                    elevationLoss += Math.abs(changeDiff);
                }


                lastElevation = averageElevation;

                elevationSum = 0;
                elevationCount = 0;
            }
        }
    }

    /**
     * Zero readings update current, minimum and maximum but are left out of the total and the
     * count, so totalHeartRate / heartCount averages only nonzero readings. Example: readings 0,
     * 120 and 130 give minimum 0, maximum 130, total 250 and count 2.
     */
    private void handleHeartRate(int heartRate) {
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
     * On bind, stores the BLE service and connects it to the saved heart-rate address as sensor 0.
     */
    private final ServiceConnection mServiceConnectionHeartRate = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBluetoothLeServiceHeartRate = ((BluetoothLeService.LocalBinder) service).getService();
            if (!mBluetoothLeServiceHeartRate.initialize()) {
            }
            // Connect to the saved heart rate device.
            mBluetoothLeServiceHeartRate.connect(DataSingleton.get().getHeartRateDeviceAddress(), 0);

        }

        // Clearing the reference stops the connection retries in onLocationChanged and
        // initSensors.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBluetoothLeServiceHeartRate = null;
        }
    };
    /**
     * Same as the heart-rate binding, but for the saved cadence address as sensor 1.
     */
    private final ServiceConnection mServiceConnectionCadence = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBluetoothLeServiceCadence = ((BluetoothLeService.LocalBinder) service).getService();
            if (!mBluetoothLeServiceCadence.initialize()) {
            }
            // Connect to the saved cadence device.
            mBluetoothLeServiceCadence.connect(DataSingleton.get().getCadenceDeviceAddress(), 1);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mBluetoothLeServiceCadence = null;
        }
    };


    // sensor type: 0 = heart rate, 1 = cadence
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered in initSensors. The sensor type extra defaults to 0, so a broadcast
            // without it is treated as heart rate.
            int sensorType = intent.getIntExtra("co.bikecomputer.bluetooth.le.SENSOR_TYPE", 0);
            final String action = intent.getAction();
            // Connection broadcasts only flip the flags. Discovery picks the characteristic and
            // starts reading, and data broadcasts are used only while recording.
            if ("co.bikecomputer.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                if (sensorType == 0) {
                    heartRateConnected = true;
                } else if (sensorType == 1) {
                    cadenceConnected = true;
                }
            } else if ("co.bikecomputer.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                if (sensorType == 0) {
                    heartRateConnected = false;
                } else if (sensorType == 1) {
                    cadenceConnected = false;
                }
            } else if ("co.bikecomputer.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {

                if (sensorType == 0) {
                    // Each sensor's characteristics are looked up through its own service
                    // instance.
                    displayGattServices(mBluetoothLeServiceHeartRate.getSupportedGattServices(sensorType));
                } else if (sensorType == 1) {
                    displayGattServices(mBluetoothLeServiceCadence.getSupportedGattServices(sensorType));
                }

                startReadingData(sensorType);
            } else if ("co.bikecomputer.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {

                if (recordingState == 1) {


                    if (sensorType == 0) {
                        try {
                            // The heart-rate payload is a decimal string; the catch drops a
                            // missing or malformed value.
                            int heartRate = Integer.parseInt(intent.getStringExtra("co.bikecomputer.bluetooth.le.EXTRA_DATA"));

                            handleHeartRate(heartRate);

                            if (activity != null) {
                                activity.textChanged(2, String.valueOf(heartRate)); // heart rate
                            }

                        } catch (Exception ex) {

                        }
                    } else if (sensorType == 1) {
                        try {

                            // The cadence payload is "count,time": cumulative crank revolutions
                            // and the time of the last one, which the 60000 below treats as
                            // milliseconds.
                            String[] cadenceData = intent.getStringExtra("co.bikecomputer.bluetooth.le.EXTRA_DATA").split(",");
                            int crankRevolutionCount = Integer.parseInt(cadenceData[0]);
                            long lastCrankRevolutionTime = Long.parseLong(cadenceData[1]);

                            if (prevCrankRevolutionCount >= 0 && prevCrankRevolutionTime >= 0) {
                                // Example: baseline 100 at 5000, now 102 at 6001. The span is 1001
                                // over 2 cranks, long division gives 500 ms per turn, and the
                                // cadence is 60000 / 500 = 120.
                                long timeSpan = lastCrankRevolutionTime - prevCrankRevolutionTime;
                                int cranksCount = crankRevolutionCount - prevCrankRevolutionCount;
                                float msPerRevolution;


                                if (cranksCount == 0) {
                                    msPerRevolution = 0;
                                } else {
                                    msPerRevolution = timeSpan / cranksCount;
                                }


                                // Zero new cranks, or 240 ms or less per turn (250 rpm or more),
                                // returns before the baseline is updated, so the next reading is
                                // measured from the older baseline.
                                if (msPerRevolution <= 240f) {
                                    return;
                                }

                                // Stored in ride seconds to match the timer's staleness check.
                                int totalSeconds = Math.round(totalMilliseconds / 1000f);

                                timeLastCadenceReading = totalSeconds;
                                currentCadence = (int) (60000f / msPerRevolution);

                                if (maxCadence < currentCadence) {
                                    maxCadence = currentCadence;
                                    if (activity != null) {
                                        activity.textChanged(17, String.valueOf(maxCadence)); // max cadence
                                    }
                                }
                                // The minimum ignores zero and treats 0 as unset.
                                if (currentCadence > 0 && (minCadence == 0 || minCadence > currentCadence)) {
                                    minCadence = currentCadence;
                                }

                                cadenceCount++;
                                cadenceSum += currentCadence;
                            }

                            prevCrankRevolutionCount = crankRevolutionCount;
                            prevCrankRevolutionTime = lastCrankRevolutionTime;


                            // The average uses integer division and is 0 until a cadence has been
                            // counted.
                            if (activity != null) {
                                int avgCadence = 0;
                                if (cadenceCount != 0) {
                                    avgCadence = cadenceSum / cadenceCount;
                                }

                                activity.textChanged(10, String.valueOf(currentCadence)); // current cadence
                                activity.textChanged(16, String.valueOf(avgCadence)); // average cadence
                            }


                        } catch (Exception ex) {

                        }

                    }
                }

            }
        }
    };


    /**
     * Scans every discovered service and keeps the characteristic whose UUID matches the
     * heart-rate or cadence constant; a later match overwrites an earlier one.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void displayGattServices(List<BluetoothGattService> gattServices) {
        if (gattServices == null) return;


        // Loops through available GATT Services.
        for (BluetoothGattService gattService : gattServices) {

            List<BluetoothGattCharacteristic> gattCharacteristics =
                    gattService.getCharacteristics();
            // Loops through available Characteristics.
            for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {

                if (gattCharacteristic.getUuid().toString().equals(SampleGattAttributes.HEART_RATE_MEASUREMENT)) {
                    mHeartRateCharacteristic = gattCharacteristic;
                } else if (gattCharacteristic.getUuid().toString().equals(SampleGattAttributes.CADENCE_MEASUREMENT)) {
                    mCadenceCharacteristic = gattCharacteristic;
                }

            }
        }
    }

    /**
     * For the given sensor, turns off notifications on any characteristic enabled before, reads
     * the current one, then enables notifications on it and records it. Does nothing if discovery
     * found no matching characteristic.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void startReadingData(int sensorType) {


        if (sensorType == 0) {
            if (mHeartRateCharacteristic != null) {
                final int charaProp = mHeartRateCharacteristic.getProperties();
                if ((charaProp | BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                    // If there is an active notification on a characteristic, clear it first.
                    if (mNotifyCharacteristicHeartRate != null) {
                        mBluetoothLeServiceHeartRate.setCharacteristicNotification(mNotifyCharacteristicHeartRate, false);
                        mNotifyCharacteristicHeartRate = null;
                    }
                    mBluetoothLeServiceHeartRate.readCharacteristic(mHeartRateCharacteristic);
                }
                if ((charaProp | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    mNotifyCharacteristicHeartRate = mHeartRateCharacteristic;
                    mBluetoothLeServiceHeartRate.setCharacteristicNotification(mHeartRateCharacteristic, true);
                }
            }
        } else if (sensorType == 1) {
            if (mCadenceCharacteristic != null) {
                final int charaProp = mCadenceCharacteristic.getProperties();
                if ((charaProp | BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                    // If there is an active notification on a characteristic, clear it first.
                    if (mNotifyCharacteristicCadence != null) {
                        mBluetoothLeServiceCadence.setCharacteristicNotification(mNotifyCharacteristicCadence, false);
                        mNotifyCharacteristicCadence = null;
                    }
                    mBluetoothLeServiceCadence.readCharacteristic(mCadenceCharacteristic);
                }
                if ((charaProp | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    mNotifyCharacteristicCadence = mCadenceCharacteristic;
                    mBluetoothLeServiceCadence.setCharacteristicNotification(mCadenceCharacteristic, true);
                }
            }
        }
    }

    /**
     * Clears the stored fall time; static so it can be called without the instance.
     */
    public static void resetFallTime() {
        fallTime = 0;
    }

    /**
     * Sum of the last three fix distances; 0 until fixes arrive.
     */
    private double cumulativeDistance() {
        return (distances[0] + distances[1] + distances[2]);
    }


    /**
     * Pausing (2) stops location updates and the timer and marks the notification paused without
     * changing its title (-1); if auto-paused, time is rewound first. Resuming (1 from another
     * state) registers the BLE sensors again, restarts the timer, restarts updates and ensures the
     * notification exists; the timer's fresh prevTime leaves the paused interval uncounted. The
     * state is also saved to DataSingleton so onCreate can restore it.
     */
    public void setRecordingState(int recordingState) {

        //exit autopause
        if (autoPaused && recordingState == 2 && this.recordingState == 1) {
            autoPaused = false;
            totalMilliseconds = autoPausedMilliseconds;
            if (activity != null) {
                activity.exitAutoPause();
            }
        }


        //pausing the ride
        if (recordingState == 2) {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(
                        mGoogleApiClient, this);
                updateNotificationText(-1, true);
            }

            stopTimer();
        } else if (recordingState == 1 && this.recordingState != 1) {
            //resuming the ride
            initSensors();
            startTimer();
            startLocationUpdates();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showNotificationOreo();
            } else {
                showNotification();
            }
        }

        this.recordingState = recordingState;
        DataSingleton.get().setRecordState(recordingState);
    }


    /**
     * Registers the GATT receiver and connects the bound BLE services only when a heart-rate or
     * cadence device is enabled and has an address. Failures are swallowed.
     */
    public void initSensors() {


        if ((DataSingleton.get().isHeartRate() && DataSingleton.get().getHeartRateDeviceAddress() != null) || (DataSingleton.get().isCadence() && DataSingleton.get().getCadenceDeviceAddress() != null)) {
            try {
                registerReceiver(mGattUpdateReceiver, Utils.makeGattUpdateIntentFilter());
                if (mBluetoothLeServiceHeartRate != null) {
                    mBluetoothLeServiceHeartRate.connect(DataSingleton.get().getHeartRateDeviceAddress(), 0);
                }

                if (mBluetoothLeServiceCadence != null) {
                    mBluetoothLeServiceCadence.connect(DataSingleton.get().getCadenceDeviceAddress(), 1);
                }
            } catch (Exception ex) {
            }
        }
    }


    /**
     * Refreshes the ongoing ride notification. A seconds value of -1 keeps the current title;
     * otherwise the title shows elapsed time and distance (totalDistance / 1000 through
     * getDistanceValue). isPaused sets the text line. Does nothing until the matching builder
     * exists.
     */
    private void updateNotificationText(int seconds, boolean isPaused) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (builderOreo != null) {
                if (seconds != -1) {
                    builderOreo.setContentTitle(String.format(getResources().getString(R.string.notification_text),
                            MetricUtils.convertSecondsToHMmSs(seconds),
                            MetricUtils.getDistanceValue(((float) totalDistance / 1000f)),
                            MetricUtils.getDistanceUnitSymbol()));
                }
                if (isPaused) {
                    builderOreo.setContentText(getResources().getString(R.string.paused));
                } else {
                    builderOreo.setContentText("");
                }
                notificationManager.notify(9999, builderOreo.build());
            }
        } else {
            if (builder != null) {
                if (seconds != -1) {
                    builder.setContentTitle(String.format(getResources().getString(R.string.notification_text),
                            MetricUtils.convertSecondsToHMmSs(seconds),
                            MetricUtils.getDistanceValue(((float) totalDistance / 1000f)),
                            MetricUtils.getDistanceUnitSymbol()));
                }
                if (isPaused) {
                    builder.setContentText(getResources().getString(R.string.paused));
                } else {
                    builder.setContentText("");
                }
                notificationManager.notify(9999, builder.build());
            }

        }
    }

    /**
     * Builds and posts the ride notification once: the notificationManager null check is the
     * guard, so later calls do nothing. This pre-Android 8 path posts the notification without
     * calling startForeground.
     */
    public void showNotification() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            Intent notificationIntent = new Intent(this, MainActivity.class);
            notificationIntent.setAction(Long.toString(System.currentTimeMillis()));
            builder = new NotificationCompat.Builder(RenneTix.get())
                    .setContentTitle(String.format(getResources().getString(R.string.notification_text),
                            MetricUtils.convertSecondsToHMmSs(Math.round(totalMilliseconds / 1000f)),
                            MetricUtils.getDistanceValue(((float) totalDistance / 1000f)),
                            MetricUtils.getDistanceUnitSymbol()))
                    .setSmallIcon(R.mipmap.icn_notification)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, 0)).setVisibility(NotificationCompat.VISIBILITY_PUBLIC);


            notificationManager.notify(9999, builder.build());
        }


    }

    /**
     * Uses the same one-time guard. It creates the channel, starts foreground with the
     * notification, and posts it under id 9999 so updateNotificationText can replace it later.
     */
    public void showNotificationOreo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                Intent notificationIntent = new Intent(this, MainActivity.class);
                notificationIntent.setAction(Long.toString(System.currentTimeMillis()));
                String channelId = "skitracker_01";
                int importance = android.app.NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), importance);
                notificationManager.createNotificationChannel(channel);


                builderOreo = new Notification.Builder(getApplicationContext(), channelId)
                        .setContentTitle(String.format(getResources().getString(R.string.notification_text),
                                MetricUtils.convertSecondsToHMmSs(Math.round(totalMilliseconds / 1000f)),
                                MetricUtils.getDistanceValue(((float) totalDistance / 1000f)),
                                MetricUtils.getDistanceUnitSymbol()))
                        .setSmallIcon(R.mipmap.icn_notification)
                        .setAutoCancel(true)
                        .setOngoing(true)
                        .setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, 0))
                        .setOnlyAlertOnce(true).setVisibility(Notification.VISIBILITY_PUBLIC);

                startForeground(9999, builderOreo.build());
                notificationManager.notify(9999, builderOreo.build());
            }
        }
    }

    /**
     * Stops the alarm vibration and sound through the static fields; callable without a bound
     * instance.
     */
    public static void cancelAlarms() {
        if (v != null) {
            v.cancel();
        }
        if (mp != null) {
            mp.stop();
        }
    }

    /**
     * Cancels the ride notification, and on Android 8+ also leaves the foreground and stops the
     * service. Exceptions are swallowed.
     */
    public void hideNotification() {
        try {
            NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancel(9999);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopServiceAndNotification();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Only cancels the notification; the service keeps running.
     */
    public void hideNotificationOnDestroy() {
        try {
            NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancel(9999);
        } catch (Exception ex) {
        }
    }

    /**
     * stopForeground(true) removes the foreground notification and stopSelf ends the started
     * service, though bound clients keep it alive until they unbind.
     */
    public void stopServiceAndNotification() {
        stopForeground(true);
        stopSelf();
    }

    /**
     * Hands same-process clients the service instance itself, so their calls go straight to its
     * methods.
     */
    public class LocalBinder extends Binder {
        public LocationService getServiceInstance() {
            return LocationService.this;
        }
    }


    public boolean isHasPressureSensor() {
        return hasPressureSensor;
    }

    public static void setSmsCancelled(boolean smsCancelled) {
        LocationService.smsCancelled = smsCancelled;
    }

    /**
     * Passing false arms the crash alarm again.
     */
    public void setAlertShown(boolean alertShown) {
        this.alertShown = alertShown;
    }

    /**
     * Static so it can be set before the service exists; each crash check reads it.
     */
    public static void setKeepMeSafe(boolean _keepMeSafe) {
        keepMeSafe = _keepMeSafe;
    }

    /**
     * Set by the client to choose which alarm path a crash takes.
     */
    public void setAppInBackground(boolean appInBackground) {
        this.appInBackground = appInBackground;
    }

    public float getCurrentSpeed() {
        return currentSpeed;
    }

    public boolean isAutoPaused() {
        return autoPaused;
    }
}
