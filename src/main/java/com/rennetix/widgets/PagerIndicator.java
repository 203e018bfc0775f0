/*
 * Horizontal, centred row of image dots. setNumberOfPages rebuilds the dots, and each setter then
 * calls update, which draws every dot with the active drawable and tells the current one apart
 * only by opacity.
 */
package com.rennetix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rennetix.R;
import com.rennetix.utils.UIUtils;

/**
 * Row of one dot per pager page; the current page's dot is opaque, the others faded.
 */
public class PagerIndicator extends LinearLayout {

    /**
     * The same drawable is used for every dot, and changing it restyles them all.
     */
    private int dotActiveResource = R.mipmap.dot_active;
    /**
     * Starts at 0; an index outside the dot range leaves every dot faded.
     */
    private int current;

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setNumberOfPages(int pages) {
        // Clearing first lets repeated calls rebuild the row instead of adding more dots.
        removeAllViews();
        // 4dp on each side leaves 8dp between neighbouring dots.
        int margin = UIUtils.dpToPx(4, getContext());
        for (int i = 0; i < pages; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        update();
    }

    public void setDotActiveResource(int dotActiveResource) {
        this.dotActiveResource = dotActiveResource;
        update();
    }

    public void setCurrent(int current) {
        this.current = current;
        update();
    }

    private void update() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView dot = (ImageView) getChildAt(i);
            dot.setImageResource(dotActiveResource);
            // Example: with 3 pages and current 1 the alphas are 0.3, 1 and 0.3.
            dot.setAlpha(i == current ? 1f : 0.3f);
        }
    }
}
