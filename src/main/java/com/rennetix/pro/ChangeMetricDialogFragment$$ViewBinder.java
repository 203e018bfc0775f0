/*
 * Attaches the view fields of ChangeMetricDialogFragment: bind looks up the required view by id
 * and casts it into rvMetrics, and unbind clears that field again.
 */
package com.rennetix.pro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;

public class ChangeMetricDialogFragment$$ViewBinder<T extends ChangeMetricDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the inflated layout has no view with this id; the quoted text
    // names the field for that error.
    view = finder.findRequiredView(source, R.id.rvMetrics, "field 'rvMetrics'");
    target.rvMetrics = finder.castView(view, R.id.rvMetrics, "field 'rvMetrics'");
  }

  @Override
  public void unbind(T target) {
    target.rvMetrics = null;
  }
}
