/*
 * Displays ride statistics for one of four periods chosen by tabs: this week (0), this month (1),
 * this year (2) and all time (3). init inflates the themed layout, binds the views, fills a
 * two-row horizontal grid with zeroed summary cells and selects the week tab. setStatistics stores
 * the wrapper, forwards it to the four period sub-layouts and re-runs the current tab's handler.
 * Each handler calls selectTab to restyle the tabs and switch sub-layouts, then getData to rebuild
 * six cells from the first Statistics of that period. A null wrapper gives the strip a disabled
 * look and zeroed cells.
 */
package com.rennetix.profile.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.ResultDisplayItem;
import com.rennetix.models.profile.Statistics;
import com.rennetix.models.profile.StatisticsWrapper;
import com.rennetix.pro.Theme;
import com.rennetix.profile.adapters.StatisticsPagerAdapter;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;

import java.util.ArrayList;
import java.util.List;

public class StatisticsLayout extends RelativeLayout {

    /**
     * Tab strip whose background setStatistics switches between the theme's normal and disabled
     * drawables.
     */
    LinearLayout linTabs;

    TextView txtThisWeek;

    TextView txtThisMonth;

    TextView txtThisYear;

    TextView txtAllTime;

    /**
     * Separators in the tab strip. selectTab hides some of them depending on the tab, and
     * setStatistics sets their colour.
     */
    View viewDivider1;

    View viewDivider2;

    View viewDivider3;

    /**
     * Period detail views. For tabs 0 to 3, selectTab leaves exactly one of them visible.
     */
    WeeklyStatisticsLayout weeklyStatisticsLayout;

    MonthlyStatisticsLayout monthlyStatisticsLayout;

    YearlyStatisticsLayout yearlyStatisticsLayout;

    AllTimeStatisticsLayout allTimeStatisticsLayout;

    /**
     * Summary grid, fed by adapter with the six cells that getData builds.
     */
    RecyclerView rvStatistics;

    /**
     * Null until setStatistics receives data. While it is null, getStatistics returns null and
     * getData falls back to zeros.
     */
    private StatisticsWrapper statsWrapper;
    private ViewDataBinding binding;
    /**
     * Created once in init and reused afterwards. The tab handlers push new data into it instead
     * of replacing it.
     */
    private StatisticsPagerAdapter adapter;

    /**
     * Last index passed to selectTab, 0 at start. setStatistics uses it to refresh the same tab
     * when new data arrives.
     */
    private int selectedTab;

    public StatisticsLayout(Context context) {
        super(context);
        init(context);
    }

    public StatisticsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatisticsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Maps a tab index to the wrapper's list for that period. Any index other than 0, 1 or 2
     * yields the all-time list.
     */
    private List<Statistics> getStatistics(int selectedTab) {
        if (statsWrapper == null) {
            return null;
        }

        switch (selectedTab) {
            case 0:
                return statsWrapper.getWeekTotal();
            case 1:
                return statsWrapper.getMonth();
            case 2:
                return statsWrapper.getYear();
            case 3:
                return statsWrapper.getAll();
            default:
                return statsWrapper.getAll();
        }
    }

