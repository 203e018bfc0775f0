/*
 * Shows a list of bikes either as a single-choice picker or as a plain tappable list, depending on
 * the flag given at construction. In single-choice mode a tap moves one shared selection index and
 * redraws the list so each holder can mark the chosen row; getSelectedBike reads that index back.
 * Otherwise a tap passes the row's bike to the registered OnBikeClickListener, if one is set.
 */
package com.rennetix.profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.models.profile.Bike;
import com.rennetix.profile.OnBikeClickListener;
import com.rennetix.profile.viewholders.BikeManagementViewHolder;

import java.util.List;

public class BikeManagementAdapter extends RecyclerView.Adapter<BikeManagementViewHolder> {

    private LayoutInflater inflater;

    private List<Bike> items;
    private boolean singleChoice;
    /**
     * Starts at 0, so the first bike counts as selected until changed; setItems keeps it, which is
     * why getSelectedBike checks it against the current list.
     */
    private int selectedItem = 0;
    private OnBikeClickListener onBikeClickListener;

    public BikeManagementAdapter(Context context, List<Bike> items, boolean singleChoice) {
        this.items = items;
        this.singleChoice = singleChoice;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public Bike getSelectedBike() {
        if (items == null || selectedItem < 0 || selectedItem >= items.size())
            return null;

        return items.get(selectedItem);
    }

    @Override
    public void onBindViewHolder(final BikeManagementViewHolder holder, int position) {
        // The third argument is true only for the row at the selected index.
        holder.bind(items.get(position), singleChoice, selectedItem == position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (singleChoice) {
                    // The position is read at click time, not taken from the bind call, because a
                    // reused holder may now show a different row.
                    selectedItem = holder.getAdapterPosition();
                    // A full redraw rebinds both the old and the new selected row.
                    BikeManagementAdapter.this.notifyDataSetChanged();
                } else if (onBikeClickListener != null) {
                    onBikeClickListener.onBikeClick(items.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public BikeManagementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_bike_management, parent, false);
        return new BikeManagementViewHolder(view);
    }

    public void setItems(List<Bike> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnBikeClickListener(OnBikeClickListener onBikeClickListener) {
        this.onBikeClickListener = onBikeClickListener;
    }

    public void setSelectedItem(int selectedItem) {
        // Out-of-range indexes are ignored and leave the current selection as it was.
        if (items == null || selectedItem < 0 || selectedItem >= items.size()) {
            return;
        }

        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }
}
