/*
 * Shows a list of challenges, or five placeholder rows while no challenge has been added. Whether
 * any data exists decides the item count, the view type and the holder class for all positions at
 * once. As a result, every row switches from placeholder to real content together as soon as
 * addData receives a non-empty list.
 */
package com.rennetix.lce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.models.Challenge;

import java.util.ArrayList;
import java.util.List;

public class ChallengesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Challenge> challenges;

    private static final int CHALLENGE_VIEW_HOLDER = 1;
    private static final int EMPTY_CHALLENGE_VIEW_HOLDER = 0;

    private LayoutInflater inflater;

    public ChallengesAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends rather than replaces, so repeated calls grow the list. Null or empty input is
     * ignored and leaves the placeholders showing.
     */
    public void addData(List<Challenge> challenges) {
        if (challenges == null || challenges.size() == 0) return;
        if (this.challenges == null) {
            this.challenges = new ArrayList<>();
        }
        this.challenges.addAll(challenges);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Five placeholder rows when there is no data; otherwise one row per challenge, e.g. three
        // challenges give three rows.
        return (challenges != null && challenges.size() != 0) ? challenges.size() : 5;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (hasData()) {
            View view = inflater.inflate(R.layout.list_item_challenge, parent, false);
            viewHolder = new ChallengeViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.list_item_challenge_empty, parent, false);
            viewHolder = new ChallengesEmptyViewHolder(view);
        }
        return viewHolder;
    }

    public boolean hasData() {
        return challenges != null && challenges.size() != 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type ignores position: all rows share one type, 1 with data and 0 without, which
        // onBindViewHolder uses to pick the cast.
        if (hasData()) {
            return CHALLENGE_VIEW_HOLDER;
        } else {
            return EMPTY_CHALLENGE_VIEW_HOLDER;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == CHALLENGE_VIEW_HOLDER) {
            ((ChallengeViewHolder) holder).initUI(challenges.get(position));
        } else {
            ((ChallengesEmptyViewHolder) holder).initUI();
        }
    }
}
