/*
 * Binds the three required views of an empty leaderboard row (number, name and distance) straight
 * into View fields without a cast, and nulls them on unbind. A layout missing any of these ids
 * fails at bind.
 */
package com.rennetix.lce;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class EmptyLeaderboardViewHolder$$ViewBinder<T extends EmptyLeaderboardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewNumber, "field 'viewNumber'");
    target.viewNumber = view;
    view = finder.findRequiredView(source, R.id.viewName, "field 'viewName'");
    target.viewName = view;
    view = finder.findRequiredView(source, R.id.viewDistance, "field 'viewDistance'");
    target.viewDistance = view;
  }

  @Override public void unbind(T target) {
    target.viewNumber = null;
    target.viewName = null;
    target.viewDistance = null;
  }
}
