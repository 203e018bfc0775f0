/*
 * Supplies the three ride-details pages to a ViewPager, and FragmentPagerAdapter calls getItem
 * only when it holds no fragment for that position.
 */
package com.rennetix.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The ride details pages: 0 ride summary, 1 elevation, 2 speed.
 */
public class DetailsAdapter extends FragmentPagerAdapter {

    public DetailsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new ElevationDetailsFragment();
            case 2:
                return new SpeedDetailsFragment();
            // Any position other than 1 or 2, including 0, gives the ride summary.
            default:
                return new RideDetailsFragment();
        }
    }
}
