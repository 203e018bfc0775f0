/*
 * Shows a list of Metric items in a RecyclerView, with each row inflated from list_item_metric and
 * filled by MetricsViewHolder. A tap on a row has two outcomes. If the metric's type needs a
 * sensor whose address in DataSingleton is null, it opens DeviceListActivity. Otherwise it calls
 * the optional click listener and posts the metric on RenneTix.bus.
 */
package com.rennetix.pro.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.pro.models.Metric;
import com.rennetix.pro.viewholders.MetricsViewHolder;
import com.rennetix.sensors.DeviceListActivity;
import com.rennetix.utils.DataSingleton;

import java.util.List;

public class MetricsAdapter extends RecyclerView.Adapter<MetricsViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept as passed in. A null list gives a count of zero, so no row is bound and get is never
     * reached.
     */
    private List<Metric> metrics;
    /**
     * Optional. When it is null, a tap that passes the sensor checks only posts to the bus.
     */
    private View.OnClickListener clickListener;

    public MetricsAdapter(Context context, List<Metric> metrics, View.OnClickListener clickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.metrics = metrics;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return metrics == null ? 0 : metrics.size();
    }

    @Override
    public void onBindViewHolder(final MetricsViewHolder holder, final int position) {
        // Each bind installs a fresh listener that reads DataSingleton at tap time, so pairing a
        // sensor later changes what a tap does without a rebind.
        holder.bind(metrics.get(position), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cadence-based metrics need a paired cadence sensor
                if ((metrics.get(position).getType() == 10 ||
                        metrics.get(position).getType() == 16 ||
                        metrics.get(position).getType() == 17)
                        && DataSingleton.get().getCadenceDeviceAddress() == null) {
                    // This tap ends here, and neither the listener nor the bus sees it.
                    Intent intent = new Intent(context, DeviceListActivity.class);
                    intent.putExtra("SENSOR_TYPE", 0);
                    context.startActivity(intent);
                }

                // Heart-rate metrics need a paired heart-rate sensor
                else if ((metrics.get(position).getType() == 2 ||
                        metrics.get(position).getType() == 11) &&
                        DataSingleton.get().getHeartRateDeviceAddress() == null) {
                    Intent intent = new Intent(context, DeviceListActivity.class);
                    intent.putExtra("SENSOR_TYPE", 0);
                    context.startActivity(intent);
                }

                else {
                    // Runs before the bus post, so the listener's work happens first.
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                    // The metric to post is looked up by the holder's current adapter position,
                    // while the type checks above use the position captured at bind time.
                    RenneTix.bus.post(metrics.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public MetricsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and passing parent still
        // lets the layout's own params apply.
        View view = inflater.inflate(R.layout.list_item_metric, parent, false);
        return new MetricsViewHolder(view);
    }

}
