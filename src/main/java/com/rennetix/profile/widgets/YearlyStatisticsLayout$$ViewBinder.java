/*
 * Connects a YearlyStatisticsLayout to its timeline list: bind finds the required rvTimeline view
 * by id and casts it into the field, and unbind clears it again.
 */
package com.rennetix.profile.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class YearlyStatisticsLayout$$ViewBinder<T extends YearlyStatisticsLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvTimeline, "field 'rvTimeline'");
    target.rvTimeline = finder.castView(view, R.id.rvTimeline, "field 'rvTimeline'");
  }

  @Override public void unbind(T target) {
    target.rvTimeline = null;
  }
}
