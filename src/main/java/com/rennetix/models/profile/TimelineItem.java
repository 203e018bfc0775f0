/*
 * Dated distance point that sorts by year, then month, then day, and turns its values into display
 * text. Distance text goes through MetricUtils, and month labels come from Calendar and
 * SimpleDateFormat in the default locale.
 */
package com.rennetix.models.profile;

import com.rennetix.utils.MetricUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimelineItem implements Comparable<TimelineItem> {

    private int day;
    private float distance;
    private int month;
    private int year;

    @Override
    public int compareTo(TimelineItem item) {
        // Compares year first, then month, then the raw day field; item.day is read directly, so a
        // stored day of 0 sorts before 1 even though getDay reports it as 7.
        if (year < item.getYear())
            return -1;
        else if (year > item.getYear())
            return 1;
        else {
            if (month < item.getMonth())
                return -1;
            else if (month > item.getMonth())
                return 1;
            else {
                if (day < item.day)
                    return -1;
                else if (day > item.day)
                    return 1;
                else
                    return 0;
            }
        }
    }

    public int getDay() {
        // A stored day of 0 is reported as 7, so 0 gives 7 while 3 stays 3.
        return day == 0 ? 7 : day;
    }

    public float getDistance() {
        return distance;
    }

    public String getDistanceInPreferredMetric() {
        // Converts the distance with MetricUtils.getDistanceValue, rounds it to the nearest whole
        // number and joins it to an empty string to make text.
        return "" + Math.round(MetricUtils.getDistanceValue(distance));
    }

    public int getDistanceRounded() {
        return Math.round(distance);
    }

    public String getLocalizedTime() {
        try {
            SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            // Calendar months count from 0, and the stored month is passed unchanged, so a month
            // of 0 formats as the January abbreviation.
            calendar.set(year, month, day);
            // The MMM pattern gives the short month name, which is then upper-cased.
            return monthFormat.format(calendar.getTime()).toUpperCase();
        } catch (Exception e) {
            // If building or formatting the date throws, the raw month number is returned as text.
            return "" + month;
        }
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
