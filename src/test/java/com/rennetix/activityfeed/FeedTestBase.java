package com.rennetix.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rennetix.AppTestBase;
import com.rennetix.R;
import com.rennetix.bikemonitor.MainActivity;
import com.rennetix.details.DetailsActivity;
import com.rennetix.models.v2.Activity;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

/** What the feed, details and sharing tests share: riders with rides on the server, the Facebook sign-in on the feed page. */
abstract class FeedTestBase extends AppTestBase {
    /**
     * Set by signInOnFeed; null until then.
     */
    MainActivity main;
    RecyclerView feed;

    /**
     * Runs every main-looper task that is due, without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A backend call as another device of that user would make it. */
    static void post(String path, int userId, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // A fresh token for that user; any answer other than 200 fails the test.
        c.setRequestProperty("Authorization", "Bearer " + server.issueToken(userId));
        c.setRequestProperty("Content-Type", "application/json");
        // The stream is closed before getResponseCode, so the body has been sent. An empty body
        // writes nothing but still goes out as a POST.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** A rider who signed up with email and linked a Facebook account; the Graph answers for the token "t" + fbId. */
    static int rider(String name, String fbId) throws Exception {
        int id = server.registerUser(fbId + "@example.com", "secret1", name, "Berlin");
        // Ties the Facebook id to the email account, so a Facebook sign-in lands on this same
        // user.
        post("v1/user/facebook/link", id, "{\"facebook_id\":\"" + fbId + "\",\"name\":\"" + name + "\"}");
        // The token "t" + fbId is the one signInOnFeed hands to LoginManager.
        server.recordFacebookAccount("t" + fbId, fbId, name, fbId + "@example.com", "female");
        return id;
    }

    /** Makes two riders Facebook friends on the server. */
    static void friends(int userId, String friendFbId) throws Exception {
        // friends%5B0%5D%5Bid%5D is friends[0][id] with the brackets percent-encoded; the body is
        // empty.
        post("v1/user/update-facebook-friends?friends%5B0%5D%5Bid%5D=" + friendFbId, userId, "");
    }

    /** A ride as the app uploads it, on a day of May 2024, with points {lat, lng, elevation, speed m/s}. */
    static JsonObject ride(String title, int day, float km, double[]... points) {
        JsonArray data = new JsonArray();
        for (double[] p : points) {
            JsonObject o = new JsonObject();
            o.addProperty("latitude", p[0]);
            o.addProperty("longitude", p[1]);
            o.addProperty("elevation", p[2]);
            o.addProperty("speed", p[3]);
            data.add(o);
        }
        JsonObject a = new JsonObject();
        a.addProperty("title", title);
        a.addProperty("distance", km);
        // Locale.US keeps ASCII digits under any default locale; day 5 gives "2024-05-05
        // 08:00:00".
        a.addProperty("start_time", String.format(Locale.US, "2024-05-%02d 08:00:00", day));
        a.addProperty("os_type", "android");
        a.addProperty("version_code", 40);
        // The points go in as a JSON string, not as a nested array.
        a.addProperty("data", data.toString());
        return a;
    }

    /** A ride with a summary and three points 0.5 km apart going north, the middle one without elevation. */
    static JsonObject detailedRide(String title, int day) {
        // Each step of 0.0045° latitude is about 0.5 km, so the third point lies 1.0008 km from
        // the first.
        JsonObject a = ride(title, day, 12.3f, new double[]{52.5, 13.4, 100, 5},
                new double[]{52.5045, 13.4, -500, 6}, new double[]{52.509, 13.4, 120, 7});
        a.addProperty("speed_max", 36.5);
        a.addProperty("speed_avg", 20.4);
        a.addProperty("time_moving", 2175);
        a.addProperty("elevation_gain", 85);
        a.addProperty("elevation_max", 120);
        a.addProperty("temperature_avg", 18);
        return a;
    }

    static int addRide(int userId, String title, int day, float km) {
        return server.addActivity(userId, ride(title, day, km, new double[]{52.5, 13.4, 40, 5}, new double[]{52.51, 13.41, 50, 6}).toString());
    }

    /** Starts the app, opens the feed page and signs in there with Facebook. */
    void signInOnFeed(String fbId) {
        main = startMainActivity().get();
        main.findViewById(R.id.imgFeed).performClick();
        idle();
        feed = main.findViewById(R.id.rvFeed);
        // The token has to be queued before the tap; without it the Facebook login would not
        // return this user.
        LoginManager.getInstance().setNextLoginTokenForTest(new AccessToken("t" + fbId, "app", fbId));
        // No idle here; callers wait for the feed with waitUntil.
        main.findViewById(R.id.btnFacebook).performClick();
    }

    FeedAdapter adapter() {
        return (FeedAdapter) feed.getAdapter();
    }

    String title(int position) {
        // Throws ClassCastException if the item at that position is not an Activity.
        return ((Activity) adapter().getItems().get(position)).getTitle();
    }

    /** The row on screen for an adapter position. */
    static View row(RecyclerView list, int position) {
        // Scroll and idle first; otherwise the holder may not be bound yet and
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The sync icon a feed row shows, 0 when hidden. */
    static int iconOf(View row) {
        ImageView icon = row.findViewById(R.id.imgSyncing);
        // A hidden icon reads as 0 whatever drawable it holds.
        return icon.getVisibility() == View.VISIBLE ? shadowOf(icon.getDrawable()).getCreatedFromResId() : 0;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the feed row at a position and opens the details screen it asks for. */
    DetailsActivity openDetails(int position) {
        return openDetails(main, feed, position);
    }

    /** Taps the row at a position of a screen's list and opens the details screen it asks for. */
    static DetailsActivity openDetails(android.app.Activity screen, RecyclerView list, int position) {
        row(list, position).performClick();
        // Takes the intent off the queue, so each tap can be read only once.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The pages need the loaded ride before they can be inspected; the idle then lets them lay
        // out.
        waitUntil("the ride's details", () -> details.getActivity() != null);
        idle();
        return details;
    }

    /** The pager's fragment of a type (the last one added, which the pager lays out). */
    static <T extends Fragment> T page(DetailsActivity details, Class<T> type) {
        // Keeps the last match rather than the first, because the pager may hold more than one
        // fragment of a type.
        T found = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
        }
        return found;
    }

    static List<Entry> series(Fragment page, int chartId) {
        // Only the first data set is read; getData() is null until the chart has been given data.
        return ((LineChart) page.getView().findViewById(chartId)).getData().getDataSets().get(0).getEntries();
    }
}
