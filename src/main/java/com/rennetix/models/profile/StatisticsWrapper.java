/*
 * Gson target for a statistics response made of seven lists. The all, month, week_total and year
 * keys hold Statistics totals, while month_daily, timeline and week hold dated TimelineItem
 * entries. Getters return the stored list references directly, and any key missing from the JSON
 * leaves its list null.
 */
package com.rennetix.models.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatisticsWrapper {

    private List<Statistics> all;
    private List<Statistics> month;
    /**
     * Daily points for the month, read from the month_daily key.
     */
    @SerializedName("month_daily")
    private List<TimelineItem> monthDaily;
    private List<TimelineItem> timeline;
    private List<TimelineItem> week;
    /**
     * Read from week_total; it holds Statistics totals, unlike week, which holds TimelineItem
     * entries.
     */
    @SerializedName("week_total")
    private List<Statistics> weekTotal;
    private List<Statistics> year;

    public List<Statistics> getAll() {
        return all;
    }

    public List<Statistics> getMonth() {
        return month;
    }

    public List<TimelineItem> getMonthDaily() {
        return monthDaily;
    }

    public List<TimelineItem> getTimeline() {
        return timeline;
    }

    public List<TimelineItem> getWeek() {
        return week;
    }

    public List<Statistics> getWeekTotal() {
        return weekTotal;
    }

    public List<Statistics> getYear() {
        return year;
    }

    public void setAll(List<Statistics> all) {
        this.all = all;
    }

    public void setMonth(List<Statistics> month) {
        this.month = month;
    }

    public void setMonthDaily(List<TimelineItem> monthDaily) {
        this.monthDaily = monthDaily;
    }

    public void setTimeline(List<TimelineItem> timeline) {
        this.timeline = timeline;
    }

    public void setWeek(List<TimelineItem> week) {
        this.week = week;
    }

    public void setWeekTotal(List<Statistics> weekTotal) {
        this.weekTotal = weekTotal;
    }

    public void setYear(List<Statistics> year) {
        this.year = year;
    }
}
