/*
 * Placeholder row for the challenge list. ButterKnife binds its views in the constructor, and
 * initUI paints them with drawables taken from the current theme: a placeholder for the text
 * blocks, a circle for the image, a rounded button and a bordered root.
 */
package com.rennetix.lce;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.pro.Theme;

public class ChallengesEmptyViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout relRoot;

    View imgChallenge;

    View viewTitle;

    View viewDate;

    View viewDescription;

    View viewNumber;

    View viewType;

    View viewDistance;

    View viewBtn;

    public ChallengesEmptyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Theme.get() is read on every call, so rebinding a recycled holder picks up a theme change.
     * Six of the blocks share the leaderboard placeholder drawable.
     */
    public void initUI() {
        viewTitle.setBackgroundResource(Theme.get().leaderboardPlaceholder);
        viewDate.setBackgroundResource(Theme.get().leaderboardPlaceholder);
        viewNumber.setBackgroundResource(Theme.get().leaderboardPlaceholder);
        viewType.setBackgroundResource(Theme.get().leaderboardPlaceholder);
        viewDescription.setBackgroundResource(Theme.get().leaderboardPlaceholder);
        viewDistance.setBackgroundResource(Theme.get().leaderboardPlaceholder);
        imgChallenge.setBackgroundResource(Theme.get().challengesEmptyCircle);
        viewBtn.setBackgroundResource(Theme.get().challengesRoundedButton);
        relRoot.setBackgroundResource(Theme.get().challengeBorder);
    }
}
