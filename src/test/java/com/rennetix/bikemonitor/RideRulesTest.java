/*
 * Tests of the thresholds behind the ride jobs: which fixes count toward distance and speed, what
 * auto-pause takes as standing or moving, when a fall raises the alarm, how cadence is worked out
 * from crank data, what Keep Me Safe needs, how often the weather is fetched, screen-on, and the
 * saved layout. ride() gives a LocationService that is recording with no activity, and it restarts
 * the service when called again. start() brings up MainActivity as RideJobsTest does. The clock is
 * driven frame by frame with the helpers and freshState of RideJobsTest, so all asserted times are
 * sums of those steps.
 */
package com.rennetix.bikemonitor;

import static com.rennetix.bikemonitor.RideJobsTest.addSensor;
import static com.rennetix.bikemonitor.RideJobsTest.click;
import static com.rennetix.bikemonitor.RideJobsTest.find;
import static com.rennetix.bikemonitor.RideJobsTest.idle;
import static com.rennetix.bikemonitor.RideJobsTest.sense;
import static com.rennetix.bikemonitor.RideJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.rennetix.AppTestBase;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.interfaces.IServiceCommunication;
import com.rennetix.models.Contact;
import com.rennetix.models.FitnessItem;
import com.rennetix.sensors.SampleGattAttributes;
import com.rennetix.pro.PaywallDialogFragment;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.MetricSwitchUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.UUID;

/** The rules the ride jobs rest on, run through LocationService (clock as in RideJobsTest) and the main display. */
@Config(instrumentedPackages = "com.rennetix.bikemonitor.LocationService")
public class RideRulesTest extends AppTestBase {
    /**
     * Set only by start(); ride() leaves it null.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The service from ride() or start(), paused in closeApp so it stops recording after the test.
     */
    private LocationService service;

    @Before
    public void newRide() throws Exception {
        RideJobsTest.freshState();
    }

