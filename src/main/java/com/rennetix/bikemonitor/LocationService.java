/*
 * Records a bike ride in the background. It takes fused location fixes, accelerometer and pressure
 * readings, Bluetooth LE heart-rate and cadence data and ANT+ heart-rate data, and folds them into
 * the shared CurrentRide totals. A 100 ms timer, started by onStartCommand or setRecordingState,
 * advances ride time, decides auto-pause, spaces out the average speed, calorie and temperature
 * updates, and refreshes the ongoing notification. Each tick also saves a snapshot into
 * DataSingleton, so onCreate can restore a ride after the service is recreated. A bound activity
 * registered through registerClient receives location, signal and display updates through
 * IServiceCommunication. Most work runs only while recordingState is STATE_RECORDING, and the
 * accelerometer also drives a fall alarm that can end in an emergency SMS unless it is cancelled
 * in time.
 */
package com.rennetix.bikemonitor;

import android.Manifest;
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
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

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
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.interfaces.IServiceCommunication;
import com.rennetix.models.DisplayValues;
import com.rennetix.sensors.BluetoothLeService;
import com.rennetix.sensors.SampleGattAttributes;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.Utils;

import java.math.BigDecimal;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the listener for the Google API client connection, for every registered sensor and for
 * location updates, so this one instance receives all these callbacks. It is both bound through
 * LocalBinder and started, and START_STICKY keeps it running.
 */
public class LocationService extends IntentService implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, SensorEventListener, LocationListener {

    /**
     * Built in onCreate and connected from onStartCommand, onConnectionSuspended and
     * startLocationUpdates; location updates are requested only once it reports connected.
     */
    protected GoogleApiClient mGoogleApiClient;
    /**
     * One-second, high-accuracy request, used each time location updates are started again.
     */
    protected LocationRequest mLocationRequest;
    /**
     * The bound screen; it stays null until registerClient is called, so callers check it before
     * use.
     */
    private IServiceCommunication activity;
    /**
     * Both managers come from the same system sensor service, one used for the accelerometer and
     * the other for the pressure sensor; onDestroy unregisters this listener from both.
     */
    private SensorManager senSensorManager;
    private SensorManager aprSensorManager;
    /**
     * Set once a barometer exists; it is passed to CurrentRide with each fix and enables the
     * one-time elevation correction request.
     */
    private boolean hasPressureSensor = false;
    /**
     * Keeps the elevation correction request to one per ride; resetValues clears it.
     */
    private boolean pressureRequestSent = false;

    // for security
    private boolean alertShown = false;
    /**
     * Time of the last fall check; checks run at most once per 100 ms.
     */
    private long lastUpdate = 0;
    /**
     * Time of the previous accelerometer event, used to add the elapsed time to
     * millisPassedInAngle; zero means there was no earlier event, so the first interval counts as
     * zero.
     */
    private long lastAngleReading = 0;
    /**
     * Decides whether the service raises the fall alarm itself (background) or hands it to the
     * activity (foreground).
     */
    private boolean appInBackground = false;
    /**
     * Posts alarmRunnable after the safety interval; the SMS goes out only if smsCancelled is
     * still false at that moment.
     */
    private Handler alarmHandler;
    private Runnable alarmRunnable;
    /**
     * Static so that cancelAlarms can stop the vibration and sound without a reference to the
     * service.
     */
    private static Vibrator v;
    private static MediaPlayer mp;
    /**
     * Static flags shared with code that holds no instance; setSmsCancelled, setKeepMeSafe and
     * resetFallTime change them directly.
     */
    private static boolean smsCancelled;
    private static boolean keepMeSafe;
    /**
     * When the background fall alarm started; it is carried to MainActivity in the crash
     * notification intent.
     */
    private static long fallTime;

    // for notification
    private NotificationCompat.Builder builder;
    /**
     * Set only by showNotificationOreo; updateNotificationText rebuilds the ride notification from
     * whichever builder matches the platform level.
     */
    private Notification.Builder builderOreo;
    /**
     * Non-null once a ride notification has been shown, and that stops showNotification and
     * showNotificationOreo from building a second one.
     */
    private NotificationManager notificationManager;

    /**
     * Snapshot of the ride totals, written on every recording tick and stored in DataSingleton so
     * a recreated service can restore them in onCreate.
     */
    private DisplayValues displayValues;

    private final IBinder mBinder = new LocalBinder();
    /**
     * Current recording state; setRecordingState mirrors every change into DataSingleton.
     */
    private int recordingState = IServiceCommunication.STATE_NONE;
    /**
     * Set by the GATT receiver from connect and disconnect broadcasts; while it is false, each
     * good location fix retries the connection.
     */
    private boolean heartRateConnected = false;
    private boolean cadenceConnected = false;

    /**
     * Returned from onBind so a bound client can call this instance's public methods directly.
     */
    public class LocalBinder extends Binder {
        public LocationService getServiceInstance() {
            return LocationService.this;
        }
    }

    /**
     * IntentService needs a worker name; onHandleIntent does nothing, so all the work happens in
     * the callbacks.
     */
    public LocationService() {
        super("LocationService");

    }

