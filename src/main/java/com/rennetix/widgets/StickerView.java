/*
 * Moves the sticker by changing its translation with each finger movement and leaves its layout
 * position untouched; lastX and lastY carry the previous touch point between events.
 */
package com.rennetix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Sticker image on the sharing photo that the user can drag to another place.
 */
public class StickerView extends AppCompatImageView {

    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on DOWN is required to receive the MOVE events that follow.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because view-local coordinates shift as the view
                // itself moves, which would make the drag jitter.
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
        }
        // Other actions, such as UP, go to the image view's default handling.
        return super.onTouchEvent(event);
    }
}
