/*
 * Robolectric tests of feed rules beyond the main journeys. Email sign-in without Facebook lists
 * only the rider's own rides, with no tabs row. A local ride the server already holds is matched
 * by a create check instead of being uploaded, and sync icons and taps follow each row's synced
 * state. Details honour miles and feet and hide charts and the map for older recordings, while the
 * share screen maps eleven choices to four overlay layouts and toggles stickers. Tests use the
 * inherited server, main activity and feed list, and wait on conditions rather than fixed delays.
 */
package com.rennetix.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;
import com.rennetix.R;
import com.rennetix.details.DetailsActivity;
import com.rennetix.details.ElevationDetailsFragment;
import com.rennetix.details.RideDetailsFragment;
import com.rennetix.details.SpeedDetailsFragment;
import com.rennetix.login.LoginDialogFragment;
import com.rennetix.models.v2.Activity;
import com.rennetix.pro.Theme;
import com.rennetix.sharing.SharingActivity;
import com.rennetix.utils.DataSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class FeedRulesTest extends FeedTestBase {

    /**
     * Returns the feed fragment among the main activity's fragments, or null if the feed page was
     * never opened.
     */
    private ActivityFeedFragment feedFragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ActivityFeedFragment) {
                return (ActivityFeedFragment) f;
            }
        }
        return null;
    }

    /** Starts the app, opens the feed page and signs in there with email and password. */
    private void signInWithEmail(String email) {
        main = startMainActivity().get();
        // The feed page must be shown before rvFeed and the fragment exist, hence the click and
        // idle before any lookup.
        main.findViewById(R.id.imgFeed).performClick();
        idle();
        feed = main.findViewById(R.id.rvFeed);
        feedFragment().getView().findViewById(R.id.btnLogin).performClick();
        idle();
        View login = null;
        // The login dialog is a child fragment of the feed fragment. If several match, the last
        // one's view is used.
        for (Fragment f : feedFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof LoginDialogFragment) {
                login = f.getView();
            }
        }
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret1");
        login.findViewById(R.id.btnLogin).performClick();
    }

    /**
     * A device-only ride with the given synced state. In the sync test, 0 shows the syncing icon,
     * 1 the failed icon and 2 the success icon.
     */
    private static Activity activity(String title, int synced) {
        Activity a = new Activity();
        a.setTitle(title);
        a.setSynced(synced);
        return a;
    }

    @Test
    public void withoutFacebookTheFeedListsOwnRidesOnceWithoutTabs() throws Exception {
        // An email account with no Facebook id.
        int me = server.registerUser("mia@example.com", "secret1", "Mia Mail", "Berlin");
        for (int day = 1; day <= 3; day++) {
            addRide(me, "Mia " + day, day, day);
        }
        // Requests made before sign-in are skipped, so only calls from sign-in onward are
        // searched.
        int before = server.requests().size();
        signInWithEmail("mia@example.com");
        waitUntil("the rides", () -> adapter().getItemCount() >= 3);
        // The wait allows three or more rows, so a duplicate fails this exact check instead of
        // timing out. Exactly three rows means no tabs row and each ride once.
        assertEquals(3, adapter().getItemCount());
        assertEquals("Mia 3", title(0));
        assertEquals("Mia 1", title(2));
        assertFalse(server.requests().subList(before, server.requests().size()).contains("GET /api/v1/activities/feed/all"));
    }

    @Test
    public void aLocalRideTheServerAlreadyHasIsMarkedSyncedWithoutAnotherUpload() throws Exception {
        int me = rider("Kim Known", "fbKim");
        addRide(me, "Known", 5, 5);
        // Same title as the server's ride, with state -1 so it has not been checked yet.
        Activity local = activity("Known", -1);
        local.setStartTime("2024-05-05 08:00:00");
        local.setCreatedAt("2024-05-05 09:00:00");
        SugarRecord.save(local);
        int before = server.requests().size();
        signInOnFeed("fbKim");
        // The rows are the tabs row, the local ride and the server copy. Afterwards no local
        // record remains, only the create check was sent, and the rider still has one server ride.
        waitUntil("the check", () -> adapter().getItemCount() == 3 && iconOf(row(feed, 1)) == Theme.get().syncSuccessIcon);
        assertEquals(0, SugarRecord.count(Activity.class));
        assertTrue(server.requests().subList(before, server.requests().size()).contains("POST /api/v1/activities/create_check"));
        assertFalse(server.requests().contains("POST /api/v1/activities/create_new"));
        assertEquals(1, server.activities().stream().filter(a -> a.get("user_id").getAsInt() == me).count());
    }

    @Test
    public void syncIconFollowsTheUploadStateAndOnlySyncedRowsOpenDetails() throws Exception {
        int me = rider("Sam Sync", "fbSam");
        int id = addRide(me, "Synced", 5, 5);
        signInOnFeed("fbSam");
        waitUntil("the feed", () -> adapter().getItemCount() == 2);
        // Three device rides appended after the server ride, one for each upload state.
        adapter().addData(Arrays.asList(activity("Uploading", 0), activity("Failed", 1), activity("Uploaded", 2)));
        idle();

        Theme theme = Theme.get();
        // A server ride shows no sync icon, which reads as 0.
        assertEquals(0, iconOf(row(feed, 1)));
        assertEquals(theme.syncingIcon, iconOf(row(feed, 2)));
        assertEquals(theme.syncFailedIcon, iconOf(row(feed, 3)));
        assertEquals(theme.syncSuccessIcon, iconOf(row(feed, 4)));

        // A device row, even one mid-upload, only toasts "not synced". Server row 1 opens details
        // carrying its id.
        row(feed, 2).performClick();
        idle();
        assertEquals(main.getString(R.string.activity_not_synced), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        row(feed, 1).performClick();
        assertEquals(id, shadowOf(main).getNextStartedActivity().getIntExtra("activityId", 0));
    }

    @Test
    public void detailsFollowTheUnitsAndOldRecordingsShowNoDetailsOrMap() throws Exception {
        int me = rider("Uma Units", "fbUma");
        server.addActivity(me, detailedRide("Hilly", 20).toString());
        JsonObject old = detailedRide("Old", 10);
        // version_code 20 marks this ride as an older recording.
        old.addProperty("version_code", 20);
        int oldId = server.addActivity(me, old.toString());
        // Both switches flip the units to miles and feet. For example, 12.3 km / 1.60934 ≈ 7.64,
        // shown as "7.6".
        DataSingleton.get().switchKilometers();
        DataSingleton.get().switchMeters();
        signInOnFeed("fbUma");
        waitUntil("the rides", () -> adapter().getItemCount() == 3);

        DetailsActivity details = openDetails(1);
        assertEquals("7.6", text(row(page(details, RideDetailsFragment.class).getView().findViewById(R.id.rvData), 0), R.id.txtValue));
        ElevationDetailsFragment elevation = page(details, ElevationDetailsFragment.class);
        assertEquals(View.GONE, elevation.getView().findViewById(R.id.relDetailsNotAvailable).getVisibility());
        Entry top = series(elevation, R.id.lineChart).get(1);
        assertEquals(1.0008 / 1.60934, top.getX(), 0.001);
        // 120 m of elevation becomes about 393.7 ft. The third speed point, 25.2 km/h (7 m/s) in
        // the other test, becomes 7 × 2.23694 ≈ 15.66 mph.
        assertEquals(120 * 3.28084, top.getY(), 0.01);
        assertEquals(7 * 2.23694, series(page(details, SpeedDetailsFragment.class), R.id.lineChart2).get(2).getY(), 0.01);
        details.finish();

        details = openDetails(2);
        // On the older ride both chart pages show "details not available". Its route button opens
        // no map and never requests the ride's JSON points.
        assertEquals(View.VISIBLE, page(details, ElevationDetailsFragment.class).getView().findViewById(R.id.relDetailsNotAvailable).getVisibility());
        assertEquals(View.VISIBLE, page(details, SpeedDetailsFragment.class).getView().findViewById(R.id.relDetailsNotAvailable).getVisibility());
        details.findViewById(R.id.imgRoute).performClick();
        idle();
        assertEquals(View.GONE, details.findViewById(R.id.relFragmentWrapper).getVisibility());
        assertFalse(server.requests().contains("GET /api/v1/activities/" + oldId + "/get/json"));

        // a ride no longer on the server closes its details with an error
        DetailsActivity gone = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(main, DetailsActivity.class).putExtra("activityId", oldId + 1)).setup().get();
        waitUntil("the details closed", gone::isFinishing);
    }

    @Test
    public void overlayPositionsPickTheirLayoutAndASecondTapRemovesTheChoice() {
        // The share screen starts straight from an Activity extra. 2175 s of moving time reads
        // 00:36:15.
        Activity ride = activity("Share me", -1);
        ride.setDistance(12.3f);
        ride.setTimeMoving(2175);
        ride.setLightImage(server.url() + "media/route.png");
        Intent intent = new Intent(app(), SharingActivity.class).putExtra("activity", ride);
        SharingActivity sharing = Robolectric.buildActivity(SharingActivity.class, intent).setup().get();
        RecyclerView choices = sharing.findViewById(R.id.rvStickers);
        int[] layouts = {R.id.relOverlayType1, R.id.relOverlayType2, R.id.relOverlayType3, R.id.relOverlayType4};
        // Layout index per choice: positions 0–4 use layout 1, 5 layout 2, 6–8 layout 3, and 9–10
        // layout 4.
        int[] layoutOf = {0, 0, 0, 0, 0, 1, 2, 2, 2, 3, 3};
        for (int position = 0; position < layoutOf.length; position++) {
            row(choices, position).performClick();
            idle();
            for (int l = 0; l < layouts.length; l++) {
                assertEquals("overlay " + position, l == layoutOf[position] ? View.VISIBLE : View.GONE,
                        sharing.findViewById(layouts[l]).getVisibility());
            }
        }
        assertEquals("12.3", text(sharing.findViewById(R.id.relOverlayType4), R.id.txtT4Data1));
        // Position 10 was the last choice, so tapping it a second time hides the overlay.
        row(choices, 10).performClick();
        idle();
        assertEquals(View.GONE, sharing.findViewById(R.id.relOverlay).getVisibility());

        ImageView sticker = sharing.findViewById(R.id.imgSticker);
        ImageView overlay = sharing.findViewById(R.id.imgOverlay);
        // Opening the sticker list shows the first sticker immediately.
        sharing.findViewById(R.id.txtStickers).performClick();
        idle();
        assertEquals(R.mipmap.sticker_all_you_need, shadowOf(sticker.getDrawable()).getCreatedFromResId());
        // Picking sticker 3 also swaps in the overlay image. Tapping it again hides the sticker
        // and brings back the bottom gradient.
        row(choices, 3).performClick();
        idle();
        assertEquals(R.mipmap.sticker_life_is_a_climb, shadowOf(sticker.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.image_overlay, shadowOf(overlay.getDrawable()).getCreatedFromResId());
        row(choices, 3).performClick();
        idle();
        assertEquals(View.GONE, sticker.getVisibility());
        assertEquals(R.mipmap.gradient_bottom, shadowOf(overlay.getDrawable()).getCreatedFromResId());
    }
}
