/*
 * Looks up five views by id in the given source and assigns them to the matching package-visible
 * fields of an ElevationDetailsFragment, then clears those same fields on unbind. ButterKnife
 * calls bind after layout inflation, and the fragment reads these fields directly, so each must be
 * set before use.
 */
package com.rennetix.details;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class ElevationDetailsFragment$$ViewBinder<T extends com.rennetix.details.ElevationDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the layout lacks the id, ButterKnife fails here, and the quoted
    // field name appears in that failure message.
    view = finder.findRequiredView(source, R.id.txtLabel, "field 'txtLabel'");
    target.txtLabel = finder.castView(view, R.id.txtLabel, "field 'txtLabel'");
    view = finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.lineChart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.rvData, "field 'rvData'");
    target.rvData = finder.castView(view, R.id.rvData, "field 'rvData'");
    view = finder.findRequiredView(source, R.id.relDetailsNotAvailable, "field 'relDetailsNotAvailable'");
    target.relDetailsNotAvailable = finder.castView(view, R.id.relDetailsNotAvailable, "field 'relDetailsNotAvailable'");
    view = finder.findRequiredView(source, R.id.txtDetailsNotAvailable, "field 'txtDetailsNotAvailable'");
    target.txtDetailsNotAvailable = finder.castView(view, R.id.txtDetailsNotAvailable, "field 'txtDetailsNotAvailable'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.txtLabel = null;
    target.lineChart = null;
    target.rvData = null;
    target.relDetailsNotAvailable = null;
    target.txtDetailsNotAvailable = null;
  }
}
