/*
 * Robolectric tests that run whole ride jobs through MainActivity and LocationService: recording a
 * ride from simulated GPS fixes and a barometer, auto-pause, a metric swap behind the paywall, a
 * fall alarm with Keep Me Safe, a heart-rate sensor found by a scan, and the map page. Before each
 * test, freshState resets the static state that tests share. start() brings up the service and the
 * activity in a fixed order, and tests then drive everything by advancing the main looper's clock.
 * Since frames are paused, idle(millis) is the only way time passes, in 16 ms frame steps, so
 * every asserted time is a sum of those steps. The static helpers are package-visible so that
 * RideRulesTest can reuse them.
 */
package com.rennetix.bikemonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.rennetix.AppTestBase;
import com.rennetix.R;
import com.rennetix.dialogs.InfoDialogFragment;
import com.rennetix.map.MapFragment;
import com.rennetix.models.Contact;
import com.rennetix.models.FitnessItem;
import com.rennetix.pro.ChangeMetricDialogFragment;
import com.rennetix.pro.PaywallDialogFragment;
import com.rennetix.profile.ProfileFragment;
import com.rennetix.sensors.BluetoothLeService;
import com.rennetix.sensors.DeviceListActivity;
import com.rennetix.sensors.SampleGattAttributes;
import com.rennetix.sensors.ant.ActivityAsyncScanHeartRateSampler;
import com.rennetix.settings.SettingsDialogFragment;
import com.rennetix.upload.UploadActivity;
import com.rennetix.utils.DataSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.time.LocalTime;
import java.util.List;
import java.util.UUID;

/**
 * The ride jobs from the start. LocationService is instrumented so that its clock
 * (System.currentTimeMillis) is Robolectric's, and frames come only when a test advances that
 * clock, so ride times are exact and the endless auto-pause fade cannot hold up the looper.
 */
@Config(instrumentedPackages = "com.rennetix.bikemonitor.LocationService")
public class RideJobsTest extends AppTestBase {
    /**
     * The activity of the current test, set by start() and torn down in closeApp; it stays null in
     * a test that never starts the app.
     */
    private ActivityController<MainActivity> controller;
    private LocationService service;

    @Before
    public void newRide() throws Exception {
        // Runs before every test, so no ride, Keep Me Safe setting or disabled click listener
        // carries over from the test before.
        freshState();
    }

