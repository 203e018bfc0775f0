/*
 * Placeholder leaderboard row. Its three views are bound in the constructor, and initUI gives each
 * one the theme's leaderboard placeholder drawable, read again on every bind so a theme change
 * shows on recycled rows.
 */
package com.rennetix.lce;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.pro.Theme;

public class EmptyLeaderboardViewHolder extends RecyclerView.ViewHolder {

    View viewNumber;

    View viewName;

    View viewDistance;

    public EmptyLeaderboardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void initUI() {
        viewNumber.setBackgroundResource(Theme.get().leaderboardPlaceholder);
        viewName.setBackgroundResource(Theme.get().leaderboardPlaceholder);
        viewDistance.setBackgroundResource(Theme.get().leaderboardPlaceholder);
    }
}
