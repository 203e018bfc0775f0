/*
 * Copies the thirteen views of the type 1 overlay layout into the matching fields of an
 * OverlayType1ViewHolder, and clears them again. ButterKnife.bind in that holder finds this class
 * by its name and calls bind once the layout exists. unbind drops each reference so that the
 * holder stops keeping the views.
 */
package com.rennetix.sharing.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class OverlayType1ViewHolder$$ViewBinder<T extends OverlayType1ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks up the id under source and throws an
   * exception naming the field when the id is absent. castView then converts the result to the
   * field's declared type and fails the same way on a type mismatch. So a layout change that drops
   * or retypes any of these ids breaks binding at once rather than later.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtT1Place, "field 'txtT1Place'");
    target.txtT1Place = finder.castView(view, R.id.txtT1Place, "field 'txtT1Place'");
    view = finder.findRequiredView(source, R.id.viewT1Divider, "field 'viewT1Divider'");
    // The divider field is declared as a plain View, so no cast is needed.
    target.viewT1Divider = view;
    view = finder.findRequiredView(source, R.id.txtT1Distance, "field 'txtT1Distance'");
    target.txtT1Distance = finder.castView(view, R.id.txtT1Distance, "field 'txtT1Distance'");
    view = finder.findRequiredView(source, R.id.txtT1DistanceMetric, "field 'txtT1DistanceMetric'");
    target.txtT1DistanceMetric = finder.castView(view, R.id.txtT1DistanceMetric, "field 'txtT1DistanceMetric'");
    view = finder.findRequiredView(source, R.id.linT1DataTop, "field 'linT1DataTop'");
    target.linT1DataTop = finder.castView(view, R.id.linT1DataTop, "field 'linT1DataTop'");
    view = finder.findRequiredView(source, R.id.txtT1DataTop, "field 'txtT1DataTop'");
    target.txtT1DataTop = finder.castView(view, R.id.txtT1DataTop, "field 'txtT1DataTop'");
    view = finder.findRequiredView(source, R.id.txtT1MetricTop, "field 'txtT1MetricTop'");
    target.txtT1MetricTop = finder.castView(view, R.id.txtT1MetricTop, "field 'txtT1MetricTop'");
    view = finder.findRequiredView(source, R.id.linT1DataMiddle, "field 'linT1DataMiddle'");
    target.linT1DataMiddle = finder.castView(view, R.id.linT1DataMiddle, "field 'linT1DataMiddle'");
    view = finder.findRequiredView(source, R.id.txtT1DataMiddle, "field 'txtT1DataMiddle'");
    target.txtT1DataMiddle = finder.castView(view, R.id.txtT1DataMiddle, "field 'txtT1DataMiddle'");
    view = finder.findRequiredView(source, R.id.txtT1MetricMiddle, "field 'txtT1MetricMiddle'");
    target.txtT1MetricMiddle = finder.castView(view, R.id.txtT1MetricMiddle, "field 'txtT1MetricMiddle'");
    view = finder.findRequiredView(source, R.id.linT1DataBottom, "field 'linT1DataBottom'");
    target.linT1DataBottom = finder.castView(view, R.id.linT1DataBottom, "field 'linT1DataBottom'");
    view = finder.findRequiredView(source, R.id.txtT1DataBottom, "field 'txtT1DataBottom'");
    target.txtT1DataBottom = finder.castView(view, R.id.txtT1DataBottom, "field 'txtT1DataBottom'");
    view = finder.findRequiredView(source, R.id.txtT1MetricBottom, "field 'txtT1MetricBottom'");
    target.txtT1MetricBottom = finder.castView(view, R.id.txtT1MetricBottom, "field 'txtT1MetricBottom'");
  }

  /**
   * Sets every bound field back to null; calling bind again refills them.
   */
  @Override public void unbind(T target) {
    target.txtT1Place = null;
    target.viewT1Divider = null;
    target.txtT1Distance = null;
    target.txtT1DistanceMetric = null;
    target.linT1DataTop = null;
    target.txtT1DataTop = null;
    target.txtT1MetricTop = null;
    target.linT1DataMiddle = null;
    target.txtT1DataMiddle = null;
    target.txtT1MetricMiddle = null;
    target.linT1DataBottom = null;
    target.txtT1DataBottom = null;
    target.txtT1MetricBottom = null;
  }
}
