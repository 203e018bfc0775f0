/*
 * An InputFilter that rebuilds the full text the edit would produce and checks it against the
 * inclusive range; returning null keeps the edit and "" rejects it.
 */
package com.rennetix.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the resulting text is a whole number between min and max inclusive.
 */
public class MinMaxInputFilter implements InputFilter {
    private int min;
    private int max;

    public MinMaxInputFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: dest "12" with "5" typed at position 1 gives "152"; with min 1 and max 100 that
        // parses to 152 and is rejected.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            // An empty result is allowed so the user can clear the field before typing a new
            // number.
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        // A result that does not parse, such as "-" or a value too large for int, is rejected
        // here.
        return "";
    }
}
