package com.rennetix.bikemonitor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rennetix.activityfeed.ActivityFeedFragment;
import com.rennetix.lce.LceFragment;
import com.rennetix.map.MapFragment;
import com.rennetix.profile.ProfileFragment;

/**
 * The five main pages: 0 ranking, 1 map, 2 main display, 3 activity feed, 4 own profile. Pages
 * are found again by their pager tag, so instantiateItem returns the fragment already alive.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        // FragmentPagerAdapter keeps every page's fragment once made. getItem runs only when no
        // fragment with the page's tag exists.
        super(fm);
    }

    @Override
    public int getCount() {
        // Must match the page positions handled in getItem.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new LceFragment();
            case 1:
                return new MapFragment();
            case 3:
                return new ActivityFeedFragment();
            case 4:
                ProfileFragment fragment = new ProfileFragment();
                Bundle bundle = new Bundle();
                // Marks the profile as the user's own.
                bundle.putBoolean("my_profile", true);
                fragment.setArguments(bundle);
                return fragment;
            // Position 2 and any unmatched position get the main display. Raising the count
            // without a new case adds another main display page.
            case 2:
            default:
                return new MainDisplayFragment();
        }
    }
}
