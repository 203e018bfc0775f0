/*
 * Shows one row per TimelineItem and gives every row the largest distance in the list, so each
 * holder can size its row against the longest. That maximum is computed once in the constructor;
 * the list cannot be replaced afterwards.
 */
package com.rennetix.profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.models.profile.TimelineItem;
import com.rennetix.profile.viewholders.DaysViewHolder;

import java.util.List;

public class DaysAdapter extends RecyclerView.Adapter<DaysViewHolder> {

    private LayoutInflater inflater;
    private List<TimelineItem> items;

    /**
     * Stays 0 when the list is null or empty or no distance is positive; for distances 3.5, 12 and
     * 7 it becomes 12.
     */
    private float topDistance = 0f;

    public DaysAdapter(Context context, List<TimelineItem> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;

        calculateTopDistance();
    }

    private void calculateTopDistance() {

        if (items == null) {
            return;
        }

        for (TimelineItem item : items) {
            // Uses strict greater-than, so ties keep the first maximum.
            if (item.getDistance() > topDistance) {
                topDistance = item.getDistance();
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(DaysViewHolder holder, int position) {
        holder.bind(items.get(position), topDistance);
    }

    @Override
    public DaysViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_day, parent, false);
        return new DaysViewHolder(view);
    }
}
