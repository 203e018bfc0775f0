package com.rennetix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import com.rennetix.bikemonitor.CurrentRide;
import com.rennetix.bikemonitor.LocationService;
import com.rennetix.bikemonitor.MainActivity;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.SubscriptionManager;
import com.squareup.otto.Bus;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server: points every base URL of the app
 * at it, plays the host's part where Robolectric has none (binding LocationService) and turns the
 * main looper until answers from the network have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Shared by every test of a class; started once in startServer and stopped in stopServer.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        // Set in @BeforeClass, before any test of the class builds its Application, so each URL is
        // in place before the app first reads it.
        System.setProperty("rennetix.api.url", server.apiUrl());
        System.setProperty("rennetix.elevation.url", server.elevationUrl());
        System.setProperty("rennetix.places.url", server.placesUrl());
        System.setProperty("rennetix.strava.url", server.stravaUrl());
        System.setProperty("rennetix.weather.url", server.weatherUrl());
        System.setProperty("rennetix.graph.url", server.graphUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Robolectric keeps statics from test to test: give the next test what a fresh process has, a
     * bus no old fragment listens on, a DataSingleton without the last test's user, a
     * SubscriptionManager without its purchases, Keep Me Safe off, no ride in progress and taps
     * enabled (ButterKnife re-enables them in a posted task that a test's end may drop).
     */
    @After
    public void freshStatics() throws Exception {
        // A new bus holds no subscribers, so fragments of the last test's activities stop
        // receiving events.
        RenneTix.bus = new Bus();
        // DataSingleton's constructor is not public. The instance is replaced through its static
        // field "ourInstance", so renaming that field makes every test fail here with
        // NoSuchFieldException.
        Constructor<DataSingleton> create = DataSingleton.class.getDeclaredConstructor();
        create.setAccessible(true);
        Field instance = DataSingleton.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, create.newInstance());
        Constructor<SubscriptionManager> manager = SubscriptionManager.class.getDeclaredConstructor();
        manager.setAccessible(true);
        // A fresh SubscriptionManager starts with no purchases, so premium state cannot carry over
        // from one test to the next.
        SubscriptionManager.setInstance(manager.newInstance());
        LocationService.setKeepMeSafe(false);
        CurrentRide.instance = null;
        // ButterKnife's static "enabled" flag. If a test ends while it is false, the next test's
        // first click is dropped.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Turns the main looper until the condition holds; fails after ten seconds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // A real-time deadline of 10 s. The looper turns and the sleeps below use wall-clock time
        // too.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the main-thread work that background network threads have posted, so their
            // callbacks are delivered before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that holds right at the deadline still
            // passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            SystemClock.sleep(0);
            try {
                // A real pause lets background threads make progress between turns of the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of leaving the wait early without
                // notice.
                throw new AssertionError(e);
            }
        }
    }

    /** Gives the app a token of the stand-in server, as the start does. */
    protected static void waitForToken() {
        waitUntil("the session token", () -> !RenneTix.get().isTokenEmpty());
    }

    /**
     * Creates LocationService and hands its binder to whoever binds it, the system's part in
     * MainActivity's bindService.
     */
    protected static LocationService startLocationService() {
        // The service is only created, never started. Binding works through the binder registered
        // below.
        Intent intent = new Intent(app(), LocationService.class);
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class, intent).create();
        // Robolectric only hands a bound service to bindService callers when the component and its
        // binder are registered here. Without this, MainActivity's connection never receives the
        // binder.
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), LocationService.class), controller.get().onBind(intent));
        return controller.get();
    }

    /** Grants what the ride screen asks for and turns GPS on. */
    protected static void grantLocation() {
        // Background location is granted as well, so no permission prompt interrupts the ride
        // flow.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PowerManager pm = (PowerManager) app().getSystemService(Context.POWER_SERVICE);
        // Marks the app as exempt from battery optimization.
        shadowOf(pm).setIgnoringBatteryOptimizations(app().getPackageName(), true);
    }

    /** Launches the app's start screen with its service bound, once the token has arrived. */
    protected static ActivityController<MainActivity> startMainActivity() {
        // Order matters: first the token, then the service registered for binding, and only then
        // setup(), during which MainActivity binds.
        waitForToken();
        startLocationService();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the tasks that creating the activity posted, so its pages are in place before the
        // caller looks at them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Feeds a GPS fix through the platform LocationManager, which the Play-services stand-in relays. */
    protected static void simulateFix(double lat, double lng, float speed, double altitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setSpeed(speed);
        location.setAltitude(altitude);
        // A fixed accuracy of 5 m for every fix.
        location.setAccuracy(5);
        location.setTime(time);
        // Elapsed realtime is derived from the time in ms, e.g. time 1_000 gives 1_000_000_000 ns.
        location.setElapsedRealtimeNanos(time * 1_000_000L);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(location);
        // Delivers the fix to the listeners before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
