/*
 * Starts from the size the view had at construction and, whenever the view size or the text
 * changes, lowers it one pixel at a time until the text's measured width fits inside the padding.
 */
package com.rennetix.widgets;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shrinks its text size, down from the size set in the layout, until the text fits the width.
 */
public class AutoResizeTextView extends AppCompatTextView {

    /**
     * The upper bound for fitting, in pixels; it is set only in the constructor, so later
     * setTextSize calls do not raise it.
     */
    private float maxTextSize;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refitting on a size change covers the first layout, when the width first becomes known.
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    private void fitText() {
        // Only the width inside the padding counts; height is not checked, so multi-line text is
        // measured as a single line.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // maxTextSize is still 0 while the superclass constructor sets the first text
        if (width <= 0 || maxTextSize == 0) return;

        // A copy is measured so that trying sizes never changes the view's own paint.
        TextPaint paint = new TextPaint(getPaint());
        String text = getText().toString();
        float size = maxTextSize;
        paint.setTextSize(size);
        // Stops at 1px even if the text still does not fit. Example: with a 48px maximum, text
        // measuring 360px in a 300px width shrinks step by step until it measures 300 or less.
        while (size > 1 && paint.measureText(text) > width) {
            size--;
            paint.setTextSize(size);
        }
        // Setting the size only when it changed avoids a relayout on every text change; the unit
        // is pixels because maxTextSize comes from getTextSize.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
