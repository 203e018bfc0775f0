/*
 * Feeds a list of drawable resource ids into a RecyclerView of overlay cells and keeps at most one
 * cell selected. Each cell's click goes to onItemClicked, which toggles the selection, refreshes
 * the affected cells and reports the change to the listener. setData swaps the list without
 * notifying, so the view shows it only after its next refresh.
 */
package com.rennetix.sharing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;

import java.util.List;

public class OverlaysAdapter extends RecyclerView.Adapter<OverlayViewHolder> {

    private List<Integer> items;
    private LayoutInflater inflater;
    private OverlaySelectedListener listener;
    /**
     * -1 means nothing is selected.
     */
    private int selectedIndex = -1;

    public OverlaysAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final OverlayViewHolder holder, final int position) {
        holder.bind(items.get(position), selectedIndex == holder.getAdapterPosition(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than capturing position, since the
                // holder may have moved since binding.
                onItemClicked(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public OverlayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.list_item_data_overlay, parent, false);
        return new OverlayViewHolder(itemView);
    }

    public void onItemClicked(int position) {
        // Example: with item 2 selected, tapping 2 reports removal and resets to -1; tapping 4
        // refreshes 2 and 4 and reports 4 as selected.
        if (selectedIndex == position) { // Did user select selected item?
            if (listener != null) {
                listener.onOverlayRemoved(selectedIndex);
            }
            selectedIndex = -1; // Remove selection
            notifyItemChanged(position);
        }
        else {
            notifyItemChanged(selectedIndex);
            selectedIndex = position;
            notifyItemChanged(position);
            if (listener != null) {
                listener.onOverlaySelected(selectedIndex);
            }
        }
    }

    public void setData(List<Integer> data) {
        items = data;
    }

    public void setOverlaySelectedListener(OverlaySelectedListener listener) {
        this.listener = listener;
    }
}
