/*
 * Robolectric tests that drive the ride feed end to end against an in-process test server. They
 * cover paging and refreshing the feed, switching to one's own rides, opening a rider's profile
 * and another rider's feed, ride details with charts, route map and delete, and composing a share
 * image. Each test seeds riders and rides through inherited helpers, signs in, and waits on the
 * main looper until a list reaches an expected count before asserting on row views. Assertions
 * check both the screens and the server's request log and stored activities, so a change to
 * endpoints or row order shows up in both.
 */
package com.rennetix.activityfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.orm.SugarRecord;
import com.rennetix.R;
import com.rennetix.details.DetailsActivity;
import com.rennetix.details.ElevationDetailsFragment;
import com.rennetix.details.RideDetailsFragment;
import com.rennetix.details.SpeedDetailsFragment;
import com.rennetix.models.User;
import com.rennetix.models.feed.BaseFeedItem;
import com.rennetix.models.v2.Activity;
import com.rennetix.pro.Theme;
import com.rennetix.profile.ProfileActivity;
import com.rennetix.sharing.SharingActivity;
import com.rennetix.utils.DataSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

public class FeedJobsTest extends FeedTestBase {

    /** A pull down on the list, and the frames that finish the spinner's move. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // One timestamp anchors the gesture, and each event's time is an offset from it: down at y
        // 10, moves to y 400, up 500 ms after the start.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Twenty moves at y = 20, 40, … 400, each stamped t + y ms, so distance and time grow
        // together like a steady drag.
        for (int y = 20; y <= 400; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 400, 0));
        // The spinner is whichever child is not the list: index 1 when the RecyclerView comes
        // first, otherwise index 0.
        View spinner = layout.getChildAt(0) instanceof RecyclerView ? layout.getChildAt(1) : layout.getChildAt(0);
        // View.draw(Canvas, ViewGroup, long) is not in the public API, so it is fetched with
        // getDeclaredMethod and opened with setAccessible. Drawing with a parent and a drawing
        // time lets the spinner's animation step forward.
        Method draw = View.class.getDeclaredMethod("draw", Canvas.class, ViewGroup.class, long.class);
        draw.setAccessible(true);
        // A small off-screen bitmap only gives the draw calls a target; its pixels are never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        // Three frames, each followed by one second of idle main-looper time, let the spinner
        // animation and any refresh work it posts run.
        for (int frame = 0; frame < 3; frame++) {
            draw.invoke(spinner, canvas, layout, SystemClock.uptimeMillis());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void feedPagesInWithLocalRidesRefreshesSwitchesToMineAndOpensARidersProfile() throws Exception {
        int me = rider("Ann Feed", "fbAnn");
        int bob = rider("Bob Feed", "fbBob");
        // Makes Bob a friend of the rider signed in as fbAnn, which is what puts Bob's rides into
        // her feed below.
        friends(bob, "fbAnn");
        // Nine rides for Ann and three for Bob give twelve server rides. Only ten fit on the first
        // page.
        for (int day = 1; day <= 9; day++) {
            addRide(me, "Ann " + day, day, day);
        }
        for (int day = 10; day <= 12; day++) {
            addRide(bob, "Bob " + day, day, day);
        }
        // A ride stored only on the device. Once Ann signs in, it is listed right after the tabs
        // row and uploaded.
        Activity local = new Activity();
        local.setTitle("Local ride");
        local.setDistance(3.3f);
        local.setStartTime("2024-06-01T08:00:00.000Z");
        local.setCreatedAt("2024-06-01 09:00:00");
        local.setData("[{\"latitude\":52.5,\"longitude\":13.4},{\"latitude\":52.52,\"longitude\":13.42}]");
        SugarRecord.save(local);

        signInOnFeed("fbAnn");
        // 12 rows = the tabs row + the local ride + ten server rides, newest first from Bob 12
        // down to Ann 3. Ann 2 and Ann 1 are left for the second page.
        waitUntil("the first page", () -> adapter().getItemCount() == 12);
        assertEquals(BaseFeedItem.TYPE_TABS, adapter().getItemViewType(0));
        assertEquals("Local ride", title(1));
        assertEquals("Bob 12", title(2));
        assertEquals("Ann 3", title(11));
        // The local row's icon becomes the success icon only after its upload; the server then
        // holds a ride with that title.
        waitUntil("the local ride's upload", () -> iconOf(row(feed, 1)) == Theme.get().syncSuccessIcon);
        assertTrue(server.activities().stream().anyMatch(a -> a.get("title").getAsString().equals("Local ride")));

        // Reaching row 11, the last one, is what makes the next page load. The wait passes once
        // the final row is Ann 1.
        row(feed, 11);
        waitUntil("the second page", () -> "Ann 1".equals(title(adapter().getItemCount() - 1)));

        // The avatar on Bob's row starts ProfileActivity with Bob's id as user_id.
        row(feed, 2).findViewById(R.id.imgUser).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(bob, profile.getIntExtra("user_id", 0));

        // The "my activities" switch in the tabs row narrows the list to Ann's rides: tabs row,
        // local ride, then Ann 9 to Ann 1, for 11 rows.
        row(feed, 0).findViewById(R.id.relMyActivities).performClick();
        waitUntil("my rides", () -> adapter().getItemCount() == 11 && "Ann 9".equals(title(2)));
        assertEquals("Local ride", title(1));
        assertEquals("Ann 1", title(10));
        assertEquals("Ann Feed", text(row(feed, 5), R.id.txtUser));

        // A ride added after the list loaded appears only after a refresh, and it sorts above Ann
        // 9.
        addRide(me, "Ann new", 28, 4);
        // Row 0 is requested again before the pull, because a SwipeRefreshLayout starts a refresh
        // only when its list cannot scroll further up.
        row(feed, 0);
        pullToRefresh(main.findViewById(R.id.refreshLayout));
        waitUntil("the refreshed list", () -> adapter().getItemCount() > 2 && "Ann new".equals(title(2)));
        // The spinner must stop once the refreshed rides have arrived.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    public void anotherRidersFeedListsThatRidersRides() throws Exception {
        int cid = rider("Cid Other", "fbCid");
        for (int day = 1; day <= 3; day++) {
            // The last argument drives the shown distance: Cid 3 gets 13 and row 0 reads "13.0
            // km".
            addRide(cid, "Cid " + day, day, 10 + day);
        }
        waitForToken();
        // a rider signed in with Strava only, as its sign-in stores the athlete, and the app restarted
        User athlete = new User();
        athlete.setId(4242);
        DataSingleton.get().storeStravaUserData(athlete);
        freshStatics();
        DataSingleton.get().init();
        // Another rider's profile is opened straight by intent, with that rider's id as user_id.
        Intent intent = new Intent(app(), ProfileActivity.class).putExtra("user_id", cid);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        View bikes = profile.findViewById(R.id.bikesLayout);
        // The profile loads asynchronously. It is ready when the bikes list has its relRoot row
        // and the header shows Cid's name.
        waitUntil("the rider's profile", () -> bikes.findViewById(R.id.relRoot) != null
                && "Cid Other".equals(text(profile.findViewById(R.id.userDataLayout), R.id.txtUser)));
        bikes.findViewById(R.id.relRoot).performClick();
        Intent open = shadowOf(profile).getNextStartedActivity();
        assertEquals(FeedActivity.class.getName(), open.getComponent().getClassName());

        FeedActivity others = Robolectric.buildActivity(FeedActivity.class, open).setup().get();
        RecyclerView list = others.findViewById(R.id.rvFeed);
        // There is no tabs row here. The three rows are exactly Cid's rides, newest first, loaded
        // from the per-rider feed endpoint.
        waitUntil("the rider's rides", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("Cid 3", text(row(list, 0), R.id.txtActivityTitle));
        assertEquals("13.0 km", text(row(list, 0), R.id.txtDistance));
        assertEquals("Cid 1", text(row(list, 2), R.id.txtActivityTitle));
        assertEquals("Cid Other", text(row(list, 2), R.id.txtUser));
        assertTrue(server.requests().contains("GET /api/v1/activities/" + cid + "/feed"));
        // On a single rider's feed, tapping the avatar starts nothing.
        row(list, 0).findViewById(R.id.imgUser).performClick();
        assertNull(shadowOf(others).getNextStartedActivity());
        DetailsActivity ride = openDetails(others, list, 0);
        // The share row is hidden on these details, unlike the visible one on the signed-in
        // rider's own ride in the next test.
        assertEquals(View.GONE, page(ride, RideDetailsFragment.class).getView().findViewById(R.id.linShare).getVisibility());
    }

    /** Signs in and opens the details of a detailed ride. */
    private DetailsActivity detailsOfARide(String fbId, String title) throws Exception {
        // One rider with one detailed ride on the server, so after sign-in the feed holds just the
        // tabs row and that ride (row 1).
        server.addActivity(rider("Dee " + fbId, fbId), detailedRide(title, 20).toString());
        signInOnFeed(fbId);
        waitUntil("the ride in the feed", () -> adapter().getItemCount() == 2);
        return openDetails(1);
    }

