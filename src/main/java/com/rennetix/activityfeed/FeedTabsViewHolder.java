/*
 * Runs the two-tab header row of the activity feed and keeps exactly one tab highlighted. The
 * constructor binds the views and starts with the all-activities tab in the theme's main colour
 * and the other tab in a fixed colour. Each click method swaps those two colours and then reports
 * the chosen ActivityFeedFragment tab constant to the listener that bind stored.
 */
package com.rennetix.activityfeed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.interfaces.FeedTabClickListener;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;

public class FeedTabsViewHolder extends RecyclerView.ViewHolder {

  TextView txtMyActivities;
  TextView txtAllActivities;
  private FeedTabClickListener listener;

  private ViewDataBinding binding;

  public FeedTabsViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    binding = DataBindingUtil.bind(itemView);

    // This starting state matches what onAllActivitiesClicked sets, so a new row shows all
    // activities as selected before any tap.
    txtAllActivities.setTextColor(Theme.get().valueColorsMain);
    txtMyActivities.setTextColor(Color.parseColor("#747b86"));
  }

  /**
   * Runs on each adapter bind: it pushes the current Theme into the layout binding, stores the
   * listener the click methods report to, and sets both label typefaces.
   */
  public void bind(FeedTabClickListener listener) {
    binding.setVariable(10, Theme.get());
    binding.executePendingBindings();

    this.listener = listener;
    txtMyActivities.setTypeface(FontManager.get().gtRegular);
    txtAllActivities.setTypeface(FontManager.get().gtRegular);
  }

  public void onAllActivitiesClicked() {
    txtAllActivities.setTextColor(Theme.get().valueColorsMain);
    txtMyActivities.setTextColor(Color.parseColor("#747b86"));
    if (listener != null) {
      // The listener may be null before bind() runs, so the click only recolours.
      listener.onFeedTabClicked(ActivityFeedFragment.ALL_ACTIVITIES);
    }
  }

  public void onMyActivitiesClicked() {
    txtMyActivities.setTextColor(Theme.get().valueColorsMain);
    txtAllActivities.setTextColor(Color.parseColor("#747b86"));
    if (listener != null) {
      listener.onFeedTabClicked(ActivityFeedFragment.MY_ACTIVITIES);
    }
  }
}
