package com.rennetix.bikemonitor;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the main pager's pages; keeps the hosting MainActivity from attach on.
 */
public class BaseFragment extends Fragment {

    protected MainActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the page is hosted by any other activity.
        activity = (MainActivity) context;
    }
}