    @Test
    public void rideDetailsShowTheRideItsChartsAndRouteAndDeleteRemovesIt() throws Exception {
        DetailsActivity details = detailsOfARide("fbDee", "Dee's loop");
        View summary = page(details, RideDetailsFragment.class).getView();
        // A real height proves the delete icon is laid out, not just flagged visible.
        assertTrue(summary.findViewById(R.id.imgDelete).getHeight() > 0);
        assertEquals("Dee's loop", text(summary, R.id.txtActivityTitle));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.linShare).getVisibility());
        RecyclerView values = summary.findViewById(R.id.rvData);
        // Summary values in row order for the ride built by detailedRide. The share test expects
        // the same distance and time on its overlay.
        String[] expected = {"12.3", "36.5", "00:36:15", "85", "20.4", "18"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], text(row(values, i), R.id.txtValue));
        }

        // Each chart is read from its own details page: elevation has two points and speed three.
        // Their x values are distances along the ride.
        List<Entry> elevation = series(page(details, ElevationDetailsFragment.class), R.id.lineChart);
        assertEquals(2, elevation.size());
        assertEquals(120f, elevation.get(1).getY(), 0.01);
        assertEquals(1.0f, elevation.get(1).getX(), 0.01);
        List<Entry> speed = series(page(details, SpeedDetailsFragment.class), R.id.lineChart2);
        assertEquals(3, speed.size());
        assertEquals(25.2f, speed.get(2).getY(), 0.01);
        assertEquals(0.5f, speed.get(1).getX(), 0.01);

        // Tapping the route first fetches the ride's points. The map wrapper appears only after
        // getGpxData is set.
        details.findViewById(R.id.imgRoute).performClick();
        waitUntil("the ride's points", () -> details.getGpxData() != null);
        idle();
        assertEquals(View.VISIBLE, details.findViewById(R.id.relFragmentWrapper).getVisibility());
        // A one-slot array lets the async map callback hand out the map; idle() then runs that
        // callback.
        GoogleMap[] map = new GoogleMap[1];
        page(details, SupportMapFragment.class).getMapAsync(m -> map[0] = m);
        idle();
        // The first polyline is the route, with three points; the third point's latitude is
        // checked to 1e-9.
        List<LatLng> route = map[0].getPolylines().get(0).getPoints();
        assertEquals(3, route.size());
        assertEquals(52.509, route.get(2).latitude, 1e-9);
        // Back closes the map overlay rather than the details screen.
        details.onBackPressed();
        assertEquals(View.GONE, details.findViewById(R.id.relFragmentWrapper).getVisibility());
        assertFalse(details.isFinishing());

        // Deleting sends the DELETE request and removes the ride on the server. It also leaves
        // only the tabs row in the main feed.
        int id = delete(details);
        assertTrue(server.requests().contains("DELETE /api/v1/activities/" + id + "/delete"));
        assertTrue(server.activities().stream().noneMatch(a -> a.get("activity_id").getAsInt() == id));
        assertEquals(1, adapter().getItemCount());
        assertEquals(BaseFeedItem.TYPE_TABS, adapter().getItemViewType(0));

        // a ride deleted from "View my activities" leaves that list, and the feed keeps its tabs row
        int other = addRide(DataSingleton.get().getUser().getId(), "Dee's commute", 21, 4);
        // My profile's bikes list gains a second row, "view my activities", which starts a
        // FeedActivity listing my rides.
        main.findViewById(R.id.imgProfile).performClick();
        RecyclerView bikes = main.findViewById(R.id.bikesLayout);
        waitUntil("my profile", () -> bikes.getChildCount() == 2
                && main.getString(R.string.view_my_activities).equals(text(bikes.getChildAt(1), R.id.txtName)));
        bikes.getChildAt(1).performClick();
        FeedActivity mine = Robolectric.buildActivity(FeedActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = mine.findViewById(R.id.rvFeed);
        waitUntil("my rides", () -> list.getAdapter().getItemCount() == 1);
        // Only the commute is left in that list. Deleting it empties the list, while the main feed
        // still shows just its tabs row.
        assertEquals(other, delete(openDetails(mine, list, 0)));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(1, adapter().getItemCount());
        assertEquals(BaseFeedItem.TYPE_TABS, adapter().getItemViewType(0));
    }

    /** Deletes the ride on its details screen and returns its id. */
    private static int delete(DetailsActivity details) {
        // The id is read before the screen finishes.
        int id = details.getActivity().getActivityId();
        details.findViewById(R.id.imgDelete).performClick();
        // Lets the confirmation dialog be added under its tag before it is looked up.
        idle();
        DialogFragment confirm = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("DeleteActivityDialog");
        confirm.getDialog().findViewById(R.id.txtButtonYes).performClick();
        // The details screen finishes once the delete has gone through. The final idle lets the
        // result reach the feed lists.
        waitUntil("the delete", details::isFinishing);
        idle();
        return id;
    }

    @Test
    public void shareImageComposesTheRouteWithAnOverlayAndStickerAndHandsItToTheShareIntent() throws Exception {
        DetailsActivity details = detailsOfARide("fbEve", "Eve's loop");
        // Robolectric only records started activities, so SharingActivity is built by hand from
        // the recorded intent.
        details.findViewById(R.id.imgShare).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        SharingActivity sharing = Robolectric.buildActivity(SharingActivity.class, intent).setup().get();
        ImageView photo = sharing.findViewById(R.id.imgPhoto);
        // Picasso hands over finished images in batches after 200 ms of the (paused) clock.
        waitUntil("the route image", () -> {
            // Each poll advances the paused looper by 250 ms, so every check crosses one batch
            // boundary.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return photo.getDrawable() != null;
        });

        RecyclerView choices = sharing.findViewById(R.id.rvStickers);
        // Choice 1 shows overlay layout 1, filled with the same distance and time as the details
        // summary.
        row(choices, 1).performClick();
        idle();
        assertEquals(View.VISIBLE, sharing.findViewById(R.id.relOverlayType1).getVisibility());
        assertEquals("12.3", text(sharing.findViewById(R.id.relOverlayType1), R.id.txtT1Distance));
        assertEquals("36.5", text(sharing.findViewById(R.id.linT1DataTop), R.id.txtT1DataTop));
        assertEquals("00:36:15", text(sharing.findViewById(R.id.linT1DataMiddle), R.id.txtT1DataMiddle));
        // Switching the choices list to stickers shows a sticker at once, without picking one.
        sharing.findViewById(R.id.txtStickers).performClick();
        idle();
        assertEquals(View.VISIBLE, sharing.findViewById(R.id.imgSticker).getVisibility());

        // Back on an edited photo asks whether to discard it; answering No keeps the screen open.
        sharing.onBackPressed();
        idle();
        DialogFragment discard = (DialogFragment) sharing.getSupportFragmentManager().findFragmentByTag("DiscardPhotoDialog");
        assertFalse(sharing.isFinishing());
        discard.getDialog().findViewById(R.id.txtButtonNo).performClick();
        idle();

        // txtAction saves the composed photo and starts a chooser that wraps an ACTION_SEND of a
        // JPEG.
        sharing.findViewById(R.id.txtAction).performClick();
        waitUntil("the share chooser", () -> shadowOf(sharing).peekNextStartedActivity() != null);
        Intent send = shadowOf(sharing).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        View composed = sharing.findViewById(R.id.relPhoto);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream uri's last segment names the file in the cache dir. The decoded size equals
        // relPhoto's size, so the whole composed view is saved unscaled.
        Bitmap shared = BitmapFactory.decodeFile(new File(sharing.getCacheDir(), stream.getLastPathSegment()).getPath());
        assertEquals(composed.getWidth(), shared.getWidth());
        assertEquals(composed.getHeight(), shared.getHeight());
        // Saving shows a spinner. Once it is gone, back finishes the screen directly.
        waitUntil("the spinner to go", () -> sharing.findViewById(R.id.relSpinnerOverlay).getVisibility() == View.GONE);
        sharing.onBackPressed();
        assertTrue(sharing.isFinishing());
    }
}
