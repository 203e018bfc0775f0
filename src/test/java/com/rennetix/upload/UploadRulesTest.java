/*
 * Drives the app through Robolectric against a test server to check the rules behind uploads: a
 * failed sync and its retry, the GPX export after the token expires, the upload screen's checks,
 * the GPS warning limits and the answers to a Strava sync. Each test signs in or registers through
 * the base class helpers, records or seeds a ride, then clicks views and lets posted work run with
 * idle or waitUntil. Results are read from toasts, fragments found by tag, the first feed row's
 * icon and the requests and rides the server keeps. The executor override is reset inside its
 * test, and closeMain in the base class brings the network back.
 */
package com.rennetix.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.activityfeed.ActivityFeedFragment;
import com.rennetix.details.DetailsActivity;
import com.rennetix.dialogs.RetryUploadDialogFragment;
import com.rennetix.dialogs.SyncActivityDialogFragment;
import com.rennetix.dialogs.YesNoDialogFragment;
import com.rennetix.models.FitnessItem;
import com.rennetix.models.v2.Activity;
import com.rennetix.utils.DataSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The rules the upload jobs rest on: sync states and retries, token refresh, the upload screen's checks, GPS limits, Strava answers. */
public class UploadRulesTest extends UploadTestBase {
    /**
     * Uploads a ride while offline so the feed row fails; tapping the row must only toast and
     * start no details screen. Once the server holds a ride with the same start, the retry must
     * mark the row synced without a new create call, leaving one ride on the server and no local
     * Activity rows.
     */
    @Test
    public void aFailedRowBlocksDetailsOffersARetryAndTheRetryTakesTheServersCopy() throws Exception {
        startSignedIn("retry@example.com");
        UploadActivity upload = recordAndFinish(straightRide());
        // network(false) points the API at a closed local port, so each upload try fails at once.
        network(false);
        upload(upload);
        waitForTheFailedRow();

        // Cleared so the check below sees only a start caused by the row click.
        shadowOf(main).clearNextStartedActivities();
        feed().getChildAt(0).performClick();
        idle();
        assertEquals(app().getString(R.string.activity_not_synced), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // the lost attempt had reached the server after all: it holds the ride under the same start
        JsonObject copy = new JsonObject();
        copy.addProperty("title", "Server copy");
        // Only the failed ride is stored locally, so get(0) gives its start time.
        copy.addProperty("start_time", SugarRecord.listAll(Activity.class).get(0).getStartTime());
        copy.addProperty("data", "[]");
        server.addActivity(userId, copy.toString());
        network(true);
        feed().getChildAt(0).findViewById(R.id.imgSyncing).performClick();
        idle();
        RetryUploadDialogFragment retry = (RetryUploadDialogFragment) main.getSupportFragmentManager().findFragmentByTag("Retry upload");
        // Requests sent so far; the sublist below then holds only those the retry sent.
        int served = server.requests().size();
        retry.getView().findViewById(R.id.txtButtonYes).performClick();
        waitUntil("the synced icon", () -> rowIcon() == R.mipmap.img_sync_sucess);
        assertFalse(server.requests().subList(served, server.requests().size()).contains("POST /api/v1/activities/create_new"));
        assertEquals(1, ridesOf(userId).size());
        assertEquals(0, SugarRecord.count(Activity.class));

        // A tap on the synced row's icon must no longer open the retry dialog.
        feed().getChildAt(0).findViewById(R.id.imgSyncing).performClick();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Retry upload"));
    }

    /** The backend stops taking the token before the GPX export: the download fails and nothing is shared. */
    @Test
    public void aGpxDownloadWithAnExpiredTokenSharesNothing() throws Exception {
        startSignedIn("token@example.com");
        UploadActivity upload = recordAndFinish(straightRide());
        upload(upload);
        waitUntil("the synced icon", () -> rowIcon() == R.mipmap.img_sync_sucess);

        feed().getChildAt(0).performClick();
        // The row click started DetailsActivity; building it from that intent opens the synced
        // ride.
        DetailsActivity screen = Robolectric.buildActivity(DetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil("the ride details", () -> screen.findViewById(R.id.imgExport) != null);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Expired after the details loaded, so only the export's request meets the refused token.
        server.expireToken(RenneTix.get().getToken());
        shadowOf(screen).clearNextStartedActivities();
        // Runs AsyncTasks inline so the download finishes within the click; reset restores the
        // default executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screen.findViewById(R.id.imgExport).performClick();
        idle();
        ShadowPausedAsyncTask.reset();
        // The GPX request was sent, yet no share intent was started.
        assertTrue(server.requests().contains("GET /api/v1/activities/" + ridesOf(userId).get(0).get("activity_id") + "/gpx"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Taps the parent of a metric tile to open its adjust dialog, types the value and presses the
     * positive button; idle lets the error toast or the new tile text appear.
     */
    private static void adjust(UploadActivity upload, int tile, String value) {
        ((View) tile(upload, tile).getParent()).performClick();
        idle();
        AdjustMetricDialogFragment dialog = find(upload.getSupportFragmentManager(), AdjustMetricDialogFragment.class);
        ((EditText) dialog.getView().findViewById(R.id.etValue)).setText(value);
        dialog.getView().findViewById(R.id.txtButtonPositive).performClick();
        idle();
    }

    /**
     * With only location granted and no rider signed in, a 255-character title draws the
     * max-characters toast, while a short one opens the login-register dialog and keeps the screen
     * open.
     */
    @Test
    public void theUploadScreenChecksTitleSignInAndTilesAndDeleteDiscardsTheRide() {
        grantLocation();
        mainController = startMainActivity();
        main = mainController.get();
        UploadActivity upload = recordAndFinish(straightRide());

        EditText title = upload.findViewById(R.id.etTitle);
        title.setText("x".repeat(255));
        upload.findViewById(R.id.txtUpload).performClick();
        idle();
        assertEquals(app().getString(R.string.err_max_characters), ShadowToast.getTextOfLatestToast());
        title.setText("Short");
        upload.findViewById(R.id.txtUpload).performClick();
        idle();
        assertNotNull(upload.getSupportFragmentManager().findFragmentByTag("login_register_dialog"));
        assertFalse(upload.isFinishing());

        // Tile 2 holds the time; free text is refused with the format toast and the dialog stays,
        // so it is dismissed by tag before the next try.
        adjust(upload, 2, "half an hour");
        assertEquals(app().getString(R.string.err_time_format), ShadowToast.getTextOfLatestToast());
        ((DialogFragment) upload.getSupportFragmentManager().findFragmentByTag("adjust_metric_dialog")).dismiss();
        adjust(upload, 2, "0:30:00");
        assertEquals("0:30:00", tile(upload, 2).getText().toString());
        // Tile 3 shows 12.9 as 12, the fraction dropped.
        adjust(upload, 3, "12.9");
        assertEquals("12", tile(upload, 3).getText().toString());

        upload.findViewById(R.id.btnDelete).performClick();
        idle();
        ((YesNoDialogFragment) upload.getSupportFragmentManager().findFragmentByTag("DeleteActivityDialog"))
                .getView().findViewById(R.id.txtButtonYes).performClick();
        idle();
        assertTrue(upload.isFinishing());
        // Hands the upload screen's result to MainActivity by hand; after it the stored points and
        // the current ride must be gone.
        shadowOf(main).receiveResult(uploadIntent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        idle();
        assertEquals(0, SugarRecord.count(FitnessItem.class));
        assertNull(DataSingleton.get().getCurrentActivity());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgRecord).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.imgFinish).getVisibility());

        // the next ride, begun 278 m north of where the discarded one ended, measures only its own track
        double[] next = straightRide();
        for (int i = 0; i < next.length; i++) {
            next[i] += 0.007;
        }
        // Nine steps of 0.0005 degrees span 0.0045 degrees, about 500 m, so tile 0 reads 0.5.
        assertEquals("0.5", tile(recordAndFinish(next), 0).getText().toString());
    }

    /**
     * A stored track point at the given latitude on the fixed longitude 15.97, with an ISO-8601
     * UTC time.
     */
    private static FitnessItem item(double latitude, String time) {
        FitnessItem item = new FitnessItem();
        item.setLatitude(latitude);
        item.setLongitude(15.97);
        item.setTime(time);
        return item;
    }

    /** Opens the upload screen on a stored track and tells whether it warns of GPS issues. */
    private static boolean warnsOfGps(FitnessItem... track) {
        // Clears earlier points so the screen reads only this track.
        SugarRecord.deleteAll(FitnessItem.class);
        for (FitnessItem item : track) {
            item.save();
        }
        // Fixed summary extras; the tests vary only the stored points.
        Intent intent = new Intent(app(), UploadActivity.class).putExtra("distance", "0.3").putExtra("time", "00:01:00")
                .putExtra("max_speed", "10.0").putExtra("avg_speed", "9.0").putExtra("elevation_gain", "0");
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
        GoogleMap map = mapOf(upload);
        waitUntil("the route on the map", () -> !map.getPolylines().isEmpty());
        // Three seconds of looper time passes the warning's 2.5 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return find(upload.getSupportFragmentManager(), GpsIssueDialogFragment.class) != null;
    }

    /**
     * Steps of 0.00135 degrees (about 150 m) taken 30 s and 50 s apart pass; a 0.00185 degree step
     * (about 206 m) in 30 s warns, and so does an 11 m step 51 s later, so the limits lie between
     * 150 and 206 m and between 50 and 51 s.
     */
    @Test
    public void theGpsWarningFollowsTheDistanceAndTimeLimitsBetweenPoints() {
        assertFalse(warnsOfGps(item(45.8, "2026-05-01T08:00:00.000Z"), item(45.80135, "2026-05-01T08:00:30.000Z"),
                item(45.8027, "2026-05-01T08:01:20.000Z")));
        assertTrue(warnsOfGps(item(45.8, "2026-05-01T08:00:00.000Z"), item(45.80185, "2026-05-01T08:00:30.000Z")));
        assertTrue(warnsOfGps(item(45.8, "2026-05-01T08:00:00.000Z"), item(45.8001, "2026-05-01T08:00:51.000Z")));
    }

    /**
     * Opens DetailsActivity for a ride id and waits until its sync button is laid out.
     */
    private static DetailsActivity details(int rideId) {
        DetailsActivity screen = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(app(), DetailsActivity.class).putExtra("activityId", rideId)).setup().get();
        waitUntil("the ride details", () -> screen.findViewById(R.id.imgSync) != null);
        return screen;
    }

    /**
     * Taps the Strava sync button and confirms in the SyncActivity dialog; the upload runs
     * afterwards, so callers wait for its effect.
     */
    private static void syncToStrava(DetailsActivity screen) {
        screen.findViewById(R.id.imgSync).performClick();
        idle();
        ((SyncActivityDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SyncActivity"))
                .getView().findViewById(R.id.txtButtonYes).performClick();
    }

    /**
     * Null while the ActivitySynced dialog is not shown, else the message argument it was given.
     */
    private static String syncedMessage(DetailsActivity screen) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ActivitySynced");
        return dialog == null ? null : dialog.getArguments().getString("message");
    }

    /**
     * Puts a one-point ride for userId on the server and returns the id it assigns.
     */
    private int seedRide(String start) {
        JsonArray points = new JsonArray();
        points.add(point(45.8, start));
        JsonObject ride = new JsonObject();
        ride.addProperty("title", "Loop");
        ride.addProperty("start_time", start);
        ride.addProperty("data", points.toString());
        return server.addActivity(userId, ride.toString());
    }

    /**
     * A forged authorization code must draw the generic toast and leave no token. After a real
     * sign-in the first sync uploads the ride once and a later tap shows the synced message, a
     * second screen's sync gets the duplicate message, and a revoked token signs the rider out of
     * Strava and reopens the sign-in with no new upload.
     */
    @Test
    public void stravaAnswersOnTheRideDetails() throws Exception {
        register("answers@example.com");
        int synced = seedRide("2026-05-01T08:00:00.000Z");
        int other = seedRide("2026-05-02T08:00:00.000Z");
        startSignedIn();

        DetailsActivity first = details(synced);
        // With no Strava token the tap starts StravaLoginActivity; that intent serves both the
        // forged and the real sign-in.
        first.findViewById(R.id.imgSync).performClick();
        Intent signIn = shadowOf(first).getNextStartedActivity();
        StravaLoginActivity forged = Robolectric.buildActivity(StravaLoginActivity.class, signIn).setup().get();
        WebView web = webView(forged);
        // Reset so the wait below sees only a toast raised by the forged code.
        ShadowToast.reset();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "rennetix://auth?code=forged");
        waitUntil("the refused exchange", () -> app().getString(R.string.err_generic).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forged.isFinishing());
        assertNull(DataSingleton.get().getAccessToken());
        signInToStrava(signIn);

        // Opened before the first sync, so this screen's own sync still reaches the server and
        // gets the second message.
        DetailsActivity second = details(synced);
        syncToStrava(first);
        waitUntil("the ride on Strava", () -> server.stravaUploads().size() == 1);
        assertEquals(synced, server.stravaUploads().get(0).get("activity_id").getAsInt());
        waitUntil("the uploaded answer", () -> "Activity uploaded to Strava.".equals(ShadowToast.getTextOfLatestToast()));
        first.findViewById(R.id.imgSync).performClick();
        idle();
        assertEquals(app().getString(R.string.message_activity_synced), syncedMessage(first));
        syncToStrava(second);
        waitUntil("the duplicate answer", () -> syncedMessage(second) != null);
        assertEquals(app().getString(R.string.message_activity_synced_2), syncedMessage(second));

        // A token the server never issued, so the sync is refused.
        DataSingleton.get().setAccessToken("revoked");
        DetailsActivity third = details(other);
        syncToStrava(third);
        waitUntil("the Strava sign-out", () -> DataSingleton.get().getAccessToken() == null);
        idle();
        assertEquals(StravaLoginActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        // The refused sync added no upload, so the count stays at one.
        assertEquals(1, server.stravaUploads().size());
    }
}
