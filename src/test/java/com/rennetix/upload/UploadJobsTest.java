/*
 * Runs each upload and sync path end to end from a signed-in MainActivity: a ride is recorded and
 * finished into UploadActivity, edited or sent, and the test polls the server and the feed until
 * the expected state appears. UploadTestBase helpers handle sign-in, recording, network toggling
 * and waiting, and the tests read server state through ridesOf, bikes, fitnessItems, stravaUploads
 * and the request log. Local Activity rows in SugarRecord show whether a ride is still held on the
 * device: one while it waits after a failed send, zero once synced. The last test seeds a ride on
 * the server instead of recording one and follows it to the GPX share.
 */
package com.rennetix.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.details.DetailsActivity;
import com.rennetix.models.v2.Activity;
import com.rennetix.utils.DataSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The upload and sync jobs from the start: MainActivity, a recorded ride, the stand-in server. */
public class UploadJobsTest extends UploadTestBase {
    @Test
    public void savesARideWithItsSummaryTitleBikeAndAnEditedTile() throws Exception {
        startSignedIn("save@example.com");
        UploadActivity upload = recordAndFinish(straightRide());

        // Tile 0 holds the distance and tile 1 the top speed; the server later stores the same 0.5
        // and 21.6 as distance and speed_max.
        assertEquals("0.5", tile(upload, 0).getText().toString());
        assertEquals("21.6", tile(upload, 1).getText().toString());
        // The suggested title is only a hint, yet the saved ride carries it, as the check on the
        // server's title shows.
        String title = ((EditText) upload.findViewById(R.id.etTitle)).getHint().toString();
        assertFalse(title.isEmpty());
        assertEquals("Road", ((TextView) upload.findViewById(R.id.txtBike)).getText().toString());
        // The ten polyline points match the ten fitness points the next test finds on the server.
        assertEquals(10, mapOf(upload).getPolylines().get(0).getPoints().size());

        ((View) tile(upload, 0).getParent()).performClick();
        idle();
        AdjustMetricDialogFragment dialog = find(upload.getSupportFragmentManager(), AdjustMetricDialogFragment.class);
        EditText value = dialog.getView().findViewById(R.id.etValue);
        // An empty value and one with a comma and a unit are both refused: a toast with
        // err_number_format appears and the dialog stays added.
        for (String refused : new String[]{"", "12,3km"}) {
            value.setText(refused);
            dialog.getView().findViewById(R.id.txtButtonPositive).performClick();
            idle();
            assertEquals(upload.getString(R.string.err_number_format), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isAdded());
        }
        // 12.34 is accepted, the dialog closes, and both the tile and the server keep one decimal,
        // 12.3.
        value.setText("12.34");
        dialog.getView().findViewById(R.id.txtButtonPositive).performClick();
        idle();
        assertFalse(dialog.isAdded());
        assertEquals("12.3", tile(upload, 0).getText().toString());

        upload(upload);
        // A non-empty image file exists for the current activity once the upload is started.
        assertTrue(new File(DataSingleton.get().getCurrentActivity().getImagePath()).length() > 0);
        waitUntil("the ride on the server", () -> ridesOf(userId).size() == 1);
        JsonObject ride = ridesOf(userId).get(0);
        assertEquals(12.3, ride.get("distance").getAsDouble(), 1e-6);
        assertEquals(title, ride.get("title").getAsString());
        // The ride is tied to the first bike the server holds for this user.
        assertEquals(server.bikes().stream().filter(b -> b.get("user_id").getAsInt() == userId).findFirst()
                .get().get("id").getAsInt(), ride.get("bike_id").getAsInt());
    }

