/*
 * Lays out SubscriptionType items as tiles built by SubscriptionTypeViewHolder. It highlights the
 * item at position 1 and, when strikeThroughDiscount is set, marks the price of the item at
 * position 0. A tap reports the tapped position to the SubscriptionPlanListener given through
 * setSubscriptionPlanListener, and until one is set, taps do nothing. The two-argument constructor
 * is the three-argument one with strikeThroughDiscount false.
 */
package com.rennetix.pro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.pro.SubscriptionPlanListener;
import com.rennetix.pro.models.SubscriptionType;
import com.rennetix.pro.viewholders.SubscriptionTypeViewHolder;

import java.util.List;

public class SubscriptionTypesAdapter extends RecyclerView.Adapter<SubscriptionTypeViewHolder> {

    private Context context;
    private List<SubscriptionType> items;
    private boolean strikeThroughDiscount;
    private SubscriptionPlanListener listener;

    public SubscriptionTypesAdapter(Context context, List<SubscriptionType> items) {
        this.context = context;
        this.items = items;
        this.strikeThroughDiscount = false;
    }

    public SubscriptionTypesAdapter(Context context, List<SubscriptionType> items, boolean strikeThroughDiscount) {
        this.context = context;
        this.items = items;
        this.strikeThroughDiscount = strikeThroughDiscount;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final SubscriptionTypeViewHolder holder, int position) {
        // Both styles depend only on position. With items [a, b, c] and strikeThroughDiscount
        // true, a gets a struck price, b is highlighted and c stays plain.
        holder.bind(items.get(position), position == 1, strikeThroughDiscount && position == 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the holder's position at tap time, not the one it was bound at.
                    listener.onSubscriptionPlanSelected(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public SubscriptionTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_subscription_type, parent, false);
        return new SubscriptionTypeViewHolder(view);
    }

    /**
     * Can be called after the adapter is attached, since the field is read on each tap.
     */
    public void setSubscriptionPlanListener(SubscriptionPlanListener listener) {
        this.listener = listener;
    }

}
