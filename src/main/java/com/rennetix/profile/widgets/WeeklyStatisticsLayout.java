/*
 * Draws a Monday-to-Sunday bar chart of distances. init inflates the layout, binds the seven day
 * containers and collects each one's bar, day label and distance label into parallel arrays
 * indexed 0 to 6 for Monday to Sunday. setStatistics stores the week's timeline items and computes
 * the top daily distance. For each day it then asks helpers, which look up that day's converted
 * distance, for label text, colours, bar drawable and bar height. Days after today get a neutral
 * look, while days up to today are red with a distance and grey without; a null wrapper resets
 * everything to a disabled, zero state.
 */
package com.rennetix.profile.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.profile.StatisticsWrapper;
import com.rennetix.models.profile.TimelineItem;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeeklyStatisticsLayout extends LinearLayout {

    RelativeLayout relBar1;

    RelativeLayout relBar2;

    RelativeLayout relBar3;

    RelativeLayout relBar4;

    RelativeLayout relBar5;

    RelativeLayout relBar6;

    RelativeLayout relBar7;

    /**
     * Parallel arrays filled in init; index i holds the views for day i + 1.
     */
    private View[] bars;
    private TextView[] days;
    private TextView[] distances;

    /**
     * Set only by setStatistics and null before its first call, which the lookups treat as having
     * no data.
     */
    private List<TimelineItem> timelineItems;

    /**
     * Largest converted distance in timelineItems; it must be recomputed whenever timelineItems
     * changes, because getBarHeight divides by it.
     */
    private float topDistancePerDay;

    public WeeklyStatisticsLayout(Context context) {
        super(context);

        init(context);
    }

    public WeeklyStatisticsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public WeeklyStatisticsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    // Bar height in dp: 21 minimum, scaled up to 114 for the day with the top distance
    private int getBarHeight(int day){
        // Both checks keep zero or negative distances at the minimum and avoid dividing by zero
        // when no day has any distance.
        if(topDistancePerDay > 0 && this.getDistance(day) > 0) {
            // Example: with a top of 10.0 and 5.0 for this day, 5.0 * 93 / 10.0 = 46.5 truncates
            // to 46, giving 67 dp; the top day itself gets 93 + 21 = 114.
            int height =  (int) (this.getDistance(day) * (114 - 21) / topDistancePerDay);
            return height + 21;
        }else {
            return 21;
        }
    }

    private Drawable getCorrectBarDrawable(int day) {
        // Monday = 1 ... Sunday = 7
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;

        // Calendar reports Sunday as 1, so after subtracting one Sunday is 0 and is moved to 7; on
        // a Wednesday DAY_OF_WEEK is 4, today is 3, and days 4 to 7 count as future.
        if(today == 0) {
            today = 7;
        }
        if( day <= today) {
            if(getDistance(day) == 0) {
                return getContext().getResources().getDrawable(Theme.get().barEmptyGrey);
            }else {
                return getContext().getResources().getDrawable(R.drawable.vertical_bar_red);
            }
        } else {
            return getContext().getResources().getDrawable(Theme.get().emptyBarDrawable);
        }
    }

    /**
     * Uses the same today calculation and branches as getCorrectBarDrawable for the day label
     * colour, with future days in the theme's main value colour.
     */
    private int getCorrectDayColor(int day){
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        if(today == 0) {
            today = 7;
        }
        if( day <= today){
            if(getDistance(day) == 0) {
                return Theme.get().profileGrey;
            }else{
                return getContext().getResources().getColor(R.color.red);
            }
        }else{
            return  Theme.get().valueColorsMain;
        }
    }

    /**
     * Ignores today: any day, even a future one, is red when it has a nonzero distance.
     */
    private int getCorrectDistanceColor(int day) {
        if(getDistance(day) == 0) {
            return Theme.get().profileGrey;
        }
        else {
            return getContext().getResources().getColor(R.color.red);
        }
    }

    /**
     * Linear scan that returns the first item whose day matches, converted by MetricUtils, so
     * later duplicates of a day are ignored; a missing day, a null list or an empty list all give
     * 0.
     */
    private float getDistance(int day){
        if(this.timelineItems != null && this.timelineItems.size() > 0) {
            for (int i = 0; i < this.timelineItems.size(); i++) {
                if(this.timelineItems.get(i).getDay() == day){
                    return MetricUtils.getDistanceValue(this.timelineItems.get(i).getDistance());
                }
            }

            return 0;
        }else{
            return 0;
        }
    }

    /**
     * Same lookup as getDistance, formatted with one decimal under Locale.US so the separator is
     * always a dot; a converted 12.34 becomes "12.3", and no match gives "0.0".
     */
    private String getDistanceString(int day) {
        int i = 0;
        if(this.timelineItems != null && this.timelineItems.size() > 0) {
            for (i = 0; i < this.timelineItems.size(); i++) {
                if(this.timelineItems.get(i).getDay() == day){
                    return String.format(Locale.US, "%.1f", MetricUtils.getDistanceValue(this.timelineItems.get(i).getDistance()));
                }
            }
            return "0.0";
        }else{
            return "0.0";
        }
    }

    /**
     * Returns 0 for a null or empty list, and also when no value exceeds 0, since the maximum
     * starts at 0.
     */
    private float getTopDistancePerDay() {
        float maxDistance = 0;

        if(this.timelineItems != null && this.timelineItems.size() != 0) {
            for (int i = 0; i < this.timelineItems.size(); i++) {
                if(MetricUtils.getDistanceValue(this.timelineItems.get(i).getDistance()) > maxDistance)
                    maxDistance = MetricUtils.getDistanceValue(this.timelineItems.get(i).getDistance());
            }

            return maxDistance;
        }else{
            return 0;
        }
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_statistics_weekly, this, true);
        // Bind after inflation so the relBar fields exist; the findViewById calls below depend on
        // them.
        ButterKnife.bind(this);
        // Binding variable id 10 = theme
        binding.setVariable(10, Theme.get());
        binding.executePendingBindings();

        bars = new View[7];
        // Each container holds its own views with the ids bar, txtDay and txtDistance, so each id
        // is looked up inside one container rather than in the whole layout.
        bars[0] = relBar1.findViewById(R.id.bar);
        bars[1] = relBar2.findViewById(R.id.bar);
        bars[2] = relBar3.findViewById(R.id.bar);
        bars[3] = relBar4.findViewById(R.id.bar);
        bars[4] = relBar5.findViewById(R.id.bar);
        bars[5] = relBar6.findViewById(R.id.bar);
        bars[6] = relBar7.findViewById(R.id.bar);

        days = new TextView[7];
        days[0] = relBar1.findViewById(R.id.txtDay);
        days[1] = relBar2.findViewById(R.id.txtDay);
        days[2] = relBar3.findViewById(R.id.txtDay);
        days[3] = relBar4.findViewById(R.id.txtDay);
        days[4] = relBar5.findViewById(R.id.txtDay);
        days[5] = relBar6.findViewById(R.id.txtDay);
        days[6] = relBar7.findViewById(R.id.txtDay);

        distances = new TextView[7];
        distances[0] = relBar1.findViewById(R.id.txtDistance);
        distances[1] = relBar2.findViewById(R.id.txtDistance);
        distances[2] = relBar3.findViewById(R.id.txtDistance);
        distances[3] = relBar4.findViewById(R.id.txtDistance);
        distances[4] = relBar5.findViewById(R.id.txtDistance);
        distances[5] = relBar6.findViewById(R.id.txtDistance);
        distances[6] = relBar7.findViewById(R.id.txtDistance);

        // Labels are fixed Monday-first, matching index i for day i + 1 as used everywhere else.
        days[0].setText(R.string.mon);
        days[1].setText(R.string.tue);
        days[2].setText(R.string.wed);
        days[3].setText(R.string.thu);
        days[4].setText(R.string.fri);
        days[5].setText(R.string.sat);
        days[6].setText(R.string.sun);

        for (int i = 0; i < 7; i++) {
            days[i].setTypeface(FontManager.get().gtRegular);
            distances[i].setTypeface(FontManager.get().gtRegular);
        }
    }

    public void setStatistics(StatisticsWrapper statisticsWrapper) {
        if(statisticsWrapper != null){
            this.timelineItems = statisticsWrapper.getWeek();
            // Must come after timelineItems is assigned and before the loop, because getBarHeight
            // reads it.
            this.topDistancePerDay = getTopDistancePerDay();

            for (int i = 0; i < 7; i++) {
                // Day numbers passed to the helpers are 1 to 7, the numbering that
                // TimelineItem.getDay is compared against.
                days[i].setTextColor(getCorrectDayColor(i + 1));
                distances[i].setTextColor(getCorrectDistanceColor(i + 1));
                distances[i].setText(getDistanceString(i + 1));
                bars[i].setBackgroundDrawable(getCorrectBarDrawable(i + 1));
                // Sets the height in pixels, converted from dp, directly on the bar's existing
                // layout params.
                bars[i].getLayoutParams().height = UIUtils.dpToPxRounded(getBarHeight(i + 1), getContext());
            }
        }else{
            // An empty list rather than null, so the lookups return 0, every label reads "0.0" and
            // every bar takes the 21 dp minimum.
            this.timelineItems = new ArrayList<>();
            this.topDistancePerDay = 0;
            for (int i = 0; i < 7; i++) {
                days[i].setTextColor(getContext().getResources().getColor(R.color.text_disabled));
                distances[i].setTextColor(getResources().getColor(R.color.text_disabled));
                distances[i].setText(getDistanceString(i + 1));
                bars[i].setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.vertical_bar_empty_grey));
                bars[i].getLayoutParams().height = UIUtils.dpToPxRounded(getBarHeight(i+1), getContext());
            }
        }
    }
}
