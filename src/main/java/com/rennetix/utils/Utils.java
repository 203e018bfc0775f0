/*
 * Static helpers that the app's screens and services call directly; the class keeps no state of
 * its own and reads shared state only through DataSingleton and the RenneTix application object.
 * The location, battery and Play services checks return a boolean, and when the answer is no they
 * have already opened the system screen that lets the user fix it, so callers only stop and check
 * again later. The fall alert path runs from showFallAlert through its dialog callback to
 * sendEmergencySms and on to KmsUtils. convertActivity builds the activity model from a finished
 * ride, and getActivityFromResponse takes the stored one back out of the server's reply.
 */
package com.rennetix.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.jaredrummler.android.device.DeviceName;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.bikemonitor.FallAlertDialogFragment;
import com.rennetix.interfaces.IAlertCallback;
import com.rennetix.interfaces.IOkClicked;
import com.rennetix.interfaces.IServiceCommunication;
import com.rennetix.models.Contact;
import com.rennetix.models.events.ActivityPending;
import com.rennetix.models.friends.FbFriend;
import com.rennetix.models.v2.response.ActivityDetailsResponse;
import com.rennetix.pro.Theme;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * App-wide helpers: device and network state, permissions, keyboard, links and sharing, image
 * files, and the conversions the ride upload needs.
 */
public class Utils {

    /**
     * Fixed addresses opened through openLink by the matching methods below; SKI_TRACKER_PACKAGE
     * is used both in the store-app link and in its web fallback.
     */
    private static final String FACEBOOK_PAGE = "https://www.facebook.com/example-page/";
    private static final String INSTAGRAM_PAGE = "https://www.instagram.com/example-page/";
    private static final String TWITTER_PROFILE = "https://twitter.com/example-page";
    private static final String YOUTUBE_CHANNEL = "https://www.youtube.com/c/example-page";
    private static final String SKI_TRACKER_PACKAGE = "com.rennetix.skitracker";

    // Device and app

    public static String getAppVersion(Context context) {
        // Reads versionName of the running package; the empty string is returned only when the
        // package manager cannot find this app's own package.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns 0 only when the lookup of the app's own package fails.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getDeviceName() {
        // Delegates to the DeviceName library, which maps the build's model to a readable market
        // name where it knows one.
        return DeviceName.getDeviceName();
    }

    /**
     * Upper-case ISO country of the SIM, else of the network, else "".
     */
    public static String getCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Devices without telephony can give no manager here; they get the empty string, the same
        // as an unknown country.
        if (tm == null) return "";

