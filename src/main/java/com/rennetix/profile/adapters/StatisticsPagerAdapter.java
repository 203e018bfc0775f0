/*
 * Shows ResultDisplayItem cells and hands each holder the current column count and enabled flag
 * when it is bound. addData empties and refills the list passed to the constructor, so that list
 * must be non-null and is changed for its owner too. setColumnCount and setEnabled do not redraw;
 * they apply at the next bind.
 */
package com.rennetix.profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.models.ResultDisplayItem;
import com.rennetix.profile.viewholders.StatisticsItemViewHolder;

import java.util.List;

public class StatisticsPagerAdapter extends RecyclerView.Adapter<StatisticsItemViewHolder> {

    private Context context;
    private List<ResultDisplayItem> items;
    private boolean isEnabled;
    /**
     * Three columns unless setColumnCount changes it.
     */
    private int columnCount = 3;

    public StatisticsPagerAdapter(Context context, List<ResultDisplayItem> items) {
        super();
        this.context = context;
        this.items = items;
    }

    public void addData(List<ResultDisplayItem> items) {
        // Clears the caller's own list object, not a copy.
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    public ResultDisplayItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(StatisticsItemViewHolder holder, int position) {
        holder.initUI(items.get(position), columnCount, isEnabled);
    }

    @Override
    public StatisticsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_statistics, null);
        return new StatisticsItemViewHolder(view);
    }

    /**
     * No redraw happens here; rows already bound keep the old count until rebound.
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }
}
