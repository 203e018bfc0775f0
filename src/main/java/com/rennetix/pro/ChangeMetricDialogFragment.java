/*
 * Shows a title-less dialog with a two-column grid of fourteen metrics, each built from a label
 * string, a number and an icon. The grid is filled in setMetrics, which runs from onCreateView
 * only after Butter Knife has bound rvMetrics. The host activity is cached as MainActivity in
 * onCreate and later serves as the context for the layout manager, the dividers and the adapter.
 * Tapping an item closes the dialog through the listener handed to MetricsAdapter.
 */
package com.rennetix.pro;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dgreenhalgh.android.simpleitemdecoration.grid.GridDividerItemDecoration;
import com.rennetix.R;
import com.rennetix.bikemonitor.MainActivity;
import com.rennetix.pro.adapters.MetricsAdapter;
import com.rennetix.pro.models.Metric;

import java.util.ArrayList;
import java.util.List;

public class ChangeMetricDialogFragment extends DialogFragment {

    RecyclerView rvMetrics;

    private MainActivity activity;

    private MetricsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the host to be a MainActivity, or it throws a ClassCastException.
        // onCreate runs before onCreateView, so activity is set before setMetrics uses it.
        activity = (MainActivity) getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title feature has to be requested before the dialog's content is set, which
        // DialogFragment does only after onCreateDialog returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_change_metric, container, false);
        // Binding must come before setMetrics, because setMetrics reads rvMetrics.
        ButterKnife.bind(this, view);

        setMetrics();

        return view;
    }

    /**
     * List order is display order, filled left to right over two columns, so fourteen entries give
     * seven rows. The middle argument is passed on as given and does not follow list position; for
     * example, current time comes sixth with 18.
     */
    private void setMetrics() {
        List<Metric> metrics = new ArrayList<>();
        metrics.add(new Metric(R.string.temperature, 0, R.mipmap.metric_temperature));
        metrics.add(new Metric(R.string.distance, 1, R.mipmap.metric_distance));
        metrics.add(new Metric(R.string.heart_rate, 2, R.mipmap.metric_heart_rate));
        metrics.add(new Metric(R.string.speed, 3, R.mipmap.metric_speed));
        metrics.add(new Metric(R.string.time, 4, R.mipmap.metric_time));
        metrics.add(new Metric(R.string.current_time, 18, R.mipmap.metric_current_time));
        metrics.add(new Metric(R.string.elevation, 5, R.mipmap.metric_elevation));
        metrics.add(new Metric(R.string.average_speed, 6, R.mipmap.metric_avg_speed));
        metrics.add(new Metric(R.string.elevation_gain, 7, R.mipmap.metric_elevation_gain));
        metrics.add(new Metric(R.string.max_speed, 13, R.mipmap.metric_max_speed));
        metrics.add(new Metric(R.string.elevation_loss, 8, R.mipmap.metric_elevation_loss));
        metrics.add(new Metric(R.string.cadence, 10, R.mipmap.metric_cadence));
        metrics.add(new Metric(R.string.max_cadence, 17, R.mipmap.metric_max_cadence));
        metrics.add(new Metric(R.string.avg_cadence, 16, R.mipmap.metric_avg_cadence));

        // The span count 2 must match the column count given to GridDividerItemDecoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        rvMetrics.setLayoutManager(gridLayoutManager);

        Drawable horizontalDivider = ContextCompat.getDrawable(activity, R.drawable.metrics_horizontal_divider);
        Drawable verticalDivider = ContextCompat.getDrawable(activity, R.drawable.metrics_vertical_divider);
        // Vertical and horizontal dividers go in that order, with the same column count of 2 as
        // the layout manager.
        rvMetrics.addItemDecoration(new GridDividerItemDecoration(verticalDivider, horizontalDivider, 2));

        // Any item click closes the dialog. An IllegalStateException thrown by dismiss is caught
        // and ignored, so the click itself never fails.
        adapter = new MetricsAdapter(activity, metrics, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (IllegalStateException e) {
                }
            }
        });

        rvMetrics.setAdapter(adapter);
    }

}
