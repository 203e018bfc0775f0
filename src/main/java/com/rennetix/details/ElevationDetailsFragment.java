/*
 * Shows an activity's elevation profile as a filled line chart, plus a one-row strip of two
 * summary values: maximum elevation and elevation gain. onCreateView binds the views, styles the
 * chart and fills the strip from the host DetailsActivity, and onResume then passes the activity's
 * graph data to drawGraph. The graphDrawn flag is cleared for each new view and set when a draw
 * completes, so drawGraph builds the data set once per view. Both the summary values and the chart
 * points go through MetricUtils before display.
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
import com.rennetix.databinding.FragmentElevationDetailsBinding;
import com.rennetix.models.ResultDisplayItem;
import com.rennetix.models.v2.Activity;
import com.rennetix.models.v2.GraphData;
import com.rennetix.pro.Theme;
import com.rennetix.upload.ResultsAdapter;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;

import java.util.ArrayList;
import java.util.List;

public class ElevationDetailsFragment extends Fragment {

    /**
     * Stays false until drawGraph reaches its end; any early return leaves it false, so the next
     * onResume tries again.
     */
    private boolean graphDrawn;

    /**
     * Host activity, cast in onCreateView; drawGraph and getData read ride data and display flags
     * from it, so neither may run before that cast.
     */
    private DetailsActivity detailsActivity;

    // Bound by ElevationDetailsFragment$$ViewBinder
    TextView txtLabel;
    LineChart lineChart;
    RecyclerView rvData;
    RelativeLayout relDetailsNotAvailable;
    TextView txtDetailsNotAvailable;

    //region LIFECYCLE

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        FragmentElevationDetailsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_elevation_details, container, false);
        View view = binding.getRoot();
        binding.setTheme(Theme.get());

        // Must run before any bound field below is touched, or those fields are still null.
        ButterKnife.bind(this, view);
        // Reset here because a recreated view starts with an empty chart that has to be drawn
        // again.
        graphDrawn = false;

        // Get details activity
        detailsActivity = (DetailsActivity) getActivity();

        txtLabel.setTypeface(FontManager.get().gtRegular);
        txtDetailsNotAvailable.setTypeface(FontManager.get().gtRegular);

        lineChart.getLegend().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(false);
        lineChart.setTouchEnabled(false);
        lineChart.invalidate();

        // An explicit, disabled, empty Description hides the library's default description text on
        // the chart.
        Description description = new Description();
        description.setEnabled(false);
        description.setText("");
        lineChart.setDescription(description);

        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setTextColor(Color.parseColor("#b0b0b0"));
        lineChart.getAxisLeft().setSpaceTop(25);
        lineChart.getAxisLeft().setTextColor(Theme.get().valueColorsMain);
        lineChart.getAxisRight().setEnabled(false);

        // A span count of 1 with horizontal orientation lays the summary items out in a single
        // scrolling row.
        rvData.setLayoutManager(new GridLayoutManager(detailsActivity, 1, RecyclerView.HORIZONTAL, false));
        ResultsAdapter adapter = new ResultsAdapter(detailsActivity, getData());
        adapter.setColumnCount(2);
        rvData.setAdapter(adapter);

        return view;
    }

    //endregion

    //region EVENTS

    @Override
    public void onResume() {
        super.onResume();

        drawGraph(detailsActivity.getGraphData());
    }

    //endregion

    //region FUNCTIONS

    public void drawGraph(List<GraphData> sensorReadings) {

        // Returns without drawing while detached, because getResources below needs an attached
        // fragment.
        if (getActivity() == null) {
            return;
        }

        // graphDrawn makes this run at most once per inflated view, so coming back to onResume
        // does not rebuild the data set or replay the X animation.
        if (graphDrawn) {
            return;
        }

        // Null readings leave graphDrawn false, so a later call can still draw.
        if (sensorReadings == null) {
            return;
        }

        List<Entry> entries = new ArrayList<>();

        for (int i = 0; i < sensorReadings.size(); i++) {
            // Readings with an elevation of -200 or lower are skipped; each kept point uses
            // distance divided by 1000, converted, as x and the converted elevation as y.
            if (sensorReadings.get(i).getElevation() > -200) {
                entries.add(new Entry(
                        MetricUtils.getDistanceValue((sensorReadings.get(i).getDistance() / 1000)),
                        MetricUtils.getElevationValue(sensorReadings.get(i).getElevation())
                ));
            }
        }

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSet.setColor(getResources().getColor(R.color.red));
        dataSet.setFillColor(Color.parseColor("#b0b0b0"));
        dataSet.setDrawFilled(true);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(3f);

        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();

        // The chart data is set either way; only the X animation and the hidden not-available
        // panel depend on this flag, and otherwise that panel is made visible.
        if (detailsActivity.shouldShowRideDetails()) {
            relDetailsNotAvailable.setVisibility(View.GONE);

            lineChart.animateX(750, Easing.EasingOption.Linear);
        }
        else {
            relDetailsNotAvailable.setVisibility(View.VISIBLE);
        }

        graphDrawn = true;
    }

    public List<ResultDisplayItem> getData() {

        List<ResultDisplayItem> result = new ArrayList<>();
        // Called from onCreateView before any graph is drawn; with no activity it returns an empty
        // list, so the row shows nothing.
        Activity activity = detailsActivity.getActivity();

        if (activity == null) {
            return result;
        }

        // Max. Elevation
        float maxElevation = MetricUtils.getElevationValue(activity.getElevationMax());

        ResultDisplayItem itemMaxElevation = new ResultDisplayItem();
        itemMaxElevation.setLabel(getResources().getString(R.string.max_elevation));
        // Rounded to a whole number with no decimals.
        itemMaxElevation.setValue(String.format("%.0f", maxElevation));
        result.add(itemMaxElevation);

        // Elevation Gain
        float elevationGain = MetricUtils.getElevationValue(activity.getElevationGain());

        ResultDisplayItem itemElevationGain = new ResultDisplayItem();
        itemElevationGain.setLabel(getResources().getString(R.string.elevation_gain));
        itemElevationGain.setValue(String.format("%.0f", elevationGain));
        result.add(itemElevationGain);

        return result;
    }

    //endregion
}
