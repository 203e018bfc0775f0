/*
 * Supplies the setup wizard's four pages to a pager. It creates a new WizardFragment for each page
 * and packs that page's image, title, description, button and optional bubble resource ids into
 * its arguments, which the fragment reads back by the same keys.
 */
package com.rennetix.wizard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rennetix.R;

public class WizardAdapter extends FragmentPagerAdapter {
    public WizardAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem, where positions 0 to 3 each get a set of resources.
        return 4;
    }

    @Override
    public Fragment getItem(int pos) {
        Fragment fragment = new WizardFragment();
        Bundle bundle = new Bundle();
        // Stored for every page so the fragment can choose page-specific behaviour, such as
        // contact picking at 2 or the simulation at 3.
        bundle.putInt("position", pos);

        switch (pos) {
            case 0:
                bundle.putInt("image", R.mipmap.img_video);
                bundle.putInt("title", R.string.your_safety);
                bundle.putInt("description", R.string.about_description);
                bundle.putInt("button", R.string.ok_got_it);
                break;
            case 1:
                bundle.putInt("image", R.mipmap.no_bubble_illo);
                bundle.putInt("title", R.string.alert);
                // Only page 1 sets a bubble text; on the other pages the fragment reads 0 for this
                // key and hides the bubble.
                bundle.putInt("bubbleText", R.string.emergency_message);
                bundle.putInt("description", R.string.alert_description);
                bundle.putInt("button", R.string.ok_got_it);
                break;
            case 2:
                bundle.putInt("image", R.mipmap.add_contact_illo);
                bundle.putInt("title", R.string.emergency_contact);
                bundle.putInt("description", R.string.emergency_description);
                bundle.putInt("button", R.string.add_contacts);
                break;
            case 3:
                bundle.putInt("image", R.mipmap.bike_fall_illo);
                bundle.putInt("title", R.string.simulate_bike_fall);
                bundle.putInt("description", R.string.simulate_bike_info);
                bundle.putInt("button", R.string.simulate_bike_fall);
                break;
        }

        fragment.setArguments(bundle);
        return fragment;
    }
}
