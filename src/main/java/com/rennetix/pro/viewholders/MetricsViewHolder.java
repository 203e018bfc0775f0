/*
 * Holds one metric row. ButterKnife fills its two view fields in the constructor, and bind sets
 * the icon, title, typeface and click listener for the Metric it is given.
 */
package com.rennetix.pro.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.pro.models.Metric;
import com.rennetix.utils.FontManager;

public class MetricsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the binder in this package can assign it.
     */
    ImageView imgMetric;

    TextView txtMetric;

    public MetricsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Metric metric, View.OnClickListener clickListener) {
        // Replaces the listener from any earlier bind, so a recycled row only runs its current
        // handler.
        itemView.setOnClickListener(clickListener);
        imgMetric.setImageResource(metric.getIconRes());
        txtMetric.setText(metric.getTitleRes());
        txtMetric.setTypeface(FontManager.get().gtRegular);
    }

}
