/*
 * Inflates a data-bound layout into this LinearLayout, applies the app theme, and sets up a
 * vertical list that does not scroll by itself; setData then fills that list. Each setData call
 * builds its own ChallengesAdapter and swaps it in, so the list shows only the challenges from the
 * latest call.
 */
package com.rennetix.profile.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.databinding.LayoutAchievementsBinding;
import com.rennetix.lce.ChallengesAdapter;
import com.rennetix.models.Challenge;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;

import java.util.List;

/**
 * The user's challenges under an "Achievements" heading, in the rows of the challenges tab.
 */
public class AchievementsLayout extends LinearLayout {

    private LayoutAchievementsBinding binding;

    public AchievementsLayout(Context context) {
        super(context);

        init(context);
    }

    public AchievementsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public AchievementsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        // The last argument attaches the inflated root to this view, so the binding's views become
        // children of this layout.
        binding = LayoutAchievementsBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setTheme(Theme.get());
        // Runs the theme binding now rather than on the next frame, so the colours are in place
        // before the first draw.
        binding.executePendingBindings();

        binding.txtAchievements.setTypeface(FontManager.get().gtRegular);
        binding.rvAchievements.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The profile's scroll view does the scrolling.
        binding.rvAchievements.setNestedScrollingEnabled(false);
    }

    /**
     * Replaces the shown challenges; with none, the adapter's placeholder rows are shown.
     */
    public void setData(List<Challenge> challenges) {
        // A new adapter per call means rows from an earlier call are not kept; setAdapter below
        // replaces the previous adapter.
        ChallengesAdapter adapter = new ChallengesAdapter(getContext());
        adapter.addData(challenges);
        binding.rvAchievements.setAdapter(adapter);
    }
}
