package com.rennetix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class StringUtils {

    /**
     * Turns a UTC "yyyy-MM-dd HH:mm:ss" date into local time as e.g. "March 5, 2020 at 18:30".
     * A value that does not parse is returned unchanged.
     */
    public static String getFormattedFeedDate(String date) {
        try {
            // A new formatter on each call, as SimpleDateFormat is not thread-safe.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            input.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsed = input.parse(date);
            return new SimpleDateFormat("MMMM d, yyyy 'at' HH:mm", Locale.getDefault()).format(parsed);
        } catch (Exception e) {
            return date;
        }
    }
}
