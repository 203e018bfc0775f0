/*
 * Connects MetricsViewHolder's imgMetric and txtMetric fields to the row's views with matching
 * ids, and clears them again on unbind. findRequiredView fails when an id is absent, and castView
 * checks that the found view fits the field's type.
 */
package com.rennetix.pro.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennetix.R;

public class MetricsViewHolder$$ViewBinder<T extends MetricsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgMetric, "field 'imgMetric'");
    target.imgMetric = finder.castView(view, R.id.imgMetric, "field 'imgMetric'");
    view = finder.findRequiredView(source, R.id.txtMetric, "field 'txtMetric'");
    target.txtMetric = finder.castView(view, R.id.txtMetric, "field 'txtMetric'");
  }

  /**
   * Drops both references so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.imgMetric = null;
    target.txtMetric = null;
  }
}