    @Test
    public void uploadsTheRideThroughTheFeedUntilItsRowShowsSynced() throws Exception {
        startSignedIn("upload@example.com");
        upload(recordAndFinish(straightRide()));

        // Starting the upload leaves MainActivity's pager on item 3.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        // Polls because the upload finishes on its own schedule; the first feed row must reach the
        // success icon.
        waitUntil("the row's synced icon", () -> feed().getChildCount() > 0
                && iconOf(feed().getChildAt(0).findViewById(R.id.imgSyncing)) == R.mipmap.img_sync_sucess);
        View row = feed().getChildAt(0);
        assertEquals("0.5 km", ((TextView) row.findViewById(R.id.txtDistance)).getText().toString());
        // Once synced the local copy is gone: no Activity rows remain.
        assertEquals(0, SugarRecord.count(Activity.class));
        JsonObject ride = ridesOf(userId).get(0);
        assertEquals(0.5, ride.get("distance").getAsDouble(), 1e-6);
        assertEquals(21.6, ride.get("speed_max").getAsDouble(), 1e-3);
        // The ride's points are stored apart under its activity_id; the last of the ten has
        // latitude 45.8045.
        JsonArray points = server.fitnessItems(ride.get("activity_id").getAsInt());
        assertEquals(10, points.size());
        assertEquals(45.8045, points.get(9).getAsJsonObject().get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void aRideWithAGapWarnsOfGpsIssuesAndLinksToTroubleshooting() throws Exception {
        startSignedIn("gps@example.com");
        // Latitudes rise by 0.0005, then jump by 0.003 between the second and third fixes; a ride
        // with that jump shows the GPS issue dialog.
        UploadActivity upload = recordAndFinish(45.8, 45.8005, 45.8035, 45.804);

        GpsIssueDialogFragment dialog = find(upload.getSupportFragmentManager(), GpsIssueDialogFragment.class);
        assertNotNull(dialog);
        // A positive width shows the link is laid out, not just present, before it is clicked.
        assertTrue(dialog.getView().findViewById(R.id.txtGpsIssues).getWidth() > 0);
        dialog.getView().findViewById(R.id.txtGpsIssues).performClick();
        idle();
        assertEquals(TroubleshootingGpsActivity.class.getName(),
                shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheRideStaysLocalAsFailedAndUploadsWhenTheNetworkReturns() throws Exception {
        startSignedIn("offline@example.com");
        UploadActivity upload = recordAndFinish(straightRide());
        // The network is cut after recording but before the upload, so the first attempt fails and
        // the ride stays local.
        network(false);
        upload(upload);

        waitForTheFailedRow();
        // One local Activity row holds the failed ride and the server has none.
        assertEquals(1, SugarRecord.count(Activity.class));
        assertTrue(ridesOf(userId).isEmpty());

        network(true);
        // The request count is taken before the broadcast so the two retry requests can be picked
        // out by index.
        int served = server.requests().size();
        // The connectivity broadcast starts the retry, and the check below requires create_check
        // before create_new.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil("the synced icon", () -> rowIcon() == R.mipmap.img_sync_sucess);
        assertEquals(List.of("POST /api/v1/activities/create_check", "POST /api/v1/activities/create_new"),
                server.requests().subList(served, served + 2));
        assertEquals(1, ridesOf(userId).size());
        assertEquals(0.5, ridesOf(userId).get(0).get("distance").getAsDouble(), 1e-6);
        // After the retry the local row is removed, as with a direct upload.
        assertEquals(0, SugarRecord.count(Activity.class));
    }

    @Test
    public void withStravaOnTheRideIsSentAfterTheSignInAndShowsAsSynced() throws Exception {
        startSignedIn("strava@example.com");
        UploadActivity upload = recordAndFinish(straightRide());
        // With the Strava switch on, the upload click first launches the Strava sign-in for a
        // result.
        upload.findViewById(R.id.switchStrava).performClick();
        upload.findViewById(R.id.txtUpload).performClick();
        idle();

        Intent signIn = shadowOf(upload).getNextStartedActivityForResult().intent;
        StravaLoginActivity strava = signInToStrava(signIn);
        // The sign-in activity's result is handed back to UploadActivity as the system would, then
        // the offer is closed and control returns.
        shadowOf(upload).receiveResult(signIn, shadowOf(strava).getResultCode(), shadowOf(strava).getResultIntent());
        idle();
        closeOfferAndReturn(upload);

        // The Strava upload refers to the same activity_id the server assigned, and the user
        // record gains a strava_id.
        waitUntil("the ride on Strava", () -> server.stravaUploads().size() == 1);
        int rideId = ridesOf(userId).get(0).get("activity_id").getAsInt();
        assertEquals(rideId, server.stravaUploads().get(0).get("activity_id").getAsInt());
        assertTrue(server.user(userId).has("strava_id"));

        waitUntil("the synced row", () -> rowIcon() == R.mipmap.img_sync_sucess);
        // Tapping the synced row opens DetailsActivity, and its sync icon then shows the
        // ActivitySynced fragment.
        feed().getChildAt(0).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        DetailsActivity screen = Robolectric.buildActivity(DetailsActivity.class, details).setup().get();
        waitUntil("the ride details", () -> screen.findViewById(R.id.imgSync) != null);
        screen.findViewById(R.id.imgSync).performClick();
        idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("ActivitySynced"));
    }

    @Test
    public void exportsTheRidesGpxFromItsDetailsToAShareIntent() throws Exception {
        // The ride is created on the server directly with two timed points, a title and a
        // distance, so the test starts from the feed instead of from recording.
        register("gpx@example.com");
        JsonArray points = new JsonArray();
        points.add(point(45.8, "2026-05-01T08:00:00.000Z"));
        points.add(point(45.801, "2026-05-01T08:00:20.000Z"));
        JsonObject ride = new JsonObject();
        ride.addProperty("title", "Loop");
        ride.addProperty("distance", 0.1);
        ride.addProperty("data", points.toString());
        server.addActivity(userId, ride.toString());
        startSignedIn();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.imgFeed).performClick();
        waitUntil("the ride in the feed", () -> feed().getChildCount() > 0);
        feed().getChildAt(0).performClick();
        DetailsActivity screen = Robolectric.buildActivity(DetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil("the ride details", () -> screen.findViewById(R.id.imgExport) != null);

        // Clears earlier starts, the DetailsActivity intent among them, so the next started
        // activity can only come from the export tap.
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.imgExport).performClick();
        waitUntil("the share sheet", () -> shadowOf(screen).peekNextStartedActivity() != null);
        // The started intent wraps the share intent in EXTRA_INTENT; that inner intent must be
        // ACTION_SEND with the file as EXTRA_STREAM.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // another app reads it through the file provider, on a grant the intent carries
        assertEquals("content", file.getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Read back through the app's own content resolver; the second point appears with
        // six-decimal coordinates.
        String gpx = new String(app().getContentResolver().openInputStream(file).readAllBytes());
        assertTrue(gpx, gpx.contains("<trkpt lat=\"45.801000\" lon=\"15.970000\">"));
        // lastIndexOf finds the newest GPX request, whose authorization header must equal the
        // signed-in token.
        int gpxRequest = server.requests().lastIndexOf("GET /api/v1/activities/" + ridesOf(userId).get(0).get("activity_id") + "/gpx");
        assertEquals(RenneTix.get().getToken(), server.requestHeaders().get(gpxRequest).get("authorization"));
    }
}
