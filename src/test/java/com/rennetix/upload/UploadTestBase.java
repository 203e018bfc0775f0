package com.rennetix.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.rennetix.AppTestBase;
import com.rennetix.R;
import com.rennetix.bikemonitor.MainActivity;
import com.rennetix.dialogs.LifetimeDiscountDialogFragment;
import com.rennetix.login.LoginDialogFragment;
import com.rennetix.login.LoginRegisterDialogFragment;
import com.rennetix.utils.DataSingleton;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The rider's way through the app that the upload tests share: sign-in, a recorded ride, the upload
 * screen. LocationService's clock is Robolectric's, as in RideJobsTest, so a ride lasts the same
 * on every machine.
 */
@Config(instrumentedPackages = "com.rennetix.bikemonitor.LocationService")
abstract class UploadTestBase extends AppTestBase {
    ActivityController<MainActivity> mainController;
    MainActivity main;
    /**
     * Kept from recordAndFinish so that results can be handed back under the intent that started
     * the upload screen.
     */
    Intent uploadIntent;
    /**
     * Set by register. ridesOf calls and seeded rides use it.
     */
    int userId;

    @After
    public void closeMain() {
        // The API URL lives in a system property that outlasts the test, so the next test must not
        // start offline.
        network(true);
        if (mainController != null) {
            mainController.pause().stop().destroy();
        }
    }

