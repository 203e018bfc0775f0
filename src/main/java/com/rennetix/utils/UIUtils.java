package com.rennetix.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Unit conversion, screen size and small view animations.
 */
public class UIUtils {

    /**
     * Truncates the pixel value, e.g. 3dp at density 2.625 gives 7.
     */
    public static int dpToPx(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPxRounded(int dp, Context context) {
        // Rounds instead, e.g. 3dp at density 2.625 is 7.875 and gives 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Tints thumb and track with the given colour when checked and grey when unchecked; the track
     * is drawn at half opacity.
     */
    public static void colorSwitchCompat(Context context, SwitchCompat switchCompat, int color) {
        // The empty state matches every state, so it must stay last or the checked colour would
        // never apply.
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}};
        switchCompat.setThumbTintList(new ColorStateList(states, new int[]{color, Color.LTGRAY}));
        // Keeps the RGB and sets alpha to 0x80, about half, e.g. 0xFF2196F3 becomes 0x802196F3.
        switchCompat.setTrackTintList(new ColorStateList(states, new int[]{(color & 0x00FFFFFF) | 0x80000000, Color.GRAY}));
    }

    public static void animateShow(View view, int duration) {
        animateShow(view, duration, 0);
    }

    /**
     * Makes the view visible and fades it in after the start delay.
     */
    public static void animateShow(View view, int duration, long startDelay) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        animation.setStartOffset(startDelay);
        // Visibility is set first, since a view that is not visible does not draw the fade.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * Fades the view out and then sets it to GONE.
     */
    public static void animateHide(final View view, int duration) {
        animateHide(view, duration, 0, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Fades the view out after the start offset; visibility is left to the listener.
     */
    public static void animateHide(View view, int duration, long startOffset, Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        animation.setAnimationListener(listener);
        // The view returns to full opacity when the fade ends, so without a listener that hides
        // it, it reappears.
        view.startAnimation(animation);
    }
}
