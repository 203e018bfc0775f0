package com.rennetix.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Main screen pager that does not page by swiping while the map page is shown, so a horizontal
 * drag pans the map; the navigation bar still changes pages through setCurrentItem.
 */
public class MapViewPager extends ViewPager {

    /**
     * Position of MapFragment in MainPagerAdapter.
     */
    private static final int MAP_PAGE = 1;

    public MapViewPager(Context context) {
        super(context);
    }

    public MapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On the map page super is not called, so the pager never intercepts and the map gets the
        // drag.
        return getCurrentItem() != MAP_PAGE && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Also false on the map page, so touches reaching the pager itself cannot start a page
        // drag.
        return getCurrentItem() != MAP_PAGE && super.onTouchEvent(ev);
    }
}
