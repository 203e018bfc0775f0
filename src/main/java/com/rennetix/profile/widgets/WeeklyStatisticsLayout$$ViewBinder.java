/*
 * Connects a WeeklyStatisticsLayout to its seven day containers: bind finds each required view
 * relBar1 to relBar7 by id in source and casts it into the matching field, and unbind clears those
 * fields.
 */
package com.rennetix.profile.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class WeeklyStatisticsLayout$$ViewBinder<T extends WeeklyStatisticsLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id fails here with the field name in the message; WeeklyStatisticsLayout.init later
   * searches inside each container, so all seven must exist.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relBar1, "field 'relBar1'");
    target.relBar1 = finder.castView(view, R.id.relBar1, "field 'relBar1'");
    view = finder.findRequiredView(source, R.id.relBar2, "field 'relBar2'");
    target.relBar2 = finder.castView(view, R.id.relBar2, "field 'relBar2'");
    view = finder.findRequiredView(source, R.id.relBar3, "field 'relBar3'");
    target.relBar3 = finder.castView(view, R.id.relBar3, "field 'relBar3'");
    view = finder.findRequiredView(source, R.id.relBar4, "field 'relBar4'");
    target.relBar4 = finder.castView(view, R.id.relBar4, "field 'relBar4'");
    view = finder.findRequiredView(source, R.id.relBar5, "field 'relBar5'");
    target.relBar5 = finder.castView(view, R.id.relBar5, "field 'relBar5'");
    view = finder.findRequiredView(source, R.id.relBar6, "field 'relBar6'");
    target.relBar6 = finder.castView(view, R.id.relBar6, "field 'relBar6'");
    view = finder.findRequiredView(source, R.id.relBar7, "field 'relBar7'");
    target.relBar7 = finder.castView(view, R.id.relBar7, "field 'relBar7'");
  }

  /**
   * After this the target's bar containers are null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.relBar1 = null;
    target.relBar2 = null;
    target.relBar3 = null;
    target.relBar4 = null;
    target.relBar5 = null;
    target.relBar6 = null;
    target.relBar7 = null;
  }
}
