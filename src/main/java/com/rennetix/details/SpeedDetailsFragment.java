/*
 * Shows a ride's elevation and speed profiles as two line charts, plus a horizontal list of
 * average and maximum speed. onCreateView binds the views, styles both charts as static non-touch
 * displays and fills the list once from the activity's ride record. onResume passes the activity's
 * graph data to drawGraph, which plots elevation and hands the same data to drawGraph2 for speed.
 * The graphDrawn flag, reset for every new view, keeps the charts from being rebuilt on later
 * resumes.
 */
package com.rennetix.details;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.rennetix.R;
import com.rennetix.databinding.FragmentSpeedDetailsBinding;
import com.rennetix.models.ResultDisplayItem;
import com.rennetix.models.v2.Activity;
import com.rennetix.models.v2.GraphData;
import com.rennetix.pro.Theme;
import com.rennetix.upload.ResultsAdapter;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;

import java.util.ArrayList;
import java.util.List;

public class SpeedDetailsFragment extends Fragment {
    TextView txtLabel;
    LineChart lineChart;
    LineChart lineChart2;
    RecyclerView rvData;
    RelativeLayout relDetailsNotAvailable;
    TextView txtDetailsNotAvailable;

    /**
     * False for each newly created view and true once drawGraph2 has plotted; both draw methods
     * use it as their guard.
     */
    private boolean graphDrawn;
    /**
     * Host activity, cast in onCreateView; it supplies the graph data, the ride record and whether
     * details may be shown.
     */
    private DetailsActivity detailsActivity;


    /**
     * Both charts are drawn only once per inflated view. Only drawGraph2 sets graphDrawn, so
     * drawGraph relies on always calling it afterwards.
     */
    public void drawGraph(List<GraphData> data) {
        // Skips while the fragment is detached, after the charts are drawn, or for null data; an
        // empty list still plots an empty data set.
        if (getActivity() != null && !graphDrawn && data != null) {
            List<Entry> graphValues = new ArrayList<>();

            for (int i = 0; i < data.size(); i++) {
                // Points with elevation of -200 or less are dropped, so elevations 120, -500 and
                // 130 give two entries; x is the converted distance and y the converted elevation.
                if (data.get(i).getElevation() > -200) {
                    graphValues.add(new Entry(MetricUtils.getDistanceValue(data.get(i).getDistance()),
                            MetricUtils.getElevationValue(data.get(i).getElevation())));
                }
            }

            LineDataSet dataSet = new LineDataSet(graphValues, "");
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setColor(Color.parseColor("#b0b0b0"));
            dataSet.setFillColor(Color.parseColor("#b0b0b0"));
            dataSet.setDrawFilled(true);
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);
            // Zero line width leaves only the gray fill, so the profile shows as a solid area.
            dataSet.setLineWidth(0);

            LineData lineData = new LineData(dataSet);
            lineChart.setData(lineData);
            lineChart.invalidate();
        }

