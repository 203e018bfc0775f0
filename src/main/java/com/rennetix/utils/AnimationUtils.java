package com.rennetix.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Locale;

public class AnimationUtils {

    /**
     * Counts the text from one value to the other over half a second, with one decimal.
     */
    public static ValueAnimator startCountAnimation(float from, float to, final TextView textView) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Locale.US keeps a decimal point in every locale, e.g. 12.3 rather than 12,3.
                textView.setText(String.format(Locale.US, "%.1f", (float) animation.getAnimatedValue()));
            }
        });
        animator.start();
        // Returned so the caller can cancel it, e.g. before starting a new count on the same view.
        return animator;
    }
}