    /** Takes the network down (no active network, the backend unreachable) or brings it back. */
    static void network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // Offline also means no backend. The URL points at a port with no listener, so calls fail
        // at once instead of waiting for a timeout.
        System.setProperty("rennetix.api.url", up ? server.apiUrl() : "http://127.0.0.1:" + closedPort() + "/api/");
    }

    /**
     * Binds a free port and closes it again, which leaves a local port that nothing of this test
     * listens on.
     */
    static int closedPort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The server holds every user's rides; this keeps those of one rider.
     */
    static List<JsonObject> ridesOf(int userId) {
        return server.activities().stream().filter(a -> a.get("user_id").getAsInt() == userId).collect(Collectors.toList());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first, and only through added fragments' child managers, since an unattached
     * fragment's getChildFragmentManager() throws. The first match wins, so an open dialog of the
     * same type hides a newer one.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    static void post(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("authorization", token);
        // Calls the API directly, outside the app, and requires 200.
        assertEquals(200, c.getResponseCode());
    }

    /** A registered rider with one bike, signed in through the feed's login dialog. */
    void startSignedIn(String email) throws Exception {
        register(email);
        startSignedIn();
    }

    void register(String email) throws Exception {
        // The password must match the one startSignedIn types.
        userId = server.registerUser(email, "secret1", "Ann", "Zagreb");
        // Exactly one bike, because startSignedIn waits for a list of size 1.
        post("v1/bike/create?name=Road", server.issueToken(userId));
    }

    void startSignedIn() {
        grantLocation();
        // Needs userId from register; the email is read back from the server.
        String email = server.user(userId).get("email").getAsString();
        mainController = startMainActivity();
        main = mainController.get();
        // The feed asks a signed-out rider to log in.
        main.findViewById(R.id.imgFeed).performClick();
        idle();
        find(main.getSupportFragmentManager(), LoginRegisterDialogFragment.class).getView().findViewById(R.id.btnLogin).performClick();
        idle();
        View login = find(main.getSupportFragmentManager(), LoginDialogFragment.class).getView();
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret1");
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil("the bikes of the signed-in rider", () -> DataSingleton.get().getBikes() != null
                && DataSingleton.get().getBikes().size() == 1);
        // Leaves the feed for the main display, whose buttons recordAndFinish taps.
        main.findViewById(R.id.imgMainDisplay).performClick();
        idle();
    }

    /** Records a ride north along the given latitudes, finishes it and opens the upload screen. */
    UploadActivity recordAndFinish(double... latitudes) {
        main.findViewById(R.id.imgRecord).performClick();
        idle();
        // The fixes are spaced 5 s apart from now, so ten fixes span 45 s.
        long t = System.currentTimeMillis();
        for (int i = 0; i < latitudes.length; i++) {
            simulateFix(latitudes[i], 15.97, 6f, 120, t + i * 5000);
        }
        main.findViewById(R.id.imgStop).performClick();
        idle();
        main.findViewById(R.id.imgFinish).performClick();
        idle();
        // The upload screen is started for a result, and its intent is kept for receiveResult.
        uploadIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, uploadIntent).setup().get();
        // past the map's delays: snapshot, overlay and the GPS warning at 2.5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return upload;
    }

    static double[] straightRide() {
        // Ten latitudes 0.0005° (about 55.6 m) apart make about 500 m due north.
        double[] lat = new double[10];
        for (int i = 0; i < lat.length; i++) {
            lat[i] = 45.8 + i * 0.0005;
        }
        return lat;
    }

    /** Taps upload, closes the discount offer a free rider sees, and hands the result to MainActivity. */
    void upload(UploadActivity upload) {
        upload.findViewById(R.id.txtUpload).performClick();
        idle();
        closeOfferAndReturn(upload);
    }

    void closeOfferAndReturn(UploadActivity upload) {
        DialogFragment offer = find(upload.getSupportFragmentManager(), LifetimeDiscountDialogFragment.class);
        // Dismissing the offer is what finishes the upload screen.
        offer.getDialog().dismiss();
        idle();
        assertTrue(upload.isFinishing());
        // Robolectric does not deliver results between activities built apart, so the result goes
        // to MainActivity by hand.
        shadowOf(main).receiveResult(uploadIntent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        idle();
    }

    static TextView tile(UploadActivity upload, int position) {
        RecyclerView tiles = upload.findViewById(R.id.rvData);
        // The position counts laid-out children. It equals the adapter position only while every
        // tile is on screen.
        return tiles.getChildAt(position).findViewById(R.id.txtValue);
    }

    static GoogleMap mapOf(UploadActivity upload) {
        // A one-slot array lets the callback set the map. The value stays null if the callback has
        // not run by the time idle() returns.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) upload.getSupportFragmentManager().findFragmentById(R.id.mapFragment)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    static int iconOf(ImageView view) {
        // Returns the resource id the drawable was built from, for comparing with R.mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    RecyclerView feed() {
        return main.findViewById(R.id.rvFeed);
    }

    /**
     * Waits for the failed row of an upload made offline. The app tries three times in a row, each
     * try failing at once; the network may come back only after the last, as it would for a rider,
     * so that no try still in flight reaches the server.
     */
    void waitForTheFailedRow() {
        waitUntil("the failed icon", () -> rowIcon() == R.mipmap.img_sync_failed);
        // Two seconds of wall clock after the failed icon leave time for the last try to end.
        long lastTry = System.currentTimeMillis() + 2000;
        waitUntil("the last try", () -> System.currentTimeMillis() > lastTry);
    }

    int rowIcon() {
        // Returns 0 while the feed is empty, which matches no icon.
        return feed().getChildCount() == 0 ? 0 : iconOf(feed().getChildAt(0).findViewById(R.id.imgSyncing));
    }

    /** Plays the browser for the stand-in's Strava sign-in: the redirect the authorize page answers. */
    static String authorizeRedirect(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Not followed, because the Location header carries the app's redirect, which the test
        // hands to the WebViewClient itself.
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    /** Opens the Strava sign-in, lets the stand-in authorize it and waits for the exchanged token. */
    static StravaLoginActivity signInToStrava(Intent signIn) throws Exception {
        StravaLoginActivity strava = Robolectric.buildActivity(StravaLoginActivity.class, signIn).setup().get();
        WebView web = webView(strava);
        // Passes the redirect to the WebViewClient, as the WebView would on leaving the authorize
        // page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, authorizeRedirect(shadowOf(web).getLastLoadedUrl()));
        waitUntil("the Strava token", () -> strava.isFinishing() && DataSingleton.get().getAccessToken() != null);
        return strava;
    }

    static WebView webView(StravaLoginActivity strava) {
        // The WebView is the first child of the content frame.
        return (WebView) ((ViewGroup) strava.findViewById(android.R.id.content)).getChildAt(0);
    }

    static JsonObject point(double latitude, String time) {
        JsonObject p = new JsonObject();
        p.addProperty("latitude", latitude);
        // The same longitude as recorded rides and item().
        p.addProperty("longitude", 15.97);
        p.addProperty("time", time);
        return p;
    }
}
