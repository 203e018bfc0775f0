/*
 * Starts the main activity and checks that startup creates a user on the server and keeps a token,
 * that the pager opens on the main display, and that the bottom-bar icons switch pages and swap
 * between their active and inactive images.
 */
package com.rennetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.rennetix.bikemonitor.MainActivity;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    /**
     * Reads the resource id that an ImageView's drawable was created from, through Robolectric's
     * shadow.
     */
    private static int iconOf(MainActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startsOnTheMainDisplayWithATokenAndTheBarSwitchesPages() {
        MainActivity activity = startMainActivity().get();
        String token = RenneTix.get().getToken();
        assertTrue(server.requests().contains("POST /api/v1/user/create"));

        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relMainDisplay).getVisibility());

        activity.findViewById(R.id.imgProfile).performClick();
        // Idling the main looper runs the page change and icon updates the click posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(4, pager.getCurrentItem());
        assertEquals(R.mipmap.icn_profile_active, iconOf(activity, R.id.imgProfile));
        assertEquals(R.mipmap.icn_ranking, iconOf(activity, R.id.imgLce));
        // The main display button is visible while another page is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgMainDisplay).getVisibility());

        activity.findViewById(R.id.imgLce).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.mipmap.icn_ranking_active, iconOf(activity, R.id.imgLce));
        assertEquals(R.mipmap.icn_profile, iconOf(activity, R.id.imgProfile));

        activity.findViewById(R.id.imgMainDisplay).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // Switching pages neither drops nor replaces the token obtained at startup.
        assertFalse(RenneTix.get().isTokenEmpty());
        assertEquals(token, RenneTix.get().getToken());
    }
}
