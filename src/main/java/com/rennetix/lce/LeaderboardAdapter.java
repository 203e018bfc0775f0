/*
 * Drives a leaderboard RecyclerView with three row kinds: ten placeholder rows while there is no
 * data, user rows, and optional dots separator rows at adapter positions 5 and 11. addData and
 * clearData change the users list and the feedEmpty and shouldIncludeDots flags. getItemCount,
 * getItemViewType and onBindViewHolder all read those flags, so the three must agree. When
 * separators are on, adapter positions are shifted back to list indexes before a user row is
 * bound.
 */
package com.rennetix.lce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.models.v2.User;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created by the first non-empty addData and null until then, which clearData and getItemCount
     * tolerate.
     */
    private List<User> users;
    private LayoutInflater inflater;
    /**
     * True until a non-empty batch arrives and again after clearData; while true every row is a
     * placeholder, whatever users holds.
     */
    private boolean feedEmpty;
    /**
     * Only a non-empty batch updates this, so the last such batch decides whether separators are
     * shown.
     */
    private boolean shouldIncludeDots;

    public LeaderboardAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        feedEmpty = true;
    }

    /**
     * Appends rather than replaces; call clearData first for a fresh list. An empty or null batch
     * adds nothing: the placeholders stay until users arrive, and users already loaded stay.
     */
    public void addData(List<User> collection, boolean shouldIncludeDots) {
        if (collection == null || collection.size() == 0) {
            feedEmpty = users == null || users.isEmpty();
        } else {
            feedEmpty = false;
            this.shouldIncludeDots = shouldIncludeDots;

            if (users == null) {
                users = new ArrayList<>();
            }

            users.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * Does nothing before the first non-empty addData, since users is still null and feedEmpty is
     * already true.
     */
    public void clearData() {
        if (users != null) {
            users.clear();
            feedEmpty = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (feedEmpty) {
            // placeholder rows shown while there is no data
            return 10;
        } else {
            if (users == null) {
                return 0;
            } else {
                // Two extra rows make room for the separators at positions 5 and 11; under ten
                // users only the first counts, and only with users below it.
                if (!shouldIncludeDots) {
                    return users.size();
                }
                // With dots, 12 users give 14 rows (separators at 5 and 11), 7 users give 8 rows,
                // and 5 users give 5 rows with no separator.
                return users.size() >= 10 ? users.size() + 2 : users.size() > 5 ? users.size() + 1 : users.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (feedEmpty) {
            return 2;
        }

        // dots separator rows sit at fixed positions
        if (shouldIncludeDots && (position == 5 || position == 11)) {
            return 1;
        }

        return 0;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The choice rests on feedEmpty rather than viewType, so with data present any type other
        // than 0 becomes a dots row.
        if (feedEmpty) {
            View viewEmpty = inflater.inflate(R.layout.list_item_leaderboard_empty, parent, false);
            return new EmptyLeaderboardViewHolder(viewEmpty);
        } else {
            if (viewType == 0) {
                View view = inflater.inflate(R.layout.list_item_leaderboard, parent, false);
                return new LeaderboardViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.list_item_dots, parent, false);
                return new DotsViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!feedEmpty) {
            if (getItemViewType(position) == 0) {
                if (shouldIncludeDots) {
                    int actualPosition = position;

                    // One row is subtracted per separator above the position.
                    if (position >= 5) {
                        actualPosition = position - 1;
                    }
                    // Overrides the single-separator value; e.g. position 6 binds users[5],
                    // position 12 binds users[10] and position 13 binds users[11].
                    if (position > 11) {
                        actualPosition = position - 2;
                    }

                    ((LeaderboardViewHolder) holder).initUI(users.get(actualPosition));
                } else {
                    ((LeaderboardViewHolder) holder).initUI(users.get(position));
                }
            } else if (getItemViewType(position) == 1) {
                ((DotsViewHolder) holder).initUI();
            }
        } else {
            // Placeholder rows carry no user data, so position is not used.
            if (getItemViewType(position) == 2) {
                ((EmptyLeaderboardViewHolder) holder).initUI();
            }
        }
    }

    /**
     * Lets callers tell whether the rows shown are placeholders.
     */
    public boolean isFeedEmpty() {
        return feedEmpty;
    }
}