    @After
    public void closeApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (service != null) {
            // Pausing keeps a service that is still recording from taking more fixes or sensor
            // readings into the next test.
            service.setRecordingState(IServiceCommunication.STATE_PAUSED);
        }
    }

    /** A fresh ride: LocationService started and recording, with no screen bound. */
    private LocationService ride() {
        // A second call pauses and destroys the previous service first, so the repeated calls in
        // fallAlarms each begin a new ride.
        if (service != null) {
            service.setRecordingState(IServiceCommunication.STATE_PAUSED);
            service.onDestroy();
        }
        CurrentRide.instance = null;
        grantLocation();
        waitForToken();
        service = startLocationService();
        service.onStartCommand(new Intent(app(), LocationService.class), 0, 1);
        // Recording is set on the service directly, since there is no screen to press record on.
        service.setRecordingState(IServiceCommunication.STATE_RECORDING);
        return service;
    }

    private MainActivity start() {
        // A second call replaces the running activity, as in
        // theSavedLayoutIsLoadedAtTheStartOnlyWhilePremium.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        grantLocation();
        waitForToken();
        service = startLocationService();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        service.onStartCommand(new Intent(app(), LocationService.class), 0, 1);
        idle(100);
        return controller.get();
    }

    private static void fix(double lat, float speed, float accuracy) {
        // A GPS fix at the fixed longitude 15.97, stamped with the looper clock, delivered through
        // the LocationManager shadow. The 16 ms idle lets the service handle it.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(15.97);
        location.setSpeed(speed);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle(16);
    }

    /** Latitude degrees for a step north of the given metres. */
    private static double north(double metres) {
        // Arc length over the earth's radius gives radians, which are turned into degrees: 40 m is
        // about 0.0003597°.
        return metres / 6371000 * 180 / Math.PI;
    }

    @Test
    public void distanceAndSpeedComeFromGoodFixesWhileRecording() {
        LocationService service = ride();
        // While paused, a good fix stores nothing.
        service.setRecordingState(IServiceCommunication.STATE_PAUSED);
        fix(45.8, 5, 5);
        assertEquals(0, FitnessItem.count(FitnessItem.class));

        service.setRecordingState(IServiceCommunication.STATE_RECORDING);
        double lat = 45.8;
        fix(lat, 5, 5);
        fix(lat += north(40), 5, 5);
        assertEquals(2, FitnessItem.count(FitnessItem.class));
        assertEquals(40, CurrentRide.get().totalDistance, 0.01);
        // Two fixes 40 m apart give 40 m of distance, and the current speed is the fix's 5 m/s in
        // km/h, 18.
        assertEquals(18f, CurrentRide.get().currentSpeed, 1e-4);

        // 30 m accuracy or worse: not used
        fix(lat + north(20), 5, 30);
        // a jump of 1 km or more is a bad fix: the position moves there, nothing is counted
        fix(lat += north(1500), 5, 5);
        assertEquals(2, FitnessItem.count(FitnessItem.class));
        assertEquals(40, CurrentRide.get().totalDistance, 0.01);

        fix(lat += north(40), 10, 5);
        assertEquals(80, CurrentRide.get().totalDistance, 0.01);
        // 10 m/s is 36 km/h, the new maximum.
        assertEquals(36f, CurrentRide.get().maxSpeed, 1e-4);
        // Switching the unit changes how the next current speed is given, while the maximum
        // already stored stays at 36.
        DataSingleton.get().switchKilometers();
        fix(lat + north(10), 4, 5);
        assertEquals(9f, CurrentRide.get().currentSpeed, 1e-4);
        assertEquals(36f, CurrentRide.get().maxSpeed, 1e-4);
    }

    @Test
    public void autoPauseTakesUnderFiveMetresInFiveSecondsAsStandingAndThreeMetresAsMovingOn() {
        ride();
        double lat = 45.8;
        for (int i = 0; i < 12; i++) {
            // Each step takes 1 s, 16 ms in fix plus 984 here, and covers 6 m, so the rider is
            // plainly moving.
            fix(lat += north(6), 6, 5);
            idle(984);
        }
        // standing still with the setting off: the clock runs on
        for (int i = 0; i < 10; i++) {
            fix(lat, 0, 5);
            idle(984);
        }
        assertFalse(CurrentRide.get().autoPaused);

        // From here on, 10 s at one spot is enough to auto-pause.
        DataSingleton.get().switchAutoPause();
        for (int i = 0; i < 10; i++) {
            fix(lat, 0, 5);
            idle(984);
        }
        assertTrue(CurrentRide.get().autoPaused);
        long pausedAt = CurrentRide.get().autoPausedMilliseconds;

        // 2 m over the last three fixes is not moving on, 3.5 m is; the time stood still is dropped
        fix(lat += north(1), 1, 5);
        fix(lat += north(1), 1, 5);
        // The 3 s stood here while paused must not reach the ride time.
        idle(3000);
        assertTrue(CurrentRide.get().autoPaused);
        fix(lat += north(1.5), 1.5f, 5);
        assertFalse(CurrentRide.get().autoPaused);
        // The ride time is back where it was when the pause began, within 100 ms.
        assertEquals(pausedAt, CurrentRide.get().totalMilliseconds, 100);

        // 6 m in 5 s is moving, 4 m is standing
        for (int i = 0; i < 10; i++) {
            fix(lat += north(1.2), 1.2f, 5);
            idle(984);
        }
        assertFalse(CurrentRide.get().autoPaused);
        for (int i = 0; i < 10; i++) {
            fix(lat += north(0.8), 0.8f, 5);
            idle(984);
        }
        assertTrue(CurrentRide.get().autoPaused);
    }

    /** Whether a ride with Keep Me Safe on, left in the background, raises the fall alarm. */
    private boolean fallAlarms(Sensor accelerometer, float topSpeed, float lastSpeed, float sideways, int seconds) {
        // Each call starts a new ride in the background, rides at topSpeed, stops at lastSpeed 1 s
        // later, then tilts for the given number of seconds after an upright reading.
        ride().setAppInBackground(true);
        fix(45.8, topSpeed, 5);
        idle(1000);
        fix(45.8 + north(2), lastSpeed, 5);
        sense(accelerometer, 0);
        for (int i = 0; i < seconds; i++) {
            idle(1000);
            sense(accelerometer, sideways);
        }
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The fall alarm is posted as notification 10, which is cancelled so the next call starts
        // without it.
        Notification alarm = shadowOf(notifications).getNotification(10);
        notifications.cancel(10);
        // a notification without a channel is never shown
        return alarm != null && alarm.getChannelId() != null && notifications.getNotificationChannel(alarm.getChannelId()) != null;
    }

    @Test
    public void aFallIsATiltOverFortyFiveDegreesHeldTenSecondsAfterSpeedDropsBelowEight() {
        Contact contact = new Contact();
        contact.setPhone("+385911234567");
        contact.save();
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        // the alarm tone (raw/alarm), long enough not to come round again in the test
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        LocationService.setKeepMeSafe(true);
        // a ride's first reading, already tilted eleven seconds in, has been held for no time
        ride().setAppInBackground(true);
        fix(45.8, 5, 5);
        idle(11000);
        // The first accelerometer reading arrives already tilted, after 11 s of riding.
        fix(45.8 + north(2), 0, 5);
        sense(accelerometer, 9.81f);
        assertNull(shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10));
        // 1 g sideways is 90 degrees, 4.36 m/s2 is 40
        assertFalse(fallAlarms(accelerometer, 5, 0, 9.81f, 9));
        assertFalse(fallAlarms(accelerometer, 5, 0, 4.36f, 11));
        assertFalse(fallAlarms(accelerometer, 5, 2.5f, 9.81f, 11));
        assertFalse(fallAlarms(accelerometer, 2, 0, 9.81f, 11));
        LocationService.setKeepMeSafe(false);
        assertFalse(fallAlarms(accelerometer, 5, 0, 9.81f, 11));
        LocationService.setKeepMeSafe(true);
        // All conditions met: 5 m/s (18 km/h) dropping to 0, 90° of tilt held 11 s.
        assertTrue(fallAlarms(accelerometer, 5, 0, 9.81f, 11));

        // in the background the message goes once the safety interval has passed, unless cancelled
        idle(29000);
        assertTrue(server.kmsMessages().isEmpty());
        idle(1500);
        waitUntil("the emergency message", () -> server.kmsMessages().size() == 1);
        assertTrue(fallAlarms(accelerometer, 5, 0, 9.81f, 11));
        // A new alarm that is then cancelled sends no second message, even after the full
        // interval.
        LocationService.setSmsCancelled(true);
        idle(31000);
        assertEquals(1, server.kmsMessages().size());
    }

    /** A CSC measurement with wheel and crank data: crank revolutions and the time of the last one. */
    private static void crank(BluetoothGatt gatt, int revolutions, int time) {
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(
                UUID.fromString(SampleGattAttributes.CADENCE_MEASUREMENT), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // A standard CSC measurement. Flags 3 mean wheel and crank data are present; then come a
        // 32-bit wheel count and a 16-bit wheel time (filler 9s), then the 16-bit crank count and
        // crank time, both little-endian.
        measurement.setValue(new byte[]{3, 9, 9, 9, 9, 9, 9, (byte) revolutions, (byte) (revolutions >> 8), (byte) time, (byte) (time >> 8)});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement);
        idle(16);
    }

    @Test
    public void cadenceIsCrankRevolutionsOverTimeWithTooFastAndStaleReadingsLeftOut() {
        BluetoothAdapter adapter = RideJobsTest.bluetooth();
        DataSingleton.get().setCadenceDeviceAddress("00:11:22:33:44:66");
        // Cadence is turned on before the ride starts, so the service connects to the sensor; the
        // idle below gives it time to.
        DataSingleton.get().switchCadence();
        ride();
        idle(100);
        BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice("00:11:22:33:44:66")).getBluetoothGatts().get(0);
        // the first reading only sets the baseline; the crank time counts in 1/1024 s
        crank(gatt, 100, 10000);
        assertEquals(0, CurrentRide.get().currentCadence);
        // 195 ms a revolution (307 rpm) is taken as a bad reading
        crank(gatt, 101, 10200);
        assertEquals(0, CurrentRide.get().currentCadence);
        crank(gatt, 102, 11024);
        // Measured from the baseline, not the rejected reading: 2 revolutions in 1024/1024 s is
        // 120 rpm.
        assertEquals(120, CurrentRide.get().currentCadence);
        // no reading for over 5 s: the cadence is 0 again, its maximum stays
        idle(7000);
        assertEquals(0, CurrentRide.get().currentCadence);
        assertEquals(120, CurrentRide.get().maxCadence);
    }

    @Test
    public void keepMeSafeNeedsPremiumAndAnEmergencyContact() {
        MainActivity main = start();
        View display = main.findViewById(R.id.relRoot);
        CompoundButton keepMeSafe = display.findViewById(R.id.switchRenneTix);
        // Without premium, the switch opens the paywall and stays off.
        click(display, R.id.switchRenneTix);
        assertNotNull(find(main.getSupportFragmentManager(), PaywallDialogFragment.class));
        assertFalse(keepMeSafe.isChecked());

        // A promo recorded for the signed-in user on the server makes the app premium once it
        // checks.
        server.recordPromo(DataSingleton.get().getUser().getId(), "plus", 10);
        RenneTix.get().checkPromo();
        waitUntil("the promo", () -> DataSingleton.get().isPremium());
        DataSingleton.get().finishWizard();
        click(display, R.id.switchRenneTix);
        // Premium with a finished wizard but no contacts gets an alert, and Keep Me Safe stays
        // off.
        assertEquals(app().getString(R.string.err_no_emergency_contacts), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(RenneTix.get().isKeepMeSafeActive());
        assertFalse(keepMeSafe.isChecked());

        Contact contact = new Contact();
        contact.setPhone("+385911234567");
        contact.save();
        // With one contact saved, the switch now turns Keep Me Safe on.
        click(display, R.id.switchRenneTix);
        assertTrue(RenneTix.get().isKeepMeSafeActive());
    }

    private static long weatherRequests() {
        // Counts weather requests made to the server so far.
        return server.requests().stream().filter(r -> r.startsWith("GET /darksky/forecast/")).count();
    }

    @Test
    public void theWeatherIsAskedForAtTheFirstFixAndOnceEveryFifteenMinutes() {
        ride();
        fix(45.8, 5, 5);
        idle(200);
        waitUntil("the first weather", () -> weatherRequests() == 1);
        // The clock is moved 890 s in one jump, still short of 15 minutes, so no second request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(890));
        assertEquals(1, weatherRequests());
        // 910 s in all, past 900 s, so the refresh is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitUntil("the refreshed weather", () -> weatherRequests() == 2);
        idle(1000);
        // A further second brings no extra request.
        assertEquals(2, weatherRequests());
    }

    @Test
    public void theScreenIsKeptOnOnlyWhileTheSettingIsOn() {
        MainActivity main = start();
        // The screen lock setting starts on, and the window keeps the screen on.
        assertTrue(DataSingleton.get().isScreenLock());
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DataSingleton.get().switchScreenLock();
        // The flag is applied on resume, so a pause and resume is needed after the switch.
        controller.pause().resume();
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void theSavedLayoutIsLoadedAtTheStartOnlyWhilePremium() {
        BillingProcessor.recordPurchaseForTest(app(), "premium_monthly_3.99", 3.99, "USD");
        MainActivity main = start();
        // Slot 6 is swapped to max speed while premium, and the layout is saved.
        RideJobsTest.swap(main, R.id.relPosition6, 9);
        assertEquals(app().getString(R.string.max_speed), text(main.findViewById(R.id.relRoot), R.id.lblPosition6));

        MetricSwitchUtils.get().init();
        // Reloading the layout gives the saved type 13 for slot 6.
        assertEquals(13, MetricSwitchUtils.get().getTypeForPosition(6));
        DataSingleton.get().setKeepMeSafeSubscribed(false);
        DataSingleton.get().setKeepMeSafeFromGooglePlay(false);
        MetricSwitchUtils.get().init();
        // With both Keep Me Safe subscription flags cleared, a reload ignores the saved layout and
        // gives slot 6's default type.
        assertEquals(6, MetricSwitchUtils.get().getTypeForPosition(6));
    }
}
