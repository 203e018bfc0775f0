/*
 * Finds a StatisticsItemViewHolder's label, value and metric text views by id, assigns them to its
 * fields, and clears all three on unbind.
 */
package com.rennetix.profile.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class StatisticsItemViewHolder$$ViewBinder<T extends StatisticsItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails if the id is missing from the row layout, and castView casts the found
    // view to its field's type before assignment.
    view = finder.findRequiredView(source, R.id.txtLabel, "field 'txtLabel'");
    target.txtLabel = finder.castView(view, R.id.txtLabel, "field 'txtLabel'");
    view = finder.findRequiredView(source, R.id.txtValue, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txtValue, "field 'txtValue'");
    view = finder.findRequiredView(source, R.id.txtMetric, "field 'txtMetric'");
    target.txtMetric = finder.castView(view, R.id.txtMetric, "field 'txtMetric'");
  }

  @Override public void unbind(T target) {
    target.txtLabel = null;
    target.txtValue = null;
    target.txtMetric = null;
  }
}
