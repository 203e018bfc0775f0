package com.rennetix.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for the seconds left in the fall alert countdown.
 */
public class TimerTextView extends AppCompatTextView {

    /**
     * Adds nothing to AppCompatTextView. Only this constructor exists, so it is created from a
     * layout.
     */
    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
