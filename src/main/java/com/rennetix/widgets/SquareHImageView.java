/*
 * Lets the normal measure run, then forces the height to equal the measured width, so a layout can
 * fix the width and get a square.
 */
package com.rennetix.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square image view whose height follows its measured width.
 */
public class SquareHImageView extends AppCompatImageView {

    public SquareHImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Must follow super.onMeasure, because getMeasuredWidth is only valid after it.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
