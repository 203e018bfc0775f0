/*
 * Assigns a TimelineViewHolder's date label, bar view and distance label from its row by id, and
 * clears all three on unbind.
 */
package com.rennetix.profile.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class TimelineViewHolder$$ViewBinder<T extends TimelineViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    // bar is a plain View, so it needs no cast; a missing id still makes findRequiredView fail.
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = view;
    view = finder.findRequiredView(source, R.id.txtDistance, "field 'txtDistance'");
    target.txtDistance = finder.castView(view, R.id.txtDistance, "field 'txtDistance'");
  }

  @Override public void unbind(T target) {
    target.txtDate = null;
    target.bar = null;
    target.txtDistance = null;
  }
}