    /**
     * Asks for a fix every second, never faster, at high accuracy, because onLocationChanged drops
     * fixes with an accuracy radius of 30 or more.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000L);
        mLocationRequest.setFastestInterval(1000L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Builds a GoogleApiClient. Uses the addApi() method to request the
     * LocationServices API.
     */
    private void buildGoogleApiClient() {

        // Builds the client and its location request together under the instance lock.
        synchronized (this) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            createLocationRequest();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding with BIND_AUTO_CREATE runs onCreate but not onStartCommand, so a client that
        // only binds gets no connection, sensors or timer until the service is also started.
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The client is built here but not connected; onStartCommand connects it.
        buildGoogleApiClient();
        alarmHandler = new Handler();
        // Runs once the safety interval set by the fall alarm has passed, and sends the emergency
        // SMS unless it was cancelled in the meantime.
        alarmRunnable = new Runnable() {
            @Override
            public void run() {
                LocationService.this.sendEmergencySmsIfNotCancelled();

            }
        };

        // When the service is recreated mid-ride, the totals saved by the timer are copied back
        // into CurrentRide, so the ride continues from the last snapshot instead of from zero.
        if (Utils.isRideInProgress()) {
            displayValues = DataSingleton.get().getDisplayValues();
            CurrentRide.get().maxSpeed = displayValues.getMaxSpeed();
            CurrentRide.get().totalMilliseconds = displayValues.getTotalMilliseconds();
            CurrentRide.get().calories = displayValues.getCalories();
            CurrentRide.get().totalDistance = displayValues.getTotalDistance();
            CurrentRide.get().elevationGain = displayValues.getElevationGain();
            CurrentRide.get().elevationLoss = displayValues.getElevationLoss();
            CurrentRide.get().currentElevation = displayValues.getCurrentElevation();
            CurrentRide.get().totalHeartRate = displayValues.getTotalHeartRate();
            CurrentRide.get().heartCount = displayValues.getHeartCount();
            CurrentRide.get().minHeartRate = displayValues.getMinHeartRate();
            CurrentRide.get().maxHeartRate = displayValues.getMaxHeartRate();
            CurrentRide.get().minElevation = displayValues.getMinElevation();
            CurrentRide.get().maxElevation = displayValues.getMaxElevation();
            CurrentRide.get().minTemperature = displayValues.getMinTemperature();
            CurrentRide.get().maxTemperature = displayValues.getMaxTemperature();
            CurrentRide.get().totalTemperature = displayValues.getTotalTemperature();
            CurrentRide.get().currentTemperature = displayValues.getCurrentTemperature();
            CurrentRide.get().tempCount = displayValues.getTempCount();
            CurrentRide.get().maxCadence = displayValues.getMaxCadence();
            CurrentRide.get().minCadence = displayValues.getMinCadence();
            CurrentRide.get().cadenceCount = displayValues.getCadenceCount();
            CurrentRide.get().cadenceSum = displayValues.getCadenceSum();
            // The state is restored too, so a ride that was recording keeps recording once
            // onStartCommand starts the timer.
            recordingState = DataSingleton.get().getRecordState();
        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Connecting only when not already connected avoids a second connect on repeated start
        // commands; onConnected then requests location updates.
        if (!mGoogleApiClient.isConnected())
            mGoogleApiClient.connect();

        // Listeners are registered on every start command with this same instance as listener, and
        // onDestroy removes it from both managers.
        senSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor senAccelerometer = senSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        senSensorManager.registerListener(this, senAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);

        aprSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor pressureSensor = aprSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        // Without a barometer, hasPressureSensor stays false and no pressure events arrive.
        if (pressureSensor != null) {
            hasPressureSensor = true;
            aprSensorManager.registerListener(this, aprSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE), SensorManager.SENSOR_DELAY_NORMAL);
        }

        // Starts the ANT+ heart-rate connection if a device has been saved.
        initAntSensor();
        try {
            // Makes two separate bindings to the same Bluetooth LE service class, one per sensor
            // type. Each connection object stores its own service reference and connects it to its
            // own saved address. Any exception is caught and ignored, so the ride still starts
            // without Bluetooth.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

                    try {
                        Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
                        bindService(gattServiceIntent, mServiceConnectionHeartRate, BIND_AUTO_CREATE);
                        gattServiceIntent = new Intent(this, BluetoothLeService.class);
                        bindService(gattServiceIntent, mServiceConnectionCadence, BIND_AUTO_CREATE);
                    } catch (Exception e) {
                    }

                }
            }
        } catch (Exception e) {
        }

        // On Android 8 and later the notification comes from startForeground in
        // showNotificationOreo; earlier versions post a plain ongoing notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showNotificationOreo();
        } else {
            showNotification();
        }

        // initSensors runs here and again when recording starts. The Bluetooth services may not be
        // bound yet at this point; in that case their connection callbacks do the connecting.
        initSensors();
        // Started on every start command; the timer only keeps rescheduling itself while
        // recording.
        startTimer();

        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // restores the ride from DataSingleton.
        return Service.START_STICKY;
    }

    /**
     * Skipped while a scan controller exists, so repeated start commands do not open a second ANT+
     * scan. Any previous scan and access handle are closed before a new request is made for the
     * saved device.
     */
    public void initAntSensor() {
        if (hrScanCtrl == null) {
            handleAntReset();
            if (DataSingleton.get().getAntHrDevice() != null)
                requestConnectToANT(DataSingleton.get().getAntHrDevice());
        }
    }

    /**
     * Removes the ride notification (id 9999). On Android 8 and later, where that notification
     * made the service foreground, it also leaves foreground and stops the service.
     */
    public void hideNotification() {
        try {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(9999);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopServiceAndNotification();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only cancels the ride notification and leaves the service running.
     */
    public void hideNotificationOnDestroy() {
        try {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(9999);
        } catch (Exception e) {
        }
    }

    /**
     * Runs only when at least one enabled sensor type has a saved address. The GATT receiver is
     * registered before connecting so the connect broadcast is heard, and each Bluetooth service
     * connects only if its binding has completed.
     */
    public void initSensors() {

        if ((DataSingleton.get().isHeartRate() && DataSingleton.get().getHeartRateDeviceAddress() != null) ||
                (DataSingleton.get().isCadence() && DataSingleton.get().getCadenceDeviceAddress() != null)
                ) {
            try {
                registerReceiver(mGattUpdateReceiver, Utils.makeGattUpdateIntentFilter());
                if (mBluetoothLeServiceHeartRate != null)
                    mBluetoothLeServiceHeartRate.connect(DataSingleton.get().getHeartRateDeviceAddress(), BluetoothLeService.TYPE_HEART_RATE);
                if (mBluetoothLeServiceCadence != null)
                    mBluetoothLeServiceCadence.connect(DataSingleton.get().getCadenceDeviceAddress(), BluetoothLeService.TYPE_CADENCE);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // Every listener, scan, timer, receiver and binding is released here; failures to
        // unregister or unbind, for example when initSensors never registered the receiver, are
        // caught and ignored.
        super.onDestroy();

        // removeLocationUpdates needs a connected client, hence the check.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }

        if (senSensorManager != null) {
            senSensorManager.unregisterListener(this);
        }

        if (aprSensorManager != null)
            aprSensorManager.unregisterListener(this);

        // The scan controller is nulled so that initAntSensor would start a fresh scan.
        if (hrScanCtrl != null) {
            hrScanCtrl.closeScanController();
            hrScanCtrl = null;
        }
        if (releaseHandle != null)
            releaseHandle.close();
        stopTimer();

        try {
            unregisterReceiver(mGattUpdateReceiver);
        } catch (Exception e) {
        }
        try {
            unbindService(mServiceConnectionHeartRate);
        } catch (Exception e) {
        }
        try {
            unbindService(mServiceConnectionCadence);
        } catch (Exception e) {
        }

    }

    @Override
    public void onLocationChanged(Location location) {

        if (location == null)
            return;

        // The activity gets every non-null fix before the recording check, so position updates
        // reach it even when no ride is recording.
        if (activity != null)
            activity.locationChange(location);

        if (recordingState != IServiceCommunication.STATE_RECORDING) return;

        // Created lazily in case onCreate found no ride to restore.
        if (displayValues == null) {
            displayValues = new DisplayValues();
        }

        final float locationAccuracy = location.getAccuracy();

        // Fixes with an accuracy radius of 30 metres or more are reported as a weak signal and not
        // used for ride metrics; for example, 35 is dropped and 12 is used.
        if (locationAccuracy >= 30.0f) {
            if (activity != null) {
                activity.lowGpsSignal(location.getAccuracy());
            }
            return;
        } else {

            if (activity != null) {
                activity.goodGpsSignal();
            }
        }

        // Each good fix retries the Bluetooth connection for an enabled sensor that the GATT
        // receiver has not marked as connected, which reconnects sensors that dropped during the
        // ride.
        if (DataSingleton.get().isHeartRate()) {
            if (!heartRateConnected) {
                if (mBluetoothLeServiceHeartRate != null && DataSingleton.get().getHeartRateDeviceAddress() != null) {
                    mBluetoothLeServiceHeartRate.connect(DataSingleton.get().getHeartRateDeviceAddress(), BluetoothLeService.TYPE_HEART_RATE);
                }
            }
        }

        if (DataSingleton.get().isCadence()) {
            if (!cadenceConnected) {
                if (mBluetoothLeServiceCadence != null && DataSingleton.get().getCadenceDeviceAddress() != null) {
                    mBluetoothLeServiceCadence.connect(DataSingleton.get().getCadenceDeviceAddress(), BluetoothLeService.TYPE_CADENCE);
                }
            }
        }

        // The per-fix metrics are computed in CurrentRide from this fix, with the barometer flag
        // and the snapshot passed along.
        CurrentRide.get().updateLocationMetrics(location, activity, hasPressureSensor, displayValues);

        // With a barometer, the first recorded fix that has an altitude triggers one elevation
        // correction request using the key from resources; pressureRequestSent holds it to once
        // until resetValues.
        if (recordingState == IServiceCommunication.STATE_RECORDING && hasPressureSensor && !pressureRequestSent) {
            if (location.hasAltitude()) {
                CurrentRide.get().getCorrectElevation(getResources().getString(R.string.elevation_api_key), location.getLatitude(), location.getLongitude(), location.getAltitude());
                pressureRequestSent = true;
            }
        }

    }

    /**
     * Does nothing without the fine location permission. If the client is not connected yet,
     * connect is called instead, and onConnected calls this method again.
     */
    public void startLocationUpdates() {
        int permissionCheck = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            if (mGoogleApiClient.isConnected())
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            else
                mGoogleApiClient.connect();
        }

    }

    @Override
    public void onConnected(Bundle arg0) {

        int permissionCheck = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);

        // Seeds the current location with the last known fix only when none is set yet, so the
        // ride has a position before the first update arrives.
        if (CurrentRide.get().currentLocation == null && permissionCheck == PackageManager.PERMISSION_GRANTED) {
            CurrentRide.get().currentLocation = LocationServices.FusedLocationApi.getLastLocation(
                    mGoogleApiClient);
        }
        // Requesting updates here covers the case where startLocationUpdates found the client not
        // yet connected.
        startLocationUpdates();
        // request city if needed
        CurrentRide.get().updateCityIfNeeded(this);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects right away, and onConnected requests updates again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        // Only the bound activity is told about the failure; with no activity bound, the failure
        // is dropped.
        if (activity != null) {
            activity.connectionFailureGps(connectionResult);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor mySensor = event.sensor;

        // Only the X axis is used: MetricUtils.getAngle turns it into an angle, and its absolute
        // value, not its sign, is compared with 45.
        if (mySensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];

            long curTime = System.currentTimeMillis();

            // The time since the previous event is added to millisPassedInAngle while the angle is
            // 45 or more, and any reading below that resets it to zero. For example, events every
            // 200 ms while tilted pass 10000 after about 50 events.
            long diffInMillis = lastAngleReading == 0 ? 0 : curTime - lastAngleReading;
            lastAngleReading = curTime;

            if (Math.abs(MetricUtils.getAngle(x)) >= 45.0f) {
                CurrentRide.get().millisPassedInAngle = CurrentRide.get().millisPassedInAngle + diffInMillis;
            } else
                CurrentRide.get().millisPassedInAngle = 0;

            // The alarm check runs at most once per 100 ms. It needs an angle strictly above 45, a
            // ride that has reached its initial speed, the recording state, and no alert already
            // pending.
            if ((curTime - lastUpdate) > 100) {
                lastUpdate = curTime;
                if (Math.abs(MetricUtils.getAngle(x)) > 45.0f &&
                        CurrentRide.get().reachedInitialSpeed &&
                        recordingState == IServiceCommunication.STATE_RECORDING
                        && !alertShown) {
                    // show alert or notification if the ride has reached initial speed and has critical angle
                    if (keepMeSafe && !CurrentRide.get().autoPaused && CurrentRide.get().currentSpeed < 8 && CurrentRide.get().millisPassedInAngle > 10000) {
                        // Also requires the safety setting on, no auto-pause, a speed under 8 and
                        // a tilt held for over 10 s; once alertShown is set, no new alarm starts
                        // until setAlertShown(false) is called.
                        alertShown = true;
                        // In the background the service raises the alarm itself: vibration and
                        // sound loop until cancelAlarms, and the SMS is scheduled after the safety
                        // interval, for example 30000 ms when the setting is 30.
                        if (appInBackground) {
                            fallTime = System.currentTimeMillis();
                            smsCancelled = false;
                            v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
                            mp = MediaPlayer.create(this, R.raw.alarm);
                            alarmHandler.postDelayed(alarmRunnable, DataSingleton.get().getSafetyInterval() * 1000);
                            // Waits 0 ms, vibrates 300, pauses 200, vibrates 300, pauses 500; the
                            // repeat index 0 loops the whole pattern.
                            long[] pattern = {0, 300, 200, 300, 500};
                            v.vibrate(pattern, 0);
                            mp.setLooping(true);
                            mp.start();
                            sendKeepMeSafeNotification();
                        } else {
                            // In the foreground the activity is handed the last location and the
                            // max speed instead.
                            if (activity != null) {
                                activity.keepMeSafeAlarmActivated(CurrentRide.get().currentLocation,
                                        CurrentRide.get().maxSpeed);
                            }
                        }
                    }
                }
            }
        } else if (mySensor.getType() == Sensor.TYPE_PRESSURE) {
            // Pressure readings are ignored unless recording.
            if (recordingState != IServiceCommunication.STATE_RECORDING) return;
            float pressure = event.values[0];
            CurrentRide.get().updatePressureSensor(pressure);
        }
    }

    /**
     * Static so the alarm can be stopped from outside the service; both fields are null-checked,
     * so a call before any background alarm does nothing.
     */
    public static void cancelAlarms() {
        if (v != null)
            v.cancel();

        if (mp != null)
            mp.stop();
    }

    /**
     * Setting it true before alarmRunnable fires stops the emergency SMS; each background alarm
     * resets it to false.
     */
    public static void setSmsCancelled(boolean smsCancelled) {
        LocationService.smsCancelled = smsCancelled;
    }

    /**
     * Sends the SMS with the last known location and the max speed unless the alarm was cancelled.
     */
    public void sendEmergencySmsIfNotCancelled(){
        if (!smsCancelled) {
            Utils.sendEmergencySms(CurrentRide.get().currentLocation, this, CurrentRide.get().maxSpeed);
        }

    }

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {

    }


    /**
     * Called by the bound client; it decides whether a fall alarm is raised here or handed to the
     * activity.
     */
    public void setAppInBackground(boolean appInBackground) {
        this.appInBackground = appInBackground;
    }

    /**
     * Clearing the flag re-arms fall detection after an alert.
     */
    public void setAlertShown(boolean alertShown) {
        this.alertShown = alertShown;
    }

    /**
     * Posts the crash notification under id 10, separate from the ride notification 9999, so both
     * can show. The extras tell MainActivity that a fall alarm is active and when it began.
     * Setting the action to the current time makes the intent differ from earlier ones, so
     * FLAG_UPDATE_CURRENT does not reuse an older pending intent.
     */
    public void sendKeepMeSafeNotification() {
        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(Long.toString(System.currentTimeMillis()));
        intent.putExtra("keep_me_safe", true);
        intent.putExtra("fall_time", fallTime);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel is the ride notification's, made when the ride started.
        Notification.Builder mBuilder =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(this, "skitracker_01") : new Notification.Builder(this))
                        .setContentTitle(getString(R.string.notif_crash_detected))
                        .setContentText(getString(R.string.crash_notif_msg))
                        .setStyle(new Notification.BigTextStyle()
                                .bigText(getString(R.string.crash_notif_msg)))
                        .setSmallIcon(R.mipmap.app_icon)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);

        // A fixed id, so a later alarm replaces this notification instead of adding another.
        int NOTIFICATION_ID = 10;
        mNotifyMgr.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Static so the setting can be changed without a service instance; the fall check reads it.
     */
    public static void setKeepMeSafe(boolean keepMeSafe) {
        LocationService.keepMeSafe = keepMeSafe;
    }

    /**
     * Sets the fall time to zero until the next background alarm sets it again.
     */
    public static void resetFallTime() {
        fallTime = 0;
    }

    /**
     * Only one client is kept; a new registration replaces the old one.
     */
    public void registerClient(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Decides each transition by comparing the requested state with the current one before storing
     * it, so the order of the steps matters.
     */
    public void setRecordingState(int recordingState) {

        // A manual pause during auto-pause drops the auto-paused stretch: total time goes back to
        // the value saved when auto-pause began, for example 60000 ms even if the clock had
        // reached 75000.
        if (CurrentRide.get().autoPaused && recordingState == IServiceCommunication.STATE_PAUSED && this.recordingState == IServiceCommunication.STATE_RECORDING) {
            CurrentRide.get().autoPaused = false;
            CurrentRide.get().totalMilliseconds = CurrentRide.get().autoPausedMilliseconds;
            if (activity != null) {
                activity.exitAutoPause();
            }
        }

        // Pausing stops location updates and the timer; the -1 keeps the notification title as it
        // is and only adds the paused text.
        if (recordingState == IServiceCommunication.STATE_PAUSED) {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                updateNotificationText(-1, true);
            }
            stopTimer();
        } else if (recordingState == IServiceCommunication.STATE_RECORDING && this.recordingState != IServiceCommunication.STATE_RECORDING) {
            initSensors();
            startTimer();
            startLocationUpdates();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showNotificationOreo();
            } else {
                showNotification();
            }
        }
        // Stored last so the checks above still see the previous state.
        this.recordingState = recordingState;
        DataSingleton.get().setRecordState(recordingState);
    }

    /**
     * Builds the notification once; later calls do nothing while notificationManager is set, and
     * updateNotificationText rewrites the title through builder. The title holds ride time rounded
     * to whole seconds and total distance divided by 1000 with the unit symbol; for example, 90500
     * ms gives 91 seconds.
     */
    public void showNotification() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setAction(Long.toString(System.currentTimeMillis()));
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
            builder = new NotificationCompat.Builder(RenneTix.get())
                    .setContentTitle(String.format(getResources().getString(R.string.notification_text), MetricUtils.convertSecondsToHMmSs(Math.round(CurrentRide.get().totalMilliseconds / 1000f)), MetricUtils.getDistanceValue((float) CurrentRide.get().totalDistance / 1000f), MetricUtils.getDistanceUnitSymbol()))
                    .setSmallIcon(R.mipmap.icn_notification)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(pendingIntent)
                    .setVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.notify(9999, builder.build());
        }
    }

    /**
     * Runs once, with the same guard as showNotification. It creates a high-importance channel and
     * makes the service foreground with the ride notification, id 9999; builderOreo is kept so the
     * timer can update that same notification.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void showNotificationOreo() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                Intent intent = new Intent(this, MainActivity.class);
                intent.setAction(Long.toString(System.currentTimeMillis()));
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

                NotificationChannel channel = new NotificationChannel("skitracker_01", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);

                startForeground(9999, (builderOreo = new Notification.Builder(getApplicationContext(), "skitracker_01")
                        .setContentTitle(String.format(getResources().getString(R.string.notification_text), MetricUtils.convertSecondsToHMmSs(Math.round(CurrentRide.get().totalMilliseconds / 1000f)), MetricUtils.getDistanceValue((float) CurrentRide.get().totalDistance / 1000f), MetricUtils.getDistanceUnitSymbol()))
                        .setSmallIcon(R.mipmap.icn_notification)
                        .setAutoCancel(true)
                        .setOngoing(true)
                        .setContentIntent(pendingIntent)
                        .setOnlyAlertOnce(true)
                        .setVisibility(Notification.VISIBILITY_PUBLIC))
                        .build());
                // Posting under the same id replaces the notification that startForeground showed.
                notificationManager.notify(9999, builderOreo.build());
            }
        }
    }

    /**
     * Leaves foreground, removing its notification, and stops the service; the service is
     * destroyed once no client stays bound.
     */
    public void stopServiceAndNotification() {
        stopForeground(true);
        stopSelf();
    }

    public float getCurrentSpeed() {
        return CurrentRide.get().currentSpeed;
    }

    /**
     * Once bound, the heart-rate service is initialized and connected to the saved address;
     * onServiceDisconnected clears the reference, so initSensors and onLocationChanged skip it.
     */
    private final ServiceConnection mServiceConnectionHeartRate = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBluetoothLeServiceHeartRate = ((BluetoothLeService.LocalBinder) service)
                    .getService();
            mBluetoothLeServiceHeartRate.initialize();
            mBluetoothLeServiceHeartRate.connect(DataSingleton.get().getHeartRateDeviceAddress(), BluetoothLeService.TYPE_HEART_RATE);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBluetoothLeServiceHeartRate = null;
        }
    };

    /**
     * Same pattern as the heart-rate connection, for the saved cadence sensor address.
     */
    private final ServiceConnection mServiceConnectionCadence = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBluetoothLeServiceCadence = ((BluetoothLeService.LocalBinder) service)
                    .getService();
            mBluetoothLeServiceCadence.initialize();
            mBluetoothLeServiceCadence.connect(DataSingleton.get().getCadenceDeviceAddress(), BluetoothLeService.TYPE_CADENCE);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBluetoothLeServiceCadence = null;
        }
    };

    /**
     * Scans the characteristics of every service and keeps those matching the heart-rate or
     * cadence measurement UUID in the fields that startReadingData uses. With several matches the
     * last one wins, and a null list changes nothing.
     */
    private void displayGattServices(List<BluetoothGattService> gattServices) {
        if (gattServices == null) {
            return;
        }

        for (BluetoothGattService gattService : gattServices) {
            // Record the heart rate and cadence measurement characteristics if the service has them
            List<BluetoothGattCharacteristic> gattCharacteristics =
                    gattService.getCharacteristics();

            // Loops through available Characteristics and saves them to global variables
            for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {

                // get characteristic when UUID matches the heart rate or cadence measurement UUID
                if (gattCharacteristic.getUuid().toString().equals(SampleGattAttributes.HEART_RATE_MEASUREMENT)) {
                    mHeartRateCharacteristic = gattCharacteristic;
                }else if (gattCharacteristic.getUuid().toString().equals(SampleGattAttributes.CADENCE_MEASUREMENT)) {
                    mCadenceCharacteristic = gattCharacteristic;
                }
            }
        }
    }

    /**
     * Receives the Bluetooth LE service broadcasts. When the sensor type extra is missing it
     * defaults to heart rate, so an untyped broadcast is treated as a heart-rate one.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int sensorType = intent.getIntExtra("co.bikecomputer.bluetooth.le.SENSOR_TYPE", BluetoothLeService.TYPE_HEART_RATE);

            final String action = intent.getAction();
            // Connect and disconnect broadcasts drive the connected flags that onLocationChanged
            // uses for its retries.
            if ("co.bikecomputer.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                if(sensorType == BluetoothLeService.TYPE_HEART_RATE) {
                    heartRateConnected = true;
                } else if(sensorType == BluetoothLeService.TYPE_CADENCE){
                    cadenceConnected = true;
                }
            } else if ("co.bikecomputer.bluetooth.le.ACTION_GATT_DISCONNECTED"
                    .equals(action)) {
                if(sensorType == BluetoothLeService.TYPE_HEART_RATE) {
                    heartRateConnected = false;
                } else if(sensorType == BluetoothLeService.TYPE_CADENCE){
                    cadenceConnected = false;
                }
            } else if ("co.bikecomputer.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
                    .equals(action)) {
                // After discovery, the matching characteristics are stored first, and then reading
                // and notifications start for that sensor.
                if(sensorType == BluetoothLeService.TYPE_HEART_RATE) {
                    displayGattServices(mBluetoothLeServiceHeartRate.getSupportedGattServices(sensorType));
                } else if (sensorType == BluetoothLeService.TYPE_CADENCE){
                    displayGattServices(mBluetoothLeServiceCadence.getSupportedGattServices(sensorType));
                }
                startReadingData(sensorType);
            } else if ("co.bikecomputer.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {

                // Sensor data is dropped unless recording.
                if (recordingState != IServiceCommunication.STATE_RECORDING) return;

                // Parse errors and any other exception in this block are caught and ignored, so a
                // bad packet only skips that one reading.
                try {

                    if(sensorType == BluetoothLeService.TYPE_HEART_RATE) {
                        // Heart-rate data arrives as a decimal string of beats per minute.
                        String data = intent.getStringExtra("co.bikecomputer.bluetooth.le.EXTRA_DATA");
                        int currentBPM = Integer.parseInt(data);
                        CurrentRide.get().handleHeartRate(currentBPM);
                        // 2 = heart rate
                        activity.textChanged(2, String.valueOf(currentBPM));
                    } else if (sensorType == BluetoothLeService.TYPE_CADENCE) {
                        String data = intent.getStringExtra("co.bikecomputer.bluetooth.le.EXTRA_DATA");

                        // Cadence data arrives as the cumulative crank revolutions and the last
                        // crank event time, comma-separated, for example "152,30720".
                        String[] values = data.split(",");
                        int newCumulative = Integer.parseInt(values[0]);
                        long lastCrankEvent = Long.parseLong(values[1]);

                        // A previous value of -1 means there is no baseline yet, so the first
                        // reading after start or after a reset only seeds the counters below.
                        if (CurrentRide.get().prevCrankRevolutionCount >= 0 && CurrentRide.get().prevCrankRevolutionTime >= 0) {
                            long timeDiff = lastCrankEvent - CurrentRide.get().prevCrankRevolutionTime;
                            int revDiff = newCumulative - CurrentRide.get().prevCrankRevolutionCount;

                            float millisPerRev;

                            // Example: 2 new revolutions over 1024 ticks (one second) give 1024 ×
                            // 1000 / 1024 / 2 = 500 ms per revolution, which makes 60000 / 500 =
                            // 120 rpm; no new revolutions give 0, which the check below discards.
                            if (revDiff == 0)
                                millisPerRev = 0.0f;
                            else
                                // The crank event time is given in 1/1024 s.
                                millisPerRev = timeDiff * 1000f / 1024 / revDiff;
                            // discard readings without new crank revolutions and readings of
                            // 240 ms per revolution or less (250 rpm and above)
                            if (millisPerRev <= 240) {
                                // Returning here also leaves the previous count and time
                                // unchanged, so the next reading is measured from the last
                                // accepted one; a negative time difference lands here too.
                                return;
                            }

                            // Records the ride second of this reading, so the timer can reset
                            // cadence after more than 5 quiet seconds.
                            CurrentRide.get().timeLastCadenceReading = Math.round(CurrentRide.get().totalMilliseconds / 1000f);
                            CurrentRide.get().currentCadence = (int) (60000.0f / millisPerRev);

                            if (CurrentRide.get().maxCadence < CurrentRide.get().currentCadence) {
                                CurrentRide.get().maxCadence = CurrentRide.get().currentCadence;

                                if (activity != null) {
                                    // 17 = max cadence
                                    activity.textChanged(17, String.valueOf(CurrentRide.get().maxCadence));
                                }

                            }

                            // A zero cadence never becomes the minimum, and a minCadence of 0
                            // means none is set yet.
                            if (CurrentRide.get().currentCadence > 0 && (CurrentRide.get().minCadence == 0 || CurrentRide.get().minCadence > CurrentRide.get().currentCadence)) {
                                CurrentRide.get().minCadence = CurrentRide.get().currentCadence;
                            }

                            // Count and sum feed the average shown below; for example, a sum of
                            // 360 over 3 readings gives 120, and integer division drops any
                            // remainder.
                            CurrentRide.get().cadenceCount++;
                            CurrentRide.get().cadenceSum = CurrentRide.get().cadenceSum + CurrentRide.get().currentCadence;
                        }


                        // Saved after every reading that was not discarded, including the one that
                        // only seeds the baseline.
                        CurrentRide.get().prevCrankRevolutionCount = newCumulative;
                        CurrentRide.get().prevCrankRevolutionTime = lastCrankEvent;

                        if(activity != null) {
                            int avgCadence = (CurrentRide.get().cadenceCount != 0) ? (CurrentRide.get().cadenceSum / CurrentRide.get().cadenceCount) : 0;

                            // 10 = cadence, 16 = average cadence
                            activity.textChanged(10, String.valueOf(CurrentRide.get().currentCadence));
                            activity.textChanged(16, String.valueOf(avgCadence));
                        }
                    }

                } catch (Exception e) {}
            }
        }
    };

    /**
     * Filled by displayGattServices and used by startReadingData.
     */
    private BluetoothGattCharacteristic mHeartRateCharacteristic;
    private BluetoothGattCharacteristic mCadenceCharacteristic;

    /**
     * The characteristic that currently has notifications on, per sensor, so it can be turned off
     * before a new read.
     */
    private BluetoothGattCharacteristic mNotifyCharacteristicHeartRate;
    private BluetoothGattCharacteristic mNotifyCharacteristicCadence;

    /**
     * Set by the service connections; null until bound and again after a disconnect.
     */
    private BluetoothLeService mBluetoothLeServiceHeartRate;
    private BluetoothLeService mBluetoothLeServiceCadence;

    /**
     * Reads the stored characteristic once and enables notifications on it, first turning off any
     * notification left on from an earlier discovery; nothing happens if discovery found no
     * matching characteristic.
     */
    private void startReadingData( int sensorType) {

        if(sensorType == BluetoothLeService.TYPE_HEART_RATE) {
            if (mHeartRateCharacteristic != null) {
                final int charaProp = mHeartRateCharacteristic.getProperties();
                if ((charaProp | BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                    // If there is an active notification on a characteristic, clear
                    // it first so it doesn't update the data field on the user interface.
                    if (mNotifyCharacteristicHeartRate != null) {
                        mBluetoothLeServiceHeartRate.setCharacteristicNotification(
                                mNotifyCharacteristicHeartRate, false);
                        mNotifyCharacteristicHeartRate = null;
                    }
                    mBluetoothLeServiceHeartRate.readCharacteristic(mHeartRateCharacteristic);
                }
                if ((charaProp | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    mNotifyCharacteristicHeartRate = mHeartRateCharacteristic;
                    mBluetoothLeServiceHeartRate.setCharacteristicNotification(
                            mHeartRateCharacteristic, true);
                }
            }
        } else if (sensorType == BluetoothLeService.TYPE_CADENCE) {
            if (mCadenceCharacteristic != null) {
                final int charaProp = mCadenceCharacteristic.getProperties();
                if ((charaProp | BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                    // If there is an active notification on a characteristic, clear
                    // it first so it doesn't update the data field on the user interface.
                    if (mNotifyCharacteristicCadence != null) {
                        mBluetoothLeServiceCadence.setCharacteristicNotification(
                                mNotifyCharacteristicCadence, false);
                        mNotifyCharacteristicCadence = null;
                    }
                    mBluetoothLeServiceCadence.readCharacteristic(mCadenceCharacteristic);
                }
                if ((charaProp | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    mNotifyCharacteristicCadence = mCadenceCharacteristic;
                    mBluetoothLeServiceCadence.setCharacteristicNotification(
                            mCadenceCharacteristic, true);
                }
            }
        }
    }


    /**
     * Timer state: startTimer replaces the handler and runnable, and stopTimer clears the handler.
     */
    private Handler handler;
    private Runnable runnable;

    /**
     * Wall-clock time of the previous tick; each tick adds the gap to totalMilliseconds, so time
     * still counts when ticks run late.
     */
    private long prevTime;

    /**
     * Removes any pending tick before restarting, so only one tick chain runs; prevTime is reset
     * so that time spent stopped is not counted.
     */
    private void startTimer() {
        // stop timer if already started
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }

        prevTime = System.currentTimeMillis();

        handler = new Handler();
        runnable = new Runnable() {

            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // Time keeps adding up during auto-pause; leaving auto-pause restores the saved
                // value, which drops the paused stretch.
                CurrentRide.get().totalMilliseconds += (now - prevTime);
                prevTime = now;
                // Rounded to whole seconds, for example 14499 ms gives 14 and 14500 gives 15; this
                // value drives all the interval checks below.
                int seconds = Math.round(CurrentRide.get().totalMilliseconds / 1000f);

                // A tick that finds the ride paused updates the notification once and does not
                // reschedule, which ends the chain.
                if (recordingState == IServiceCommunication.STATE_PAUSED)
                    updateNotificationText(seconds, true);

                // the timer keeps running only while recording
                if (recordingState == IServiceCommunication.STATE_RECORDING) {
                    if (!CurrentRide.get().autoPaused && activity != null)
                        // 4 = timer
                        activity.textChanged(4, MetricUtils.convertSecondsToHMmSs(seconds));
                    // The notification title is refreshed on every tick while recording.
                    updateNotificationText(seconds, false);

                    // calculate autopausing
                    if (DataSingleton.get().isAutoPause() && seconds > 10) {
                        // With ticks every 100 ms, a second divisible by 5 lasts about ten ticks;
                        // the flag lets the auto-pause check run on the first of them only, while
                        // the later ones reschedule and skip the rest of the tick. Ticks in other
                        // seconds clear the flag. The check itself needs the auto-pause setting on
                        // and more than 10 s of ride time.
                        if (seconds % 5 == 0) {
                            if(intervalCheckAutopause) {
                                handler.postDelayed(this, 100);
                                return;
                            }
                            intervalCheckAutopause = true;
                            // On the first check the current location is compared with itself,
                            // which gives a distance of zero.
                            if(CurrentRide.get().previousLocation == null)
                                CurrentRide.get().previousLocation = CurrentRide.get().currentLocation;

                            double distance = 0;
                            if(CurrentRide.get().currentLocation != null && CurrentRide.get().previousLocation != null) {
                                distance = MetricUtils.distance(CurrentRide.get().previousLocation.getLatitude(), CurrentRide.get().previousLocation.getLongitude(), CurrentRide.get().currentLocation.getLatitude(), CurrentRide.get().currentLocation.getLongitude());
                            }

                            // Moving less than 5 between checks five seconds apart auto-pauses the
                            // ride, unless the device is tilted, and saves the total time at that
                            // moment.
                            if (distance < 5.0) {
                                if (!CurrentRide.get().autoPaused && CurrentRide.get().millisPassedInAngle == 0) {
                                    CurrentRide.get().autoPausedMilliseconds = CurrentRide.get().totalMilliseconds;
                                    CurrentRide.get().autoPaused = true;

                                    if (activity != null) {
                                        activity.autoPause(CurrentRide.get().autoPaused);
                                    }
                                }
                            } else {
                                // On movement the ride leaves auto-pause and total time is set
                                // back to the saved value; for example, a saved 60000 with the
                                // clock at 75000 gives 60000 again.
                                if (activity != null) {
                                    activity.changeSpeedColor();
                                }
                                if (CurrentRide.get().autoPaused) {
                                    CurrentRide.get().totalMilliseconds = CurrentRide.get().autoPausedMilliseconds;
                                }
                                CurrentRide.get().autoPaused = false;
                            }
                            // The current location becomes the baseline for the next check five
                            // seconds later.
                            CurrentRide.get().previousLocation = CurrentRide.get().currentLocation;
                        } else {
                            intervalCheckAutopause = false;
                        }
                    }

                    // reset cadence values if nothing has been received lately
                    if (CurrentRide.get().timeLastCadenceReading >= 0 && (CurrentRide.get().timeLastCadenceReading + 5) < seconds) {
                        CurrentRide.get().prevCrankRevolutionCount = -1;
                        CurrentRide.get().prevCrankRevolutionTime = -1;
                        CurrentRide.get().timeLastCadenceReading = -1;
                        CurrentRide.get().currentCadence = 0;
                    }

                    // Average speed is total distance over total seconds, shown once the distance
                    // reaches 100; for example, 3000 over 600 s gives 5 per second before
                    // convertSpeed. The second lasts about ten ticks, so this can run several
                    // times within it.
                    if (seconds % 15 == 0 && !CurrentRide.get().autoPaused) {
                        if (seconds != 0 && CurrentRide.get().totalDistance >= 100) {
                            float avgSpeed = MetricUtils.convertSpeed((float) (CurrentRide.get().totalDistance / seconds));
                            if (activity != null) {
                                // 6 = average speed
                                activity.textChanged(6, String.format(Locale.US, "%.1f", avgSpeed));
                            }
                        }
                    }

                    // Calories are recalculated once more than 10 s have passed since the last
                    // time, for example at 11, 22 and 33.
                    if (seconds - lastTimeCalories > 10 && !CurrentRide.get().autoPaused) {
                        lastTimeCalories = seconds;

                        CurrentRide.get().calculateCalories();
                        if (activity != null) {
                            // 19 = calories
                            activity.textChanged(19, String.valueOf((int)CurrentRide.get().calories));
                        }
                    }

                    // The first temperature request goes out while temperatureRequested is false;
                    // after that, one request per 900 s.
                    if (!CurrentRide.get().temperatureRequested) {
                        CurrentRide.get().getTemperature(activity);
                    } else if (seconds % 900 == 0 && seconds != lastTimeTemperature) {
                        // Every 15 minutes, once in that second although the timer ticks ten times.
                        lastTimeTemperature = seconds;
                        CurrentRide.get().getTemperature(activity);
                    }

                    // The snapshot is refreshed on every recording tick, so a recreated service
                    // resumes from the latest recorded tick.
                    if (displayValues == null) {
                        displayValues = new DisplayValues();
                    }

                    displayValues.setTotalMilliseconds(CurrentRide.get().totalMilliseconds);
                    displayValues.setCalories(CurrentRide.get().calories);
                    displayValues.setMaxSpeed(CurrentRide.get().maxSpeed);
                    displayValues.setCurrentElevation((int)CurrentRide.get().currentElevation);
                    displayValues.setMinElevation(CurrentRide.get().minElevation);
                    displayValues.setMaxElevation(CurrentRide.get().maxElevation);
                    displayValues.setTotalHeartRate(CurrentRide.get().totalHeartRate);
                    displayValues.setHeartCount(CurrentRide.get().heartCount);
                    displayValues.setCurrentTemperature(CurrentRide.get().currentTemperature);
                    displayValues.setMinTemperature(CurrentRide.get().minTemperature);
                    displayValues.setMaxTemperature(CurrentRide.get().maxTemperature);
                    displayValues.setTempCount(CurrentRide.get().tempCount);
                    displayValues.setTotalTemperature(CurrentRide.get().totalTemperature);
                    displayValues.setTotalDistance(CurrentRide.get().totalDistance);
                    displayValues.setElevationGain(CurrentRide.get().elevationGain);
                    displayValues.setElevationLoss(CurrentRide.get().elevationLoss);

                    displayValues.setCurrentHeartRate(CurrentRide.get().currentHeartRate);
                    displayValues.setMinHeartRate(CurrentRide.get().minHeartRate);
                    displayValues.setMaxHeartRate(CurrentRide.get().maxHeartRate);

                    displayValues.setMaxCadence(CurrentRide.get().maxCadence);
                    displayValues.setMinCadence(CurrentRide.get().minCadence);
                    displayValues.setCadenceCount(CurrentRide.get().cadenceCount);
                    displayValues.setCurrentCadence(CurrentRide.get().currentCadence);
                    displayValues.setCadenceSum(CurrentRide.get().cadenceSum);

                    DataSingleton.get().storeDisplayValues(displayValues);

                    // Rescheduling only here keeps the timer alive only while recording.
                    handler.postDelayed(this, 100);
                }
            }
        };

        handler.postDelayed(runnable, 100);
    }

    /**
     * Removes the pending tick; a later startTimer creates a new handler and a new tick chain.
     */
    private void stopTimer() {

        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }


    /**
     * Rewrites the ride notification's title and paused text through the builder for the running
     * platform and reposts it under id 9999. Passing -1 seconds keeps the current title, and
     * nothing happens if that builder was never built.
     */
    private void updateNotificationText(int seconds, boolean paused) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (builderOreo != null) {
                if (seconds != -1) {
                    builderOreo.setContentTitle(String.format(getResources().getString(R.string.notification_text), MetricUtils.convertSecondsToHMmSs(seconds), MetricUtils.getDistanceValue((float) CurrentRide.get().totalDistance / 1000f), MetricUtils.getDistanceUnitSymbol()));
                }
                if (paused) {
                    builderOreo.setContentText(getResources().getString(R.string.paused));
                } else {
                    builderOreo.setContentText("");
                }
                notificationManager.notify(9999, builderOreo.build());
            }
        } else {
            if (builder != null) {
                if (seconds != -1) {
                    builder.setContentTitle(String.format(getResources().getString(R.string.notification_text), MetricUtils.convertSecondsToHMmSs(seconds), MetricUtils.getDistanceValue((float) CurrentRide.get().totalDistance / 1000f), MetricUtils.getDistanceUnitSymbol()));
                }
                if (paused) {
                    builder.setContentText(getResources().getString(R.string.paused));
                } else {
                    builder.setContentText("");
                }
                notificationManager.notify(9999, builder.build());
            }
        }
    }

    /**
     * Pairing ANT+ heart-rate monitor
     */
    AsyncScanController<AntPlusHeartRatePcc> hrScanCtrl;
    /**
     * Access handle from the last ANT+ device request; handleAntReset and onDestroy close it.
     */
    protected PccReleaseHandle<AntPlusHeartRatePcc> releaseHandle = null;
    /**
     * Set when access succeeds; subscribeToHrEvents uses it.
     */
    AntPlusHeartRatePcc hrPcc = null;
    /**
     * Limits the auto-pause check to one tick per fifth second; see the timer.
     */
    private boolean intervalCheckAutopause = false;

    /**
     * Starts an ANT+ scan, and on a search result, while the controller still exists, requests
     * access to the device passed in. A timeout shows a toast and keeps the controller; any other
     * result goes to base_IPluginAccessResultReceiver and clears the controller.
     */
    protected void requestConnectToANT(final AsyncScanController.AsyncScanResultDeviceInfo asyncScanResultDeviceInfo) {

        hrScanCtrl = AntPlusHeartRatePcc.requestAsyncScanController(this,
                0, new AsyncScanController.IAsyncScanResultReceiver() {
                    @Override
                    public void onSearchResult(AsyncScanController.AsyncScanResultDeviceInfo deviceInfo) {
                        if (hrScanCtrl != null) {
                            releaseHandle = hrScanCtrl.requestDeviceAccess(asyncScanResultDeviceInfo,
                                    new AntPluginPcc.IPluginAccessResultReceiver<AntPlusHeartRatePcc>() {
                                        @Override
                                        public void onResultReceived(AntPlusHeartRatePcc result,
                                                                     RequestAccessResult resultCode, DeviceState initialDeviceState) {
                                            if (resultCode != RequestAccessResult.SEARCH_TIMEOUT) {
                                                base_IPluginAccessResultReceiver.onResultReceived(result, resultCode, initialDeviceState);
                                                hrScanCtrl = null;
                                            } else {
                                                Toast.makeText(LocationService.this, "Timed out attempting to connect, try again",
                                                        Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }, base_IDeviceStateChangeReceiver);

                        }
                    }

                    @Override
                    public void onSearchStopped(RequestAccessResult reason) {
                        // A stopped search goes to the same receiver as an access result with no
                        // device and a dead state.
                        base_IPluginAccessResultReceiver.onResultReceived(null, reason, DeviceState.DEAD);
                    }
                });
    }

    /**
     * Closes any scan and releases the previous device, so a new request starts from nothing.
     */
    protected void handleAntReset() {
        if (hrScanCtrl != null) {
            hrScanCtrl.closeScanController();
            hrScanCtrl = null;
        }
        if (releaseHandle != null) {
            releaseHandle.close();
        }
    }

    /**
     * Only success and a missing adapter are acted on; other results leave hrPcc unchanged.
     */
    AntPluginPcc.IPluginAccessResultReceiver<AntPlusHeartRatePcc> base_IPluginAccessResultReceiver =
            new AntPluginPcc.IPluginAccessResultReceiver<AntPlusHeartRatePcc>() {
                @Override
                public void onResultReceived(AntPlusHeartRatePcc result, RequestAccessResult resultCode,
                                             DeviceState initialDeviceState) {
                    switch (resultCode) {
                        case SUCCESS:
                            hrPcc = result;
                            subscribeToHrEvents();
                            break;
                        case ADAPTER_NOT_DETECTED:
                            Toast.makeText(LocationService.this, "ANT Adapter Not Available. Built-in ANT hardware or external adapter required.",
                                    Toast.LENGTH_SHORT).show();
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
            new AntPluginPcc
                    .IDeviceStateChangeReceiver() {
                @Override
                public void onDeviceStateChange(final DeviceState newDeviceState) {

                }
            };

    /**
     * Ride seconds of the last calorie and temperature updates; resetValues sets both to zero for
     * a new ride.
     */
    int lastTimeCalories = 0;
    int lastTimeTemperature = 0;

    /**
     * Needs hrPcc to be set first. Every computed heart rate goes to CurrentRide even when not
     * recording; only the display update waits for recording.
     */
    public void subscribeToHrEvents() {
        hrPcc.subscribeHeartRateDataEvent(new AntPlusHeartRatePcc.IHeartRateDataReceiver() {
            @Override
            public void onNewHeartRateData(final long estTimestamp, EnumSet<EventFlag> eventFlags,
                                           final int computedHeartRate, final long heartBeatCount,
                                           final BigDecimal heartBeatEventTime, final AntPlusHeartRatePcc.DataState dataState) {

                String text = String.valueOf(computedHeartRate);

                if (AntPlusHeartRatePcc.DataState.ZERO_DETECTED.equals(dataState)) {
                }

                text += "";

                CurrentRide.get().handleHeartRate(computedHeartRate);

                if (recordingState == IServiceCommunication.STATE_RECORDING && activity != null) {
                    // 2 = heart rate
                    activity.textChanged(2, text);
                }

            }
        });
    }

    public boolean isAutoPaused() {
        return CurrentRide.get().autoPaused;
    }

    public boolean isHasPressureSensor() {
        return hasPressureSensor;
    }

    /**
     * Clears the ride totals and the per-ride flags, so the next ride requests elevation
     * correction again and restarts calorie and temperature timing from zero.
     */
    public void resetValues() {
        CurrentRide.get().resetValues();
        pressureRequestSent = false;
        lastTimeCalories = 0;
        lastTimeTemperature = 0;
    }
}
