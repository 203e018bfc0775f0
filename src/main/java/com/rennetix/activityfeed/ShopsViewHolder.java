/*
 * Feed row that shows a deals heading, an info text and a horizontal list of shops. The
 * constructor fills the view fields through ButterKnife and attaches a data binding to the same
 * item view. bind() must run after construction. It applies the current theme, the fonts, the
 * message that depends on subscription state and the shop list, and it hides the whole container
 * when there are no shops.
 */
package com.rennetix.activityfeed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.pro.Theme;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;

public class ShopsViewHolder extends RecyclerView.ViewHolder {


    /**
     * Set in the constructor; bind() uses it to push Theme.get() into the layout.
     */
    private ViewDataBinding binding;

    LinearLayout linContainer;
    TextView txtBcPremiumDeals;
    TextView txtInfo;
    RecyclerView rvShops;

    /**
     * A new ShopsAdapter replaces this on each bind() that finds shops, so it shows the list
     * returned at that bind.
     */
    private ShopsAdapter adapter;

    public ShopsViewHolder(View itemView) {
        super(itemView);
        // inject view using ButterKnife
        ButterKnife.bind(this, itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bind() {
        binding.setVariable(10, Theme.get());
        // executePendingBindings applies the theme at once rather than on the next frame, so the
        // row first appears with the right colors.
        binding.executePendingBindings();

        txtBcPremiumDeals.setTypeface(FontManager.get().gtMedium);
        txtInfo.setTypeface(FontManager.get().gtRegular);

        if (DataSingleton.get().isKeepMeSafeSubscribed()) {
            txtInfo.setText(R.string.subscribed_deals);
        } else {
            txtInfo.setText(R.string.unsubscribed_deals);
        }

        // A fresh horizontal layout manager is created and set on every bind, so a recycled row
        // gets a new one each time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShops.setLayoutManager(layoutManager);

        // A null or empty shop list hides the container with GONE so the row takes no space. Any
        // shops make it visible again, which matters when a recycled row was hidden before.
        if (RenneTix.get().getShops() != null && RenneTix.get().getShops().size() > 0) {
            if (linContainer.getVisibility() != View.VISIBLE) {
                linContainer.setVisibility(View.VISIBLE);
            }
            adapter = new ShopsAdapter(itemView.getContext(), RenneTix.get().getShops());
            rvShops.setAdapter(adapter);
        } else {
            linContainer.setVisibility(View.GONE);
        }
    }
}
