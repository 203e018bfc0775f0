/*
 * Lists place predictions for choosing a city and hands the tapped Prediction to a
 * CitySelectedCallback, if one is set. setData copies the given predictions into the adapter's own
 * list, so later changes to the caller's list do not alter the rows. The first row is bound with a
 * flag that no other row gets.
 */
package com.rennetix.profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.interfaces.CitySelectedCallback;
import com.rennetix.models.places.Prediction;
import com.rennetix.profile.viewholders.CityViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CitiesAdapter extends RecyclerView.Adapter<CityViewHolder> {

    private LayoutInflater inflater;

    private ArrayList<Prediction> items;
    private CitySelectedCallback callback;

    public CitiesAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * Indexes at or past the end return null instead of throwing.
     */
    public Prediction getItem(int pos) {
        if (items.size() > pos) {
            return items.get(pos);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final CityViewHolder holder, int position) {
        // The second argument is true only for the row at position 0.
        holder.bind(items.get(position), position == 0);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // Position is read at click time, so the reported prediction matches the row
                    // as it is now.
                    callback.onCitySelected(items.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_city, parent, false);
        return new CityViewHolder(view);
    }

    public void setCallback(CitySelectedCallback callback) {
        this.callback = callback;
    }

    /**
     * Null input clears the list.
     */
    public void setData(List<Prediction> predictions) {
        // Clearing first means each call replaces the list; nothing is appended.
        items.clear();
        if (predictions != null) {
            items.addAll(predictions);
        }
        this.notifyDataSetChanged();
    }
}