        // Called outside the guard so the speed chart always gets the same data; drawGraph2
        // applies the same guard itself.
        drawGraph2(data);
    }

    public void drawGraph2(List<GraphData> data) {
        if (getActivity() != null && !graphDrawn && data != null) {
            List<Entry> graphValues = new ArrayList<>();

            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getSpeed() > -200) {
                    // Speeds of -200 or less are dropped, the same threshold as elevation. The raw
                    // distance is divided by 1000 before conversion, so 2500 is passed as 2.5,
                    // whereas the elevation chart converts it undivided.
                    graphValues.add(new Entry(MetricUtils.getDistanceValue(data.get(i).getDistance() / 1000f),
                            MetricUtils.getSpeedValue(data.get(i).getSpeed(), true)));
                }
            }

            LineDataSet dataSet = new LineDataSet(graphValues, "");
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setColor(getResources().getColor(R.color.red));
            dataSet.setFillColor(getResources().getColor(R.color.red));
            dataSet.setDrawFilled(true);
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);
            dataSet.setLineWidth(3f);

            LineData lineData = new LineData(dataSet);
            lineChart2.setData(lineData);
            lineChart2.invalidate();

            // When the activity says ride details should not be shown, the overlay covers the
            // plotted chart and the entry animation is skipped.
            if (detailsActivity.shouldShowRideDetails()) {
                relDetailsNotAvailable.setVisibility(View.GONE);
                lineChart2.animateY(750, Easing.EasingOption.Linear);
            } else {
                relDetailsNotAvailable.setVisibility(View.VISIBLE);
            }

            graphDrawn = true;
        }
    }

    /**
     * Builds the two summary tiles from the activity's ride record, returning an empty list when
     * there is no record yet.
     */
    public List<ResultDisplayItem> getData() {
        List<ResultDisplayItem> result = new ArrayList<>();

        Activity activity = detailsActivity.getActivity();
        if (activity != null) {

            float avgValue = MetricUtils.getSpeedValue(activity.getSpeedAvg(), false);
            ResultDisplayItem avgItem = new ResultDisplayItem();
            avgItem.setLabel(getResources().getString(R.string.avg_speed));
            // One decimal place in the default locale, so 23.46 shows as 23.5, or as 23,5 where
            // the comma is the decimal separator.
            avgItem.setValue(String.format("%.1f", avgValue));
            result.add(avgItem);

            float maxValue = MetricUtils.getSpeedValue(activity.getSpeedMax(), false);
            ResultDisplayItem maxItem = new ResultDisplayItem();
            maxItem.setLabel(getResources().getString(R.string.maximum_speed));
            maxItem.setValue(String.format("%.1f", maxValue));
            result.add(maxItem);
        }

        return result;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through data binding so the layout can read the theme set on the next line;
        // ButterKnife then binds fields on the same root.
        FragmentSpeedDetailsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speed_details, container, false);
        View rootView = binding.getRoot();
        binding.setTheme(Theme.get());
        ButterKnife.bind(this, rootView);
        // Reset because a new view starts with empty charts, so the next onResume draws again even
        // if an earlier view was already drawn.
        graphDrawn = false;

        detailsActivity = (DetailsActivity) getActivity();

        txtLabel.setTypeface(FontManager.get().gtRegular);
        txtDetailsNotAvailable.setTypeface(FontManager.get().gtRegular);

        // The elevation chart shows only its filled shape: no legend, description, borders, touch
        // or zoom, and all axes disabled below.
        lineChart.getLegend().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(false);
        lineChart.setTouchEnabled(false);
        lineChart.invalidate();
        Description desc = new Description();
        desc.setEnabled(false);
        desc.setText("");
        lineChart.setDescription(desc);

        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getXAxis().setEnabled(false);

        // Keeps 25 percent of the axis range free above the highest value.
        lineChart.getAxisLeft().setSpaceTop(25);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);

        lineChart2.getLegend().setEnabled(false);
        lineChart2.setDrawGridBackground(false);
        lineChart2.setDrawBorders(false);
        lineChart2.setDoubleTapToZoomEnabled(false);
        lineChart2.setPinchZoom(false);
        lineChart2.setScaleEnabled(false);
        lineChart2.setTouchEnabled(false);
        lineChart2.invalidate();
        Description desc2 = new Description();
        desc2.setEnabled(false);
        desc2.setText("");
        lineChart2.setDescription(desc2);

        lineChart2.getXAxis().setDrawAxisLine(false);
        lineChart2.getXAxis().setDrawGridLines(false);
        // Unlike the elevation chart, the speed chart keeps X axis labels at the bottom and a left
        // axis tinted with the theme's main value color.
        lineChart2.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart2.getXAxis().setTextColor(Color.parseColor("#b0b0b0"));

        lineChart2.getAxisLeft().setTextColor(Theme.get().valueColorsMain);
        // Reserves 60 percent of the range above the top speed, leaving room over the curve.
        lineChart2.getAxisLeft().setSpaceTop(60);
        lineChart2.getAxisRight().setEnabled(false);

        // With HORIZONTAL orientation the span count of 1 means a single row, so the tiles lie
        // side by side and scroll sideways.
        rvData.setLayoutManager(new GridLayoutManager(detailsActivity, 1, RecyclerView.HORIZONTAL, false));
        // getData runs only here, so the tiles reflect the ride record as it stands when the view
        // is created.
        ResultsAdapter adapter = new ResultsAdapter(detailsActivity, getData());
        adapter.setColumnCount(2);
        rvData.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume but draws only while graphDrawn is false. If no graph data is
        // available yet, both draw methods skip and graphDrawn stays false for a later call.
        drawGraph(detailsActivity.getGraphData());
    }
}
