/*
 * Lets the normal measure run, then forces the width to equal the measured height, so a layout can
 * fix the height and get a square.
 */
package com.rennetix.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square image view whose width follows its measured height.
 */
public class SquareVImageView extends AppCompatImageView {

    public SquareVImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Must follow super.onMeasure, because getMeasuredHeight is only valid after it.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
    }
}