    /** A new ride, with frames driven by the test's clock; shared with RideRulesTest. */
    static void freshState() throws Exception {
        // With the choreographer paused, a frame is drawn only when the looper clock is advanced,
        // which is why the tests call idle(millis) rather than idling the looper outright.
        ShadowChoreographer.setPaused(true);
        // Clears the ride held in the static field, so the next CurrentRide.get() does not return
        // the previous test's totals.
        CurrentRide.instance = null;
        // Keep Me Safe starts off; the fall tests turn it on themselves.
        LocationService.setKeepMeSafe(false);
        // ButterKnife turns its click listeners back on in a post that a finished test may leave unrun
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, so reflection is needed, and a single write re-enables
        // clicks for every listener.
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void closeApp() {
        // Null when a test failed before start() or never called it; destroying nothing would
        // throw here.
        if (controller != null) {
            // Steps through the lifecycle in order, so the activity releases its service binding
            // and listeners before the next test.
            controller.pause().stop().destroy();
        }
    }

    /** Moves the clock on frame by frame, as a device's display does. */
    static void idle(long millis) {
        // Advances in 16 ms steps with a shorter last step. For example, idle(100) makes six 16 ms
        // steps and then one of 4 ms, which is 100 ms over seven frames. A value of zero or less
        // advances nothing.
        for (long done = 0; done < millis; done += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - done)));
        }
    }

    /** A click and the frame after it. */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Leaves 100 ms for the work the click posts, such as a fragment transaction or a dialog,
        // to finish before the test reads the screen.
        idle(100);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first fragment of that type or null, looking only at the manager's own
     * fragments; nested ones need the parent's child manager, as swap does.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static Sensor addSensor(int type) {
        // Registered with the shadow SensorManager; the tests add sensors before start() so they
        // exist when the app looks for them.
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        return sensor;
    }

    static void sense(Sensor sensor, float value) {
        // The value goes on the x axis with y and z at 0, so 9.81 means 1 g sideways. The fixed
        // timestamp of 1 means readings are told apart by the looper clock alone.
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{value, 0, 0}).setTimestamp(1).build());
    }

    /** A tap on a row of a dialog's list, once the list has been laid out. */
    static void tapRow(RecyclerView list, int position) {
        // A dialog's list isn't laid out on its own here. Measuring it with unspecified specs and
        // laying it out 5000 px tall creates view holders down to deep rows such as row 9, and
        // without this findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }

    /** A phone with Bluetooth LE on, and BluetoothLeService bound by whoever binds it. */
    static BluetoothAdapter bluetooth() {
        // Turns on the Bluetooth LE feature and the adapter, so the app's Bluetooth checks pass
        // before it scans or connects.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = ((BluetoothManager) app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // Creates a real BluetoothLeService and registers its binder, so any bindService for that
        // intent connects straight to it and to the GATT shadows the tests reach later.
        BluetoothLeService ble = Robolectric.buildService(BluetoothLeService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(new Intent(app(), BluetoothLeService.class),
                new ComponentName(app(), BluetoothLeService.class), ble.onBind(null));
        return adapter;
    }

    /** MainActivity with LocationService bound and started, as the system runs its startForegroundService. */
    MainActivity start() {
        // The order matters: location permission and a sign-in token come first, then the service,
        // then the activity, whose setup binds to the service.
        grantLocation();
        waitForToken();
        service = startLocationService();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // onStartCommand is called by hand after the activity is set up, with no flags and start
        // id 1, as the system would deliver the start.
        service.onStartCommand(new Intent(app(), LocationService.class), 0, 1);
        // Lets the first frames after the start run, so the display shows its slots before a test
        // reads them.
        idle(100);
        return controller.get();
    }

    static View bar(MainActivity main) {
        // The whole window, so a click can reach the navigation bar's buttons wherever they sit in
        // the layout.
        return main.getWindow().getDecorView();
    }

    static View display(MainActivity main) {
        // The display root that holds the metric slots txtPosition0–6 and their labels.
        return main.findViewById(R.id.relRoot);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordShowsTheRideLiveAndFinishOpensTheUploadWithItsSummary() {
        Sensor barometer = addSensor(Sensor.TYPE_PRESSURE);
        MainActivity main = start();
        // The altitude slot's text size before recording starts, compared at the end to show it
        // was not shrunk.
        float size = ((TextView) display(main).findViewById(R.id.txtPosition5)).getTextSize();
        click(bar(main), R.id.imgRecord);
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgStop).getVisibility());
        // 2.5 s pass before the first fix, so the asserted ride time includes time recorded before
        // any position arrives.
        idle(2500);
        // north, 44.5 m every 5 s at a reported 9 m/s; the barometer stays at 1000 hPa
        for (int i = 0; i < 10; i++) {
            // 0.0004° of latitude is about 44.5 m (0.0004 × 111,195 m), and 9 m/s is 32.4 km/h.
            simulateFix(45.8 + i * 0.0004, 15.97, 9f, 300, System.currentTimeMillis());
            sense(barometer, 1000f);
            idle(5000);
            // Only after the first fix does the ride ask the server for ground elevation and
            // weather, so the test waits for both answers once.
            if (i == 0) {
                // a frame, then the answers of the stand-in's elevation and weather routes
                idle(16);
                waitUntil("the ground elevation and the weather",
                        () -> CurrentRide.get().correctElevation != Integer.MIN_VALUE && CurrentRide.get().tempCount > 0);
            }
        }
        View display = display(main);
        // The top speed is the reported 9 m/s times 3.6, not a speed worked out from distance over
        // time.
        assertEquals("32.4", text(display, R.id.txtPosition3));
        // Ten fixes make nine 44.5 m steps, 400.3 m in all, shown as 0.4 km.
        assertEquals("0.4", text(display, R.id.txtPosition1));
        // For the average asserted next, 355.8 m over 45 s is 7.91 m/s, which is 28.46 km/h, shown
        // as 28.5.
        assertEquals("00:00:53", text(display, R.id.txtPosition4));
        // the average is updated every 15 s: at 45 s, 8 steps (355.8 m) had been ridden
        assertEquals("28.5", text(display, R.id.txtPosition6));
        // the barometer's height set to the stand-in's ground elevation where the ride began (85.4 m)
        assertEquals("85", text(display, R.id.txtPosition5));
        // drawn at the size it started with, not shrunk to the width of the "0" shown before
        assertEquals(size, ((TextView) display.findViewById(R.id.txtPosition5)).getTextSize(), 0);
        // The elevation was looked up on the server at the start position.
        assertTrue(server.requests().contains("GET /maps/api/elevation/json"));
        // One stored point for each of the ten fixes, in order, so item 9 is the last fix at 45.8
        // + 9 × 0.0004 = 45.8036.
        List<FitnessItem> items = FitnessItem.listAll(FitnessItem.class);
        assertEquals(10, items.size());
        assertEquals(45.8036, items.get(9).getLatitude(), 1e-9);
        assertEquals(9f, items.get(9).getSpeed(), 0);

        // After stop, a fix and 10 s must change neither the ride time nor the stored points.
        click(bar(main), R.id.imgStop);
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgFinish).getVisibility());
        simulateFix(45.81, 15.97, 6f, 300, System.currentTimeMillis());
        idle(10000);
        assertEquals("00:00:53", text(display, R.id.txtPosition4));
        assertEquals(10, FitnessItem.count(FitnessItem.class));

        click(bar(main), R.id.imgFinish);
        // Finish starts UploadActivity for a result and passes the ride summary as formatted
        // extras.
        Intent upload = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UploadActivity.class.getName(), upload.getComponent().getClassName());
        Bundle summary = upload.getExtras();
        assertEquals("0.4", summary.getString("distance"));
        assertEquals("00:00:53", summary.getString("time"));
        assertEquals("32.4", summary.getString("max_speed"));
        // The final average is over the whole ride: 400.3 m in 53 s is 7.55 m/s, which is 27.2
        // km/h.
        assertEquals("27.2", summary.getString("avg_speed"));
        assertEquals(85, summary.getInt("max_elevation"));
        // The weather is asked for at the first fix's position.
        assertTrue(server.requests().contains("GET /darksky/forecast/local-weather-key/45.8,15.97"));
        assertNotEquals(0, summary.getInt("avg_temperature"));
        // Only one weather answer came in, so the minimum, average and maximum temperatures are
        // the same value.
        assertEquals(summary.getInt("avg_temperature"), summary.getInt("min_temperature"));
        assertEquals(summary.getInt("avg_temperature"), summary.getInt("max_temperature"));
    }

    @Test
    public void autoPauseStopsTheClockWhileStandingAndMovingResumesIt() {
        // Turns auto-pause on, since it starts off.
        DataSingleton.get().switchAutoPause();
        MainActivity main = start();
        View display = display(main);
        click(bar(main), R.id.imgRecord);
        double lat = 45.8;
        for (int i = 0; i < 12; i++) {
            // 0.00005° is about 5.6 m, one step a second, which is roughly the reported 5.5 m/s.
            simulateFix(lat += 0.00005, 15.97, 5.5f, 300, System.currentTimeMillis());
            idle(1000);
        }
        assertEquals(app().getString(R.string.speed), text(display, R.id.lblPosition3));
        // Thirteen seconds at the same spot with zero speed, longer than the window auto-pause
        // looks at.
        for (int i = 0; i < 13; i++) {
            simulateFix(lat, 15.97, 0f, 300, System.currentTimeMillis());
            idle(1000);
        }
        assertEquals(app().getString(R.string.auto_paused), text(display, R.id.lblPosition3));
        // The ride time is read as HH:mm:ss and turned into seconds, so it can be compared after
        // more time passes.
        int paused = LocalTime.parse(text(display, R.id.txtPosition4)).toSecondOfDay();
        idle(10000);
        // Ten more seconds stood still add nothing to the ride time.
        assertEquals(paused, LocalTime.parse(text(display, R.id.txtPosition4)).toSecondOfDay());

        // A 0.0001° jump, about 11 m, is moving again, and the clock resumes.
        simulateFix(lat + 0.0001, 15.97, 5.5f, 300, System.currentTimeMillis());
        idle(2000);
        assertEquals(app().getString(R.string.speed), text(display, R.id.lblPosition3));
        // Exactly the 2 s since resuming are added, which shows the paused time was not counted.
        assertEquals(paused + 2, LocalTime.parse(text(display, R.id.txtPosition4)).toSecondOfDay());
        assertTrue(main.isRecording());
    }

    /** Picks the metric of a row of ChangeMetricDialogFragment for a display slot. */
    static void swap(MainActivity main, int slot, int row) {
        MainDisplayFragment fragment = find(main.getSupportFragmentManager(), MainDisplayFragment.class);
        click(display(main), slot);
        tapRow(find(fragment.getChildFragmentManager(), ChangeMetricDialogFragment.class).getView().findViewById(R.id.rvMetrics), row);
    }

    @Test
    public void aMetricSwapIsUndoneAfterThePaywallUnlessAPurchaseIsMade() {
        MainActivity main = start();
        View display = display(main);
        assertEquals(app().getString(R.string.calories), text(display, R.id.lblPosition0));
        // Row 9 of the metric list is max speed, as the next assert shows. Without premium, the
        // swap is shown first and the paywall comes after.
        swap(main, R.id.relPosition0, 9);
        assertEquals(app().getString(R.string.max_speed), text(display, R.id.lblPosition0));
        // Lets the paywall appear before the test looks it up.
        idle(600);
        click(find(main.getSupportFragmentManager(), PaywallDialogFragment.class).getView(), R.id.txtDismiss);
        idle(500);
        assertEquals(app().getString(R.string.calories), text(display, R.id.lblPosition0));
        // Calories is back in the slot, showing 0 for a ride that has not started.
        assertEquals("0", text(display, R.id.txtPosition0));

        // the app reads the store's listings at a start
        BillingProcessor.recordPurchaseForTest(app(), "premium_monthly_3.99", 3.99, "USD");
        // The activity is rebuilt after the purchase is recorded, so the store's listings are read
        // on the new start. start() replaces the controller, so closeApp tears down only the new
        // one.
        controller.destroy();
        main = start();
        display = display(main);
        swap(main, R.id.relPosition0, 9);
        idle(600);
        // Row 0 of the subscription list buys the recorded plan, and the swap then stays.
        tapRow(find(main.getSupportFragmentManager(), PaywallDialogFragment.class).getView().findViewById(R.id.rvSubscriptionTypes), 0);
        idle(1000);
        assertTrue(DataSingleton.get().isProUser());
        assertEquals(app().getString(R.string.max_speed), text(display, R.id.lblPosition0));
        // Max speed is formatted with one decimal, unlike calories.
        assertEquals("0.0", text(display, R.id.txtPosition0));
    }

    @Test
    public void aFallWithKeepMeSafeOnSendsTheEmergencyMessageWhenTheCountdownEnds() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        // Keep Me Safe needs a paid plan and a finished wizard, both set up here before the app
        // starts.
        BillingProcessor.recordPurchaseForTest(app(), "pro_monthly_0.99", 0.99, "USD");
        DataSingleton.get().finishWizard();
        // The saved contact is the number the emergency message must go to.
        Contact contact = new Contact();
        contact.setName("Ann");
        contact.setPhone("+385911234567");
        contact.save();
        MainActivity main = start();
        // Turns Keep Me Safe on from the display before recording.
        click(display(main), R.id.switchRenneTix);
        click(bar(main), R.id.imgRecord);
        // Moving at 5 m/s, then stopped one second later: the fall check needs a drop in speed.
        simulateFix(45.8, 15.97, 5f, 300, System.currentTimeMillis());
        idle(1000);
        simulateFix(45.8001, 15.97, 0f, 300, System.currentTimeMillis());
        // An upright reading first, so the tilt that follows starts being timed at a known moment.
        sense(accelerometer, 0f);
        // the bike lies on its side: 1 g sideways, held for 11 s
        for (int i = 0; i < 11; i++) {
            idle(1000);
            sense(accelerometer, 9.81f);
        }
        // After 11 s of tilt and 1.5 s more, the alert is up and its countdown still shows the
        // full 30 s.
        idle(1500);
        Fragment alert = main.getSupportFragmentManager().findFragmentByTag("fallAlert");
        assertEquals("30", text(alert.getView(), R.id.txtTimer));
        assertTrue(server.kmsMessages().isEmpty());
        // The countdown runs out after 30 s; the message reaches the server off the main looper,
        // so the test waits for it.
        idle(31000);
        waitUntil("the emergency message", () -> !server.kmsMessages().isEmpty());
        JsonObject message = server.kmsMessages().get(0);
        // The numbers field is a JSON array holding the one saved contact.
        assertEquals("[\"+385911234567\"]", message.get("numbers").toString());
        assertEquals(45.8001, message.get("latitude").getAsDouble(), 1e-4);
        assertEquals(15.97, message.get("longitude").getAsDouble(), 1e-4);
        // The message text ends with the last fix's position as a map query.
        assertTrue(message.get("content").getAsString().endsWith("q=45.8001,15.97"));
    }

    @Test
    public void aHeartRateSensorFoundByTheScanShowsItsReadingOnTheDisplay() {
        // Bluetooth is set up before start(), so the service binding and later GATT connections
        // use the shadows.
        BluetoothAdapter adapter = bluetooth();
        MainActivity main = start();
        click(bar(main), R.id.imgProfile);
        ProfileFragment profile = find(main.getSupportFragmentManager(), ProfileFragment.class);
        click(profile.getView(), R.id.btnSettings);
        SettingsDialogFragment settings = find(profile.getChildFragmentManager(), SettingsDialogFragment.class);
        click(settings.getView(), R.id.btnScanHrm);
        // The scan button starts DeviceListActivity for a result, and the test builds that
        // activity from the same intent.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<DeviceListActivity> list = Robolectric.buildActivity(DeviceListActivity.class, scan).setup();
        BluetoothDevice hrm = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(hrm).setName("HRM Pro");
        // The LE scan callback is fed the device with an RSSI of −60 and an empty scan record, as
        // if it had been found.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(hrm, -60, new byte[0]);
        idle(100);
        RecyclerView devices = list.get().findViewById(R.id.rvDevices);
        // Lays out the device list so its first row exists to be read and tapped.
        devices.measure(0, 0);
        devices.layout(0, 0, 1080, 2000);
        assertEquals("HRM Pro", text(devices.getChildAt(0), R.id.txtDevice));
        devices.getChildAt(0).performClick();
        // Hands the device list's result back to MainActivity by hand, since nothing else delivers
        // it here.
        shadowOf(main).receiveResult(scan, shadowOf(list.get()).getResultCode(), shadowOf(list.get()).getResultIntent());
        idle(100);
        assertTrue(DataSingleton.get().isHeartRate());
        assertEquals("00:11:22:33:44:55", DataSingleton.get().getHeartRateDeviceAddress());
        settings.dismiss();
        click(bar(main), R.id.imgMainDisplay);

        click(bar(main), R.id.imgRecord);
        // Recording connects to the saved heart-rate device, so its first GATT exists by now.
        BluetoothGatt gatt = shadowOf(hrm).getBluetoothGatts().get(0);
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(
                UUID.fromString(SampleGattAttributes.HEART_RATE_MEASUREMENT), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // In the standard heart rate measurement, flags 0 mean an 8-bit value, so the second byte
        // is 72 bpm.
        measurement.setValue(new byte[]{0, 72});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, measurement);
        idle(100);
        assertEquals("72", text(display(main), R.id.txtPosition2));

        click(bar(main), R.id.imgProfile);
        click(profile.getView(), R.id.btnSettings);
        settings = find(profile.getChildFragmentManager(), SettingsDialogFragment.class);
        click(settings.getView(), R.id.btnAntHrm);
        // The ANT+ button starts the ANT scan screen. With no ANT device present, its search stops
        // on a timeout and lists nothing.
        Activity ant = Robolectric.buildActivity(ActivityAsyncScanHeartRateSampler.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(100);
        assertEquals(app().getString(R.string.ant_search_stopped, "SEARCH_TIMEOUT"), text(ant.getWindow().getDecorView(), R.id.txtDeviceDiscovery));
        assertEquals(0, ((ListView) ant.findViewById(R.id.listView_FoundDevices)).getCount());
    }

    @Test
    public void theMapPageFollowsTheRiderAndAsksForLocationWhenItIsOff() {
        MainActivity main = start();
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        click(bar(main), R.id.imgMap);
        MapFragment map = find(main.getSupportFragmentManager(), MapFragment.class);
        SupportMapFragment mapView = (SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.mapFragment);
        // A one-element array lets the lambda hand the map back out.
        GoogleMap[] googleMap = new GoogleMap[1];
        mapView.getMapAsync(m -> googleMap[0] = m);
        idle(100);
        simulateFix(45.81, 15.98, 3f, 300, System.currentTimeMillis());
        idle(100);
        // The camera moves to the fix, so the map follows the rider.
        assertEquals(45.81, googleMap[0].getCameraPosition().target.latitude, 1e-9);
        assertEquals(15.98, googleMap[0].getCameraPosition().target.longitude, 1e-9);
        assertEquals(View.GONE, map.getView().findViewById(R.id.relNoLocation).getVisibility());

        // Location is turned off in all three ways, so the map's check finds no usable provider.
        shadowOf(lm).setLocationEnabled(false);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // Leaving the map page and coming back makes the map check location again and show the
        // dialog.
        click(bar(main), R.id.imgFeed);
        click(bar(main), R.id.imgMap);
        InfoDialogFragment dialog = (InfoDialogFragment) map.getChildFragmentManager().findFragmentByTag("LocationServices");
        assertEquals(app().getString(R.string.location_disabled), text(dialog.getView(), R.id.txtTitle));
        // After a pause and resume with location still off, the map shows its no-location panel.
        controller.pause().resume();
        idle(100);
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.relNoLocation).getVisibility());
    }
}
