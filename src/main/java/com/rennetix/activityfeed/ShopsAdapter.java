/*
 * Feeds a RecyclerView one list_item_shop row per Shop in the list it was given, each row filled
 * by ShopViewHolder.
 */
package com.rennetix.activityfeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.models.Shop;

import java.util.List;

/**
 * Horizontal strip of shop discounts inside the feed's shops row.
 */
public class ShopsAdapter extends RecyclerView.Adapter<ShopViewHolder> {

    private LayoutInflater inflater;
    private List<Shop> shops;

    public ShopsAdapter(Context context, List<Shop> shops) {
        this.inflater = LayoutInflater.from(context);
        // The list is kept by reference, so changes the caller makes to it show after the adapter
        // is notified.
        this.shops = shops;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty strip instead of failing.
        return shops == null ? 0 : shops.size();
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, int position) {
        // position is always below getItemCount, so shops is non-null whenever a row is bound.
        holder.bind(shops.get(position));
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.list_item_shop, parent, false);
        return new ShopViewHolder(view);
    }
}