        String code = tm.getSimCountryIso();
        if (TextUtils.isEmpty(code)) {
            // The SIM's country wins; the network's country is read only when the SIM gives null
            // or empty, as with no SIM inserted.
            code = tm.getNetworkCountryIso();
        }
        // Upper-cased with a fixed locale so the result does not depend on the device language:
        // "de" becomes "DE".
        return TextUtils.isEmpty(code) ? "" : code.toUpperCase(Locale.US);
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // UNKNOWN counts as no SIM as well, so a SIM that is still being read reports false; every
        // other state, including locked or not ready, reports true.
        return tm != null && tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT
                && tm.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false; isConnected also
        // rules out a network that is only connecting.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean checkPermission(Context context, String permission) {
        // Checks the runtime grant only and never asks the user.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the store's own error dialog when Play services are missing or outdated and the user
     * can fix it.
     */
    public static boolean checkPlayServices(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // Any result other than SUCCESS returns false, whether or not a dialog was shown.
        int result = availability.isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) {
            if (availability.isUserResolvableError(result)) {
                // The dialog is offered only for errors the user can fix; 9000 is the request code
                // its result comes back with.
                availability.getErrorDialog(activity, result, 9000).show();
            }
            return false;
        }
        return true;
    }

    // Location

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough here, whereas checkHighAccuracyEnabled below insists on GPS.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * When location is off, says so and opens the location settings.
     */
    public static boolean checkLocationEnabled(Activity activity) {
        if (isLocationEnabled(activity)) return true;

        AlertUtils.longToast(R.string.location_services_disabled);
        // The caller gets false at once; location is not checked again when the user returns, so
        // the check has to run again then.
        openLocationSettings(activity);
        return false;
    }

    /**
     * A ride needs the GPS provider; without it the user is sent to the location settings.
     */
    public static boolean checkHighAccuracyEnabled(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager is treated the same as GPS being off.
        if (lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) return true;

        AlertUtils.longToast(R.string.high_accuracy_disabled);
        openLocationSettings(activity);
        return false;
    }

    private static void openLocationSettings(Activity activity) {
        try {
            // A device with no location settings screen throws ActivityNotFoundException; it is
            // swallowed so the checks above still just return false.
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * True when the system does not optimize the app's battery use. Otherwise the system is asked
     * to exempt the app and false is returned.
     */
    public static boolean checkBatterNotOptimized(Activity activity) {
        // Battery optimization exemptions exist from API 23 (M); earlier releases always pass.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;

        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // No PowerManager also counts as a pass, so the request is made only when the platform
        // reports the app as optimized.
        if (pm == null || pm.isIgnoringBatteryOptimizations(activity.getPackageName())) return true;

        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The request names this app by a package: URI, so the system dialog asks about this
            // package only.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
        // False means the request was shown or could not be, not that the user refused; the answer
        // is not awaited, so callers check again later.
        return false;
    }

    // Ride and sensors

    /**
     * A ride is in progress from its start until it is reset, i.e. while the stored record state
     * is recording (1) or paused (2).
     */
    public static boolean isRideInProgress() {
        // Compares with STATE_NONE instead of listing the active states, so any state other than
        // none counts as in progress.
        return DataSingleton.get().getRecordState() != IServiceCommunication.STATE_NONE;
    }

    /**
     * Asks the user to turn Bluetooth on when it is off, so the sensors can connect.
     */
    public static void requestBluetoothEnabled(Activity activity) {
        // getDefaultAdapter returns null on hardware without Bluetooth, and then nothing happens.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            try {
                // Started without a result request, so the caller never learns whether the user
                // turned Bluetooth on; any exception from starting it is swallowed.
                activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The four broadcasts of sensors.BluetoothLeService, spelled out as LocationService's receiver
     * compares them.
     */
    public static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        // These strings must match the service's action names character for character; their
        // prefix is not this app's package, so it must stay as it is.
        intentFilter.addAction("co.bikecomputer.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("co.bikecomputer.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("co.bikecomputer.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("co.bikecomputer.bluetooth.le.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }

    /**
     * Sends the emergency message with the location to every stored contact. Nothing is sent
     * without a location or contacts.
     */
    public static void sendEmergencySms(Location location, Context context, float speed) {
        // A null location returns before the contact table is read at all.
        if (location == null) return;

        List<String> numbers = new ArrayList<>();
        // Reads every stored Contact row and skips those with a null or empty phone, so three
        // contacts of which one has no phone give two numbers.
        for (Contact contact : Contact.listAll(Contact.class)) {
            if (!TextUtils.isEmpty(contact.getPhone())) {
                numbers.add(contact.getPhone());
            }
        }
        if (numbers.isEmpty()) return;

        // Passes the location, the collected numbers and the speed on to
        // KmsUtils.sendSmsViaBackend, with false as the second argument.
        KmsUtils.sendSmsViaBackend(location, false, numbers, context, speed);
    }

    /**
     * Shows the fall countdown. If it runs out, the emergency message is sent; either way the
     * caller's callback runs once the alert is over.
     */
    public static void showFallAlert(final FragmentActivity activity, final Location location, final float speed, final IOkClicked okClicked) {
        FallAlertDialogFragment dialogFragment = new FallAlertDialogFragment();
        // The anonymous callback captures activity, location and speed, so the location sent is
        // the one given when the alert opened, not a later fix.
        dialogFragment.setCallback(new IAlertCallback() {
            @Override
            public void okClicked() {
                if (okClicked != null) okClicked.okClicked();
            }

            @Override
            public void timerEnded() {
                // The message is sent before the caller's callback runs; a user who taps OK before
                // the countdown ends sends nothing.
                sendEmergencySms(location, activity, speed);
                if (okClicked != null) okClicked.okClicked();
            }
        });
        // The tag fallAlert is how other code finds this dialog again, as AccountJobsTest does in
        // SimulationActivity's fragment manager.
        dialogFragment.show(activity.getSupportFragmentManager(), "fallAlert");
    }

    // Keyboard

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A view that is not attached to a window has a null token, and then no keyboard is
            // hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus comes first because showSoftInput acts only on a view that holds input focus.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftKeyboardForced(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the current state, so calling this while the keyboard is up
            // hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    // Links and sharing

    /**
     * Opens the url in a browser; nothing happens when no app can open it.
     */
    public static void openLink(String url, Context context) {
        // Uri.parse does not validate; a string no app can view ends in the swallowed
        // ActivityNotFoundException in startView.
        startView(context, Uri.parse(url));
    }

    private static void startView(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // A non-Activity context, such as the application or a service, cannot start an activity
        // outside a task, so a new task is requested; an Activity starts it in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void openEmailClient(Context context, String email, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            // mailto: with ACTION_SENDTO limits the chooser to mail apps, and the subject doubles
            // as the chooser title.
            context.startActivity(Intent.createChooser(intent, subject));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Opens the ski tracker's store page, in the store app when there is one.
     */
    public static void openGooglePlayApp(Context context) {
        // The market: scheme is handled only by a store app; without one, the exception leads to
        // the same page on the web.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SKI_TRACKER_PACKAGE));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // openLink swallows a second failure, so with neither a store app nor a browser
            // nothing happens.
            openLink("https://play.google.com/store/apps/details?id=" + SKI_TRACKER_PACKAGE, context);
        }
    }

    public static void startFacebookPageIntent(Context context) {
        openLink(FACEBOOK_PAGE, context);
    }

    public static void startInstagramPageIntent(Context context) {
        openLink(INSTAGRAM_PAGE, context);
    }

    public static void openTwitterProfile(Context context) {
        openLink(TWITTER_PROFILE, context);
    }

    public static void openYoutubeChannel(Context context) {
        openLink(YOUTUBE_CHANNEL, context);
    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_to)));
    }

    public static void shareGpx(Context context, String fileName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/gpx+xml");
        // FileProvider serves only files under paths configured for the authority package name
        // plus .fileprovider; any other file makes getUriForFile throw IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(fileName)));
        // Gives the receiving app temporary read access to the content URI; without it the file
        // cannot be opened there.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_to)));
    }

    // Image files

    /**
     * Writes the bitmap as a JPEG into the cache folder. The file is returned even when writing
     * fails, and is then empty.
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        // The timestamp in the name keeps each call's file apart in the cache folder, which the
        // system may clear on its own.
        File file = new File(context.getCacheDir(), "profile_" + System.currentTimeMillis() + ".jpg");
        writeJpeg(bitmap, file);
        return file;
    }

    /**
     * Keeps the bitmap in the app's files folder and returns its path, or null when it could not
     * be written.
     */
    public static String saveImageToLocalStorage(Context context, Bitmap bitmap) {
        // The result of mkdirs is not checked; if the folder cannot be made, the stream fails to
        // open and null is returned.
        File dir = new File(context.getFilesDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "activity_" + System.currentTimeMillis() + ".jpg");
        return writeJpeg(bitmap, file) ? file.getAbsolutePath() : null;
    }

    public static void deleteImageFromLocalStorage(String path) {
        // Null or empty paths are ignored, a missing file is not an error, and a failed delete is
        // not reported.
        if (TextUtils.isEmpty(path)) return;

        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    private static boolean writeJpeg(Bitmap bitmap, File file) {
        // The stream opens, and so creates or truncates the file, before the bitmap is checked, so
        // a null bitmap leaves an empty file and returns false.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; compress reports false when it cannot encode, and any IO or
            // other exception also becomes false.
            return bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return false;
        }
    }

    // Activities

    /**
     * Builds the local activity for a finished ride the way GpxUtils.upload builds the one it
     * sends: device and app data, stats in metric units, and the map snapshot as its image.
     */
    public static com.rennetix.models.v2.Activity convertActivity(ActivityPending pending) {
        // Some stats of the pending ride come as strings; elevation gain, top and average speed
        // and distance are parsed, so each must hold a plain number or a NumberFormatException
        // escapes.
        com.rennetix.models.v2.Activity activity = new com.rennetix.models.v2.Activity();
        activity.setAppVersion(getAppVersion(RenneTix.get()));
        activity.setVersionCode(getVersionCode(RenneTix.get()));
        activity.setOsVersion(Build.VERSION.RELEASE);
        activity.setOsType("android");
        activity.setDeviceModel(getDeviceName());

        activity.setTitle(pending.getActivityTitle());
        activity.setStartTime(pending.getStartTime());
        // createdAt is the moment of conversion, formatted as UTC by MetricUtils, not the ride's
        // start.
        activity.setCreatedAt(MetricUtils.getUtcTimeInFormat(new Date()));
        activity.setTimeTotal(pending.getTotalTime());
        activity.setTimeMoving(pending.getMovingTime());
        activity.setTemperatureMax(pending.getMaxTemperature());
        activity.setTemperatureMin(pending.getMinTemperature());
        activity.setTemperatureAvg(pending.getAvgTemperature());
        activity.setElevationGain(Integer.parseInt(pending.getElevation()));
        activity.setElevationLoss(pending.getElevationLoss());
        activity.setElevationMax(pending.getMaxElevation());
        activity.setElevationMin(pending.getMinElevation());
        activity.setSpeedMax(Float.parseFloat(pending.getMaxSpeed()));
        activity.setSpeedAvg(Float.parseFloat(pending.getAvgSpeed()));
        activity.setDistance(Float.parseFloat(pending.getDistance()));
        // A heart-rate value equal to -1000 leaves its field unset; each of the three is checked
        // on its own, so a ride can carry a maximum without a minimum.
        if (pending.getMaxHeartRate() != -1000) activity.setHeartRateMax(pending.getMaxHeartRate());
        if (pending.getMinHeartRate() != -1000) activity.setHeartRateMin(pending.getMinHeartRate());
        if (pending.getAvgHeartRate() != -1000) activity.setHeartRateAvg(pending.getAvgHeartRate());
        // Cadence is copied as a group, only when both maximum and average are above 0; the
        // minimum is then copied even when it is 0.
        if (pending.getMaxCadence() > 0 && pending.getAvgCadence() > 0) {
            activity.setCadenceMax(pending.getMaxCadence());
            activity.setCadenceMin(pending.getMinCadence());
            activity.setCadenceAvg(pending.getAvgCadence());
        }
        // Any theme other than LIGHT is written as dark.
        activity.setTheme(DataSingleton.get().getTheme() == Theme.LIGHT ? "light" : "dark");
        activity.setStravaUpload(pending.isStravaChecked() ? 1 : 0);
        activity.setKmsActive(RenneTix.get().isKeepMeSafeActive());
        // Both image fields get the same map snapshot path.
        activity.setLightImage(pending.getImagePath());
        activity.setDarkImage(pending.getImagePath());
        // The user comes from DataSingleton at conversion time, not from the pending ride.
        activity.setUser(DataSingleton.get().getUser());
        return activity;
    }

    /**
     * The created activity from the upload reply, with the reply's user when the activity has
     * none; null without a reply.
     */
    public static com.rennetix.models.v2.Activity getActivityFromResponse(ActivityDetailsResponse response) {
        // A reply without an activity also gives null, so callers need only one check.
        if (response == null || response.getActivity() == null) return null;

        com.rennetix.models.v2.Activity activity = response.getActivity();
        // The reply's user is filled in only when the activity has none; an activity's own user is
        // never replaced.
        if (activity.getUser() == null && response.getUser() != null) {
            activity.setUser(response.getUser());
        }
        return activity;
    }

    /**
     * Same friends, by id, in any order; two missing lists count as equal.
     */
    public static boolean equalLists(List<FbFriend> one, List<FbFriend> two) {
        // If either list is null, the answer is true only when both are.
        if (one == null || two == null) return one == two;
        if (one.size() != two.size()) return false;

        // Ids of the first list go into a set, then each friend of the second must be in it: [a,
        // b] and [b, a] match, while [a, b] and [a, c] fail on c.
        Set<String> ids = new HashSet<>();
        for (FbFriend friend : one) {
            ids.add(friend.getId());
        }
        for (FbFriend friend : two) {
            if (!ids.contains(friend.getId())) return false;
        }
        return true;
    }
}
