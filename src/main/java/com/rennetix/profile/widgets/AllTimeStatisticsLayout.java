/*
 * Shows a static, non-interactive line chart of distance per month covering the current year and
 * the two before it. init inflates the layout, writes the three year labels and strips the chart
 * down to a filled line with a bottom x-axis and a left y-axis. setStatistics then groups timeline
 * items into 36 monthly slots, passes each slot's total through MetricUtils.getDistanceValue and
 * replaces the chart data. Both methods work out the first year from the current year in the same
 * way, so a label and the twelve points above it refer to the same year.
 */
package com.rennetix.profile.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.rennetix.R;
import com.rennetix.databinding.LayoutStatisticsAllTimeBinding;
import com.rennetix.models.profile.StatisticsWrapper;
import com.rennetix.models.profile.TimelineItem;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Line chart of the distance ridden per month over the last three years, with the three years
 * labelled under it, oldest first.
 */
public class AllTimeStatisticsLayout extends RelativeLayout {

    /**
     * Number of years shown; it sets both the number of year labels and the size of the slot
     * array, YEARS * 12.
     */
    private static final int YEARS = 3;

    private LayoutStatisticsAllTimeBinding binding;
    private TextView[] years;

    public AllTimeStatisticsLayout(Context context) {
        super(context);

        init(context);
    }

    public AllTimeStatisticsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public AllTimeStatisticsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        binding = LayoutStatisticsAllTimeBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setTheme(Theme.get());
        binding.executePendingBindings();

        // Listed oldest first, so txtYear1 gets the earliest year.
        years = new TextView[]{binding.txtYear1, binding.txtYear2, binding.txtYear3};
        // With YEARS 3 and current year Y this is Y - 2, so the labels read Y - 2, Y - 1 and Y.
        int firstYear = getCurrentYear() - YEARS + 1;
        for (int i = 0; i < YEARS; i++) {
            years[i].setText(String.valueOf(firstYear + i));
            years[i].setTypeface(FontManager.get().gtRegular);
            years[i].setTextColor(Theme.get().valueColorsMain);
            years[i].setBackgroundResource(Theme.get().chartYearBackground);
        }

        binding.lineChart.getLegend().setEnabled(false);
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.setDrawBorders(false);
        // With touch off the chart cannot be dragged or zoomed and always shows the full range.
        binding.lineChart.setTouchEnabled(false);

        Description description = new Description();
        description.setEnabled(false);
        description.setText("");
        // A disabled description with empty text keeps the chart library's default description
        // label from being drawn.
        binding.lineChart.setDescription(description);

        binding.lineChart.getXAxis().setDrawAxisLine(false);
        binding.lineChart.getXAxis().setDrawGridLines(false);
        binding.lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.lineChart.getXAxis().setTextColor(Theme.get().valueColorsMain);
        binding.lineChart.getAxisLeft().setTextColor(Theme.get().valueColorsMain);
        // Only the left axis carries values; the right one would repeat them.
        binding.lineChart.getAxisRight().setEnabled(false);
    }

    private int getCurrentYear() {
        return Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR);
    }

    /**
     * One point per month, x = months since January of the first year; months without rides are
     * 0. A null wrapper or timeline leaves the chart as it was.
     */
    public void setStatistics(StatisticsWrapper statisticsWrapper) {
        if (statisticsWrapper == null || statisticsWrapper.getTimeline() == null) {
            return;
        }
        int firstYear = getCurrentYear() - YEARS + 1;
        float[] distances = new float[YEARS * 12];
        for (TimelineItem item : statisticsWrapper.getTimeline()) {
            // Year and month become a slot index, with month taken as 1 to 12, e.g. month 3 of the
            // second year gives (1) * 12 + 3 - 1 = 14.
            int index = (item.getYear() - firstYear) * 12 + item.getMonth() - 1;
            // Items before the first year or after December of the current year fall outside 0 to
            // 35 and are dropped instead of throwing.
            if (index >= 0 && index < distances.length) {
                // Adds rather than assigns, so several items for the same month are summed into
                // one point.
                distances[index] += item.getDistance();
            }
        }

        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < distances.length; i++) {
            // The conversion runs after summing, once per month; x is the slot index, so the 36
            // points are evenly spaced.
            entries.add(new Entry(i, MetricUtils.getDistanceValue(distances[i])));
        }

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setColor(getResources().getColor(R.color.red));
        dataSet.setFillColor(getResources().getColor(R.color.red));
        dataSet.setDrawFilled(true);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(3f);

        binding.lineChart.setData(new LineData(dataSet));
        // setData does not redraw by itself; invalidate makes the chart draw the new line.
        binding.lineChart.invalidate();
    }
}