    /**
     * Called from every constructor. It reads the fields bound by ButterKnife, so bind must run
     * right after the inflate and before the typeface calls.
     */
    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_statistics, this, true);
        ButterKnife.bind(this);

        // 10 is the layout's theme binding variable
        binding.setVariable(10, Theme.get());
        binding.executePendingBindings();

        txtThisWeek.setTypeface(FontManager.get().gtRegular);
        txtThisMonth.setTypeface(FontManager.get().gtRegular);
        txtThisYear.setTypeface(FontManager.get().gtRegular);
        txtAllTime.setTypeface(FontManager.get().gtRegular);

        // statsWrapper is still null at this point, so the adapter starts with the six zero-valued
        // cells.
        adapter = new StatisticsPagerAdapter(getContext(), getData(0));
        // With HORIZONTAL orientation, the span count of 2 is the number of rows, so the six cells
        // form two rows of three columns.
        rvStatistics.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
        rvStatistics.setAdapter(adapter);

        selectTab(0);
    }

    /**
     * Always returns six items in a fixed order: total distance, longest ride, total time, highest
     * climb, ride count and elevation gain. Only the first Statistics in the list is read. A null
     * list, an empty list or a list with a null first entry gives the same six labels with zero
     * values.
     */
    public List<ResultDisplayItem> getData(int tab) {
        List<Statistics> statsList = getStatistics(tab);
        List<ResultDisplayItem> data = new ArrayList<>();

        if (statsList != null && !statsList.isEmpty() && statsList.get(0) != null) {
            // Distance and elevation values pass through MetricUtils, and its unit symbol is used
            // as the metric. String.format uses the default locale, so a value of 12.46 shows as
            // 12 with %.0f and as 12.5 with %.1f, with the locale's decimal separator.
            float associatedTotal = MetricUtils.getDistanceValue(statsList.get(0).getDistance());

            ResultDisplayItem item = new ResultDisplayItem();
            item.setLabel(getContext().getResources().getString(R.string.ride));
            item.setValue(String.format("%.0f", associatedTotal));
            item.setMetric(MetricUtils.getDistanceUnitSymbol());
            data.add(item);

            associatedTotal = MetricUtils.getDistanceValue(statsList.get(0).getLongestRide());

            item = new ResultDisplayItem();
            item.setLabel(getContext().getResources().getString(R.string.longest_ride));
            item.setValue(String.format("%.1f", associatedTotal));
            item.setMetric(MetricUtils.getDistanceUnitSymbol());
            data.add(item);

            item = new ResultDisplayItem();
            item.setLabel(getContext().getResources().getString(R.string.total_time_riding));
            // The stored time is passed straight to convertSecondsToDHhMm, and this cell has no
            // metric. The ride-count cell below has none either.
            item.setValue(MetricUtils.convertSecondsToDHhMm(statsList.get(0).getTime()));
            data.add(item);

            associatedTotal = MetricUtils.getElevationValue(statsList.get(0).getHighestClimb());

            item = new ResultDisplayItem();
            item.setLabel(getContext().getResources().getString(R.string.highest_climb));
            item.setValue(String.format("%.0f", associatedTotal));
            item.setMetric(MetricUtils.getElevationUnitSymbol());
            data.add(item);

            item = new ResultDisplayItem();
            item.setLabel(getContext().getResources().getString(R.string.rides));
            item.setValue("" + statsList.get(0).getNoRides());
            data.add(item);

            associatedTotal = MetricUtils.getElevationValue(statsList.get(0).getElevation());

            item = new ResultDisplayItem();
            item.setLabel(getContext().getResources().getString(R.string.elevation_gain));
            item.setValue(String.format("%.0f", associatedTotal));
            item.setMetric(MetricUtils.getElevationUnitSymbol());
            data.add(item);
        } else {
            // The zero strings follow the precision of the data branch: "0" where %.0f is used and
            // "0.0" for the longest ride.
            ResultDisplayItem resultDisplayItem = new ResultDisplayItem();
            resultDisplayItem.setLabel(getContext().getResources().getString(R.string.ride));
            resultDisplayItem.setValue("0");
            resultDisplayItem.setMetric(MetricUtils.getDistanceUnitSymbol());

            data.add(resultDisplayItem);

            resultDisplayItem = new ResultDisplayItem();
            resultDisplayItem.setLabel(getContext().getResources().getString(R.string.longest_ride));
            resultDisplayItem.setValue("0.0");
            resultDisplayItem.setMetric(MetricUtils.getDistanceUnitSymbol());

            data.add(resultDisplayItem);

            resultDisplayItem = new ResultDisplayItem();
            resultDisplayItem.setLabel(getContext().getResources().getString(R.string.total_time_riding));
            resultDisplayItem.setValue(MetricUtils.convertSecondsToDHhMm(0));

            data.add(resultDisplayItem);

            resultDisplayItem = new ResultDisplayItem();
            resultDisplayItem.setLabel(getContext().getResources().getString(R.string.highest_climb));
            resultDisplayItem.setValue("0");
            resultDisplayItem.setMetric(MetricUtils.getElevationUnitSymbol());

            data.add(resultDisplayItem);

            resultDisplayItem = new ResultDisplayItem();
            resultDisplayItem.setLabel(getContext().getResources().getString(R.string.rides));
            resultDisplayItem.setValue("0");

            data.add(resultDisplayItem);

            resultDisplayItem = new ResultDisplayItem();
            resultDisplayItem.setLabel(getContext().getResources().getString(R.string.elevation_gain));
            resultDisplayItem.setValue("0");
            resultDisplayItem.setMetric(MetricUtils.getElevationUnitSymbol());

            data.add(resultDisplayItem);
        }
        return data;
    }

    /**
     * Each tab handler restyles the strip before sending the rebuilt cells to the adapter. The
     * handlers run on tab clicks and from setStatistics.
     */
    public void onAllTimeSelected() {
        selectTab(3);
        adapter.addData(getData(3));
    }

    public void onThisMonthSelected() {
        selectTab(1);
        adapter.addData(getData(1));
    }

    public void onThisWeekSelected() {
        selectTab(0);
        adapter.addData(getData(0));
    }

    public void onThisYearSelected() {
        selectTab(2);
        adapter.addData(getData(2));
    }

    /**
     * The selected tab gets white text on red. Every other tab gets the theme's main value colour
     * on a transparent background. An index outside 0 to 3 makes every tab look unselected and
     * changes no visibility, but selectedTab still stores that index.
     */
    public void selectTab(int tab) {
        selectedTab = tab;

        if (tab == 0) {
            txtThisWeek.setTextColor(Color.WHITE);
            txtThisWeek.setBackgroundColor(getResources().getColor(R.color.red));
        } else {
            txtThisWeek.setTextColor(Theme.get().valueColorsMain);
            txtThisWeek.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (tab == 1) {
            txtThisMonth.setTextColor(Color.WHITE);
            txtThisMonth.setBackgroundColor(getResources().getColor(R.color.red));
        } else {
            txtThisMonth.setTextColor(Theme.get().valueColorsMain);
            txtThisMonth.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (tab == 2) {
            txtThisYear.setTextColor(Color.WHITE);
            txtThisYear.setBackgroundColor(getResources().getColor(R.color.red));
        } else {
            txtThisYear.setTextColor(Theme.get().valueColorsMain);
            txtThisYear.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (tab == 3) {
            txtAllTime.setTextColor(Color.WHITE);
            txtAllTime.setBackgroundColor(getResources().getColor(R.color.red));
        } else {
            txtAllTime.setTextColor(Theme.get().valueColorsMain);
            txtAllTime.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        // Each case shows one period layout and hides the others with GONE, so they take no space.
        // Dividers use INVISIBLE instead and keep their space. Tabs 0 and 3 each hide one divider,
        // while tabs 1 and 2 each hide two.
        switch (tab) {
            case 0:
                viewDivider1.setVisibility(View.INVISIBLE);
                viewDivider2.setVisibility(View.VISIBLE);
                viewDivider3.setVisibility(View.VISIBLE);
                weeklyStatisticsLayout.setVisibility(View.VISIBLE);
                monthlyStatisticsLayout.setVisibility(View.GONE);
                yearlyStatisticsLayout.setVisibility(View.GONE);
                allTimeStatisticsLayout.setVisibility(View.GONE);
                break;
            case 1:
                viewDivider1.setVisibility(View.INVISIBLE);
                viewDivider2.setVisibility(View.INVISIBLE);
                viewDivider3.setVisibility(View.VISIBLE);
                weeklyStatisticsLayout.setVisibility(View.GONE);
                monthlyStatisticsLayout.setVisibility(View.VISIBLE);
                yearlyStatisticsLayout.setVisibility(View.GONE);
                allTimeStatisticsLayout.setVisibility(View.GONE);
                break;
            case 2:
                viewDivider1.setVisibility(View.VISIBLE);
                viewDivider2.setVisibility(View.INVISIBLE);
                viewDivider3.setVisibility(View.INVISIBLE);
                weeklyStatisticsLayout.setVisibility(View.GONE);
                monthlyStatisticsLayout.setVisibility(View.GONE);
                yearlyStatisticsLayout.setVisibility(View.VISIBLE);
                allTimeStatisticsLayout.setVisibility(View.GONE);
                break;
            case 3:
                viewDivider1.setVisibility(View.VISIBLE);
                viewDivider2.setVisibility(View.VISIBLE);
                viewDivider3.setVisibility(View.INVISIBLE);
                weeklyStatisticsLayout.setVisibility(View.GONE);
                monthlyStatisticsLayout.setVisibility(View.GONE);
                yearlyStatisticsLayout.setVisibility(View.GONE);
                allTimeStatisticsLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Both branches touch bound views and adapter, so init must already have run.
     */
    public void setStatistics(StatisticsWrapper statistics) {
        statsWrapper = statistics;

        if (statsWrapper != null) {
            // With data, the tabs are enabled and the same wrapper goes to all four sub-layouts.
            // The current tab's handler then re-runs so that colours, visibility and summary cells
            // reflect the new data.
            linTabs.setBackground(getResources().getDrawable(Theme.get().statsTabsBackground));

            txtThisWeek.setEnabled(true);
            txtThisMonth.setEnabled(true);
            txtThisYear.setEnabled(true);
            txtAllTime.setEnabled(true);

            weeklyStatisticsLayout.setStatistics(statsWrapper);
            monthlyStatisticsLayout.setStatistics(statsWrapper);
            yearlyStatisticsLayout.setStatistics(statsWrapper);
            allTimeStatisticsLayout.setStatistics(statsWrapper);

            viewDivider1.setBackgroundColor(Theme.get().valueColorsMain);
            viewDivider2.setBackgroundColor(Theme.get().valueColorsMain);
            viewDivider3.setBackgroundColor(Theme.get().valueColorsMain);

            adapter.setEnabled(true);

            // Only indices 0 to 3 trigger a refresh, and init and the click handlers only ever
            // pass those.
            if (selectedTab == 0) {
                onThisWeekSelected();
            } else if (selectedTab == 1) {
                onThisMonthSelected();
            } else if (selectedTab == 2) {
                onThisYearSelected();
            } else if (selectedTab == 3) {
                onAllTimeSelected();
            }
        } else {
            // Without data, the tabs are disabled and greyed, the week tab gets white text on the
            // disabled colour, and the cells revert to zeros. selectTab is not called here, so
            // selectedTab and the visible sub-layout stay as they were.
            linTabs.setBackground(getResources().getDrawable(Theme.get().statsTabsDisabledBackground));

            txtThisWeek.setEnabled(false);
            txtThisMonth.setEnabled(false);
            txtThisYear.setEnabled(false);
            txtAllTime.setEnabled(false);

            txtThisWeek.setBackgroundColor(getResources().getColor(R.color.text_disabled));
            txtThisWeek.setTextColor(Color.WHITE);
            txtThisMonth.setTextColor(getResources().getColor(R.color.text_disabled));
            txtThisYear.setTextColor(getResources().getColor(R.color.text_disabled));
            txtAllTime.setTextColor(getResources().getColor(R.color.text_disabled));

            viewDivider1.setBackgroundColor(getResources().getColor(R.color.text_disabled));
            viewDivider2.setBackgroundColor(getResources().getColor(R.color.text_disabled));
            viewDivider3.setBackgroundColor(getResources().getColor(R.color.text_disabled));

            adapter.setEnabled(false);
            // Only the weekly sub-layout is given null. The other three keep what they last
            // received.
            weeklyStatisticsLayout.setStatistics(null);
            // statsWrapper is null here, so getData returns zeros whatever index is passed.
            adapter.addData(getData(0));
        }
    }

}
