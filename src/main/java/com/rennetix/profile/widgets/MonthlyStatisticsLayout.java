/*
 * Shows the current calendar month as a seven-column grid of day cells under Monday-to-Sunday
 * headers. Each constructor runs init, which inflates the themed layout and binds the views.
 * setStatistics then adds a placeholder to the wrapper's daily list for each missing day, sorts
 * the list, prefixes blank cells so day 1 falls under its weekday, and hands the list to a
 * DaysAdapter.
 */
package com.rennetix.profile.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.profile.StatisticsWrapper;
import com.rennetix.models.profile.TimelineItem;
import com.rennetix.pro.Theme;
import com.rennetix.profile.adapters.DaysAdapter;
import com.rennetix.utils.FontManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MonthlyStatisticsLayout extends LinearLayout {

    /**
     * Weekday headers, assigned by the ViewBinder during init and given the regular typeface
     * there.
     */
    TextView txtMon;

    TextView txtTue;

    TextView txtWed;

    TextView txtThu;

    TextView txtFri;

    TextView txtSat;

    TextView txtSun;

    RecyclerView rvMonth;

    public MonthlyStatisticsLayout(Context context) {
        super(context);

        init(context);
    }

    public MonthlyStatisticsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public MonthlyStatisticsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private TimelineItem generateTimelineItem(int year, int month, int day) {
        TimelineItem timelineItem = new TimelineItem();
        timelineItem.setYear(year);
        timelineItem.setMonth(month);
        timelineItem.setDay(day);

        return timelineItem;
    }

    /**
     * Month length for the current date in the default time zone, e.g. 29 in a leap-year February.
     * The statistics play no part in it.
     */
    private int getNumberOfDays() {
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Date.getDay counts 0 for Sunday through 6 for Saturday, so this is the weekday of the first
     * of the current month.
     */
    private int getStartingDay() {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDayOfMonth = cal.getTime();
        return firstDayOfMonth.getDay();
    }

    public void init(Context context) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_statistics_monthly, this, true);
        // 10 is the layout's theme binding variable
        binding.setVariable(10, Theme.get());
        binding.executePendingBindings();

        // Must follow the inflate, because the fields used below stay null until this runs.
        ButterKnife.bind(this);

        txtMon.setTypeface(FontManager.get().gtRegular);
        txtTue.setTypeface(FontManager.get().gtRegular);
        txtWed.setTypeface(FontManager.get().gtRegular);
        txtThu.setTypeface(FontManager.get().gtRegular);
        txtFri.setTypeface(FontManager.get().gtRegular);
        txtSat.setTypeface(FontManager.get().gtRegular);
        txtSun.setTypeface(FontManager.get().gtRegular);
    }

    public void setStatistics(StatisticsWrapper statistics) {
        // A null wrapper or a null daily list changes nothing, which leaves any earlier grid in
        // place.
        if (statistics != null && statistics.getMonthDaily() != null) {

            List<TimelineItem> monthDaily = statistics.getMonthDaily();

            int numberOfDays = getNumberOfDays();
            // shift Sunday-based weekday so that the grid starts on Monday
            int startingDay = (getStartingDay() + 6) % 7;

            // Adds to the wrapper's own list. Each day from 1 to numberOfDays that has no item
            // gets one with year and month 0. Existing items are kept, duplicate days included.
            for (int day = 1; day <= numberOfDays; day++) {
                boolean exists = false;
                for (TimelineItem item : monthDaily) {
                    if (item.getDay() == day) {
                        exists = true;
                    }
                }

                if (!exists) {
                    monthDaily.add(generateTimelineItem(0, 0, day));
                }
            }

            // The order comes from TimelineItem's compareTo. Padding goes in afterwards so that it
            // stays at the front.
            Collections.sort(monthDaily);

            // Example: a month that starts on a Wednesday gives (3 + 6) % 7 = 2, so two day -1
            // cells fill the Monday and Tuesday columns.
            for (int day = 0; day < startingDay; day++) {
                monthDaily.add(0, generateTimelineItem(0, 0, -1));
            }

            DaysAdapter adapter = new DaysAdapter(getContext(), monthDaily);
            // Seven spans match the seven headers, so list index i lands in column i % 7.
            rvMonth.setLayoutManager(new GridLayoutManager(getContext(), 7, RecyclerView.VERTICAL, false));
            rvMonth.setAdapter(adapter);
        }
    }

}
