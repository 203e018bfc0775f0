/*
 * Assigns the speed details fragment's six views from source into target's fields, failing through
 * findRequiredView if any id is missing from the layout; unbind sets the same six fields back to
 * null. SpeedDetailsFragment.onCreateView triggers bind through ButterKnife.bind(this, rootView)
 * on the data-bound root view.
 */
package com.rennetix.details;

import butterknife.ButterKnife;

import com.rennetix.R;

public class SpeedDetailsFragment$$ViewBinder<T extends SpeedDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts each found View to the declared type of the field it is stored in, for
    // example a LineChart for lineChart.
    target.txtLabel = finder.castView(finder.findRequiredView(source, R.id.txtLabel, "field 'txtLabel'"), R.id.txtLabel, "field 'txtLabel'");
    target.lineChart = finder.castView(finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'"), R.id.lineChart, "field 'lineChart'");
    target.lineChart2 = finder.castView(finder.findRequiredView(source, R.id.lineChart2, "field 'lineChart2'"), R.id.lineChart2, "field 'lineChart2'");
    target.rvData = finder.castView(finder.findRequiredView(source, R.id.rvData, "field 'rvData'"), R.id.rvData, "field 'rvData'");
    target.relDetailsNotAvailable = finder.castView(finder.findRequiredView(source, R.id.relDetailsNotAvailable, "field 'relDetailsNotAvailable'"), R.id.relDetailsNotAvailable, "field 'relDetailsNotAvailable'");
    target.txtDetailsNotAvailable = finder.castView(finder.findRequiredView(source, R.id.txtDetailsNotAvailable, "field 'txtDetailsNotAvailable'"), R.id.txtDetailsNotAvailable, "field 'txtDetailsNotAvailable'");
  }

  @Override
  public void unbind(final T target) {
    target.txtLabel = null;
    target.lineChart = null;
    target.lineChart2 = null;
    target.rvData = null;
    target.relDetailsNotAvailable = null;
    target.txtDetailsNotAvailable = null;
  }
}
