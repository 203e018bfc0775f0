/*
 * Connects a FeedTabsViewHolder to its row layout. bind finds the two tab labels and stores them
 * on the holder. It then gives the two tab containers debounced click listeners that call the
 * holder's matching click method. unbind clears only the two stored label fields.
 */
package com.rennetix.activityfeed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class FeedTabsViewHolder$$ViewBinder<T extends FeedTabsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.txtMyActivities = finder.castView(finder.findRequiredView(source, R.id.txtMyActivities, "field 'txtMyActivities'"), R.id.txtMyActivities, "field 'txtMyActivities'");
    target.txtAllActivities = finder.castView(finder.findRequiredView(source, R.id.txtAllActivities, "field 'txtAllActivities'"), R.id.txtAllActivities, "field 'txtAllActivities'");
    // The containers are not stored on the holder, and only their listeners refer to the target,
    // so unbind has nothing of theirs to clear.
    View relMyActivities = finder.findRequiredView(source, R.id.relMyActivities, "method 'onMyActivitiesClicked'");
    relMyActivities.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMyActivitiesClicked();
      }
    });
    View relAllActivities = finder.findRequiredView(source, R.id.relAllActivities, "method 'onAllActivitiesClicked'");
    relAllActivities.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAllActivitiesClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtMyActivities = null;
    target.txtAllActivities = null;
  }
}
