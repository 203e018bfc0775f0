/*
 * Placeholder event row: ButterKnife binds its views when the holder is built, and initUI styles
 * them from the current theme.
 */
package com.rennetix.lce;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.pro.Theme;

public class EventsEmptyViewHolder extends RecyclerView.ViewHolder {

    RelativeLayout relRoot;

    View viewTitle;

    View viewNumber1;

    View viewNumber2;

    View viewNumber3;

    View viewDescription;

    View viewImage;

    public EventsEmptyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Five blocks share the leaderboard placeholder drawable, the image gets the theme's events
     * drawable, and the root reuses the challenge border. Theme.get() is read on each call, so a
     * recycled row follows theme changes.
     */
    public void initUI() {
        viewTitle.setBackgroundResource(Theme.get().leaderboardPlaceholder);
        viewNumber1.setBackgroundResource(Theme.get().leaderboardPlaceholder);
        viewNumber2.setBackgroundResource(Theme.get().leaderboardPlaceholder);
        viewNumber3.setBackgroundResource(Theme.get().leaderboardPlaceholder);
        viewDescription.setBackgroundResource(Theme.get().leaderboardPlaceholder);
        viewImage.setBackgroundResource(Theme.get().eventsRightDrawable);
        relRoot.setBackgroundResource(Theme.get().challengeBorder);
    }
}
