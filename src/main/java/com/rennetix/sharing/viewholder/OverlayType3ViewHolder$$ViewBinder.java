/*
 * Wires each view field of an OverlayType3ViewHolder to the matching child of a source view, and
 * later releases those fields. When ButterKnife.bind is called on the holder, it reaches bind
 * here. That method resolves fourteen ids in a fixed sequence, doing one lookup and one cast per
 * field, and unbind clears the same fourteen fields. The holder's setup methods read all of these
 * fields, so the layout must contain every id, and binding stops at the first id that is missing.
 */
package com.rennetix.sharing.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class OverlayType3ViewHolder$$ViewBinder<T extends OverlayType3ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field when the id is absent. castView
     * fails with the same label when the view it found is not of the field's declared type. The
     * single local view variable is reused between each lookup-and-cast pair.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgT3BigIcon, "field 'imgT3BigIcon'");
        target.imgT3BigIcon = finder.castView(view, R.id.imgT3BigIcon, "field 'imgT3BigIcon'");
        view = finder.findRequiredView(source, R.id.txtT3BigData1, "field 'txtT3BigData1'");
        target.txtT3BigData1 = finder.castView(view, R.id.txtT3BigData1, "field 'txtT3BigData1'");
        view = finder.findRequiredView(source, R.id.linT3BigData, "field 'linT3BigData'");
        target.linT3BigData = finder.castView(view, R.id.linT3BigData, "field 'linT3BigData'");
        view = finder.findRequiredView(source, R.id.txtT3BigData, "field 'txtT3BigData'");
        target.txtT3BigData = finder.castView(view, R.id.txtT3BigData, "field 'txtT3BigData'");
        view = finder.findRequiredView(source, R.id.txtT3BigMetric, "field 'txtT3BigMetric'");
        target.txtT3BigMetric = finder.castView(view, R.id.txtT3BigMetric, "field 'txtT3BigMetric'");
        // The T1 rows follow the T3 block. Each row is a container, a value text and a unit text,
        // bound in that order for top, middle and bottom.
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
     * Nulls every field set in bind, so the holder keeps no reference to the view tree. Any holder
     * method that touches these fields after this runs into null until bind is called again.
     */
    @Override public void unbind(T target) {
        target.imgT3BigIcon = null;
        target.txtT3BigData1 = null;
        target.linT3BigData = null;
        target.txtT3BigData = null;
        target.txtT3BigMetric = null;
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
