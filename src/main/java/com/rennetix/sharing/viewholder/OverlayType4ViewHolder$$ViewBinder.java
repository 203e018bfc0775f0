/*
 * Wires the view fields of an OverlayType4ViewHolder to children of a source view and clears them
 * again. bind resolves six rows, each a container, a value text and a unit text, and then three
 * dividers: twenty-one ids in all. unbind nulls the same twenty-one fields. Binding stops at the
 * first id the layout lacks, so the holder's layout must supply every one of them.
 */
package com.rennetix.sharing.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class OverlayType4ViewHolder$$ViewBinder<T extends OverlayType4ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. findRequiredView raises an error with the quoted field label when
     * the id is missing, and castView raises one with the same label when the view cannot be cast
     * to the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Rows are bound from 1 to 6, each container first, then its value text and unit text. Any
        // new field needs a matching null assignment in unbind.
        view = finder.findRequiredView(source, R.id.linT4Data1, "field 'linT4Data1'");
        target.linT4Data1 = finder.castView(view, R.id.linT4Data1, "field 'linT4Data1'");
        view = finder.findRequiredView(source, R.id.txtT4Data1, "field 'txtT4Data1'");
        target.txtT4Data1 = finder.castView(view, R.id.txtT4Data1, "field 'txtT4Data1'");
        view = finder.findRequiredView(source, R.id.txtT4Metric1, "field 'txtT4Metric1'");
        target.txtT4Metric1 = finder.castView(view, R.id.txtT4Metric1, "field 'txtT4Metric1'");
        view = finder.findRequiredView(source, R.id.linT4Data2, "field 'linT4Data2'");
        target.linT4Data2 = finder.castView(view, R.id.linT4Data2, "field 'linT4Data2'");
        view = finder.findRequiredView(source, R.id.txtT4Data2, "field 'txtT4Data2'");
        target.txtT4Data2 = finder.castView(view, R.id.txtT4Data2, "field 'txtT4Data2'");
        view = finder.findRequiredView(source, R.id.txtT4Metric2, "field 'txtT4Metric2'");
        target.txtT4Metric2 = finder.castView(view, R.id.txtT4Metric2, "field 'txtT4Metric2'");
        view = finder.findRequiredView(source, R.id.linT4Data3, "field 'linT4Data3'");
        target.linT4Data3 = finder.castView(view, R.id.linT4Data3, "field 'linT4Data3'");
        view = finder.findRequiredView(source, R.id.txtT4Data3, "field 'txtT4Data3'");
        target.txtT4Data3 = finder.castView(view, R.id.txtT4Data3, "field 'txtT4Data3'");
        view = finder.findRequiredView(source, R.id.txtT4Metric3, "field 'txtT4Metric3'");
        target.txtT4Metric3 = finder.castView(view, R.id.txtT4Metric3, "field 'txtT4Metric3'");
        // Rows 4 to 6 bind the same way as rows 1 to 3. setupOverlay2 in the holder hides rows 3
        // and 6 but still sets their visibility, so they must be bound.
        view = finder.findRequiredView(source, R.id.linT4Data4, "field 'linT4Data4'");
        target.linT4Data4 = finder.castView(view, R.id.linT4Data4, "field 'linT4Data4'");
        view = finder.findRequiredView(source, R.id.txtT4Data4, "field 'txtT4Data4'");
        target.txtT4Data4 = finder.castView(view, R.id.txtT4Data4, "field 'txtT4Data4'");
        view = finder.findRequiredView(source, R.id.txtT4Metric4, "field 'txtT4Metric4'");
        target.txtT4Metric4 = finder.castView(view, R.id.txtT4Metric4, "field 'txtT4Metric4'");
        view = finder.findRequiredView(source, R.id.linT4Data5, "field 'linT4Data5'");
        target.linT4Data5 = finder.castView(view, R.id.linT4Data5, "field 'linT4Data5'");
        view = finder.findRequiredView(source, R.id.txtT4Data5, "field 'txtT4Data5'");
        target.txtT4Data5 = finder.castView(view, R.id.txtT4Data5, "field 'txtT4Data5'");
        view = finder.findRequiredView(source, R.id.txtT4Metric5, "field 'txtT4Metric5'");
        target.txtT4Metric5 = finder.castView(view, R.id.txtT4Metric5, "field 'txtT4Metric5'");
        view = finder.findRequiredView(source, R.id.linT4Data6, "field 'linT4Data6'");
        target.linT4Data6 = finder.castView(view, R.id.linT4Data6, "field 'linT4Data6'");
        view = finder.findRequiredView(source, R.id.txtT4Data6, "field 'txtT4Data6'");
        target.txtT4Data6 = finder.castView(view, R.id.txtT4Data6, "field 'txtT4Data6'");
        view = finder.findRequiredView(source, R.id.txtT4Metric6, "field 'txtT4Metric6'");
        target.txtT4Metric6 = finder.castView(view, R.id.txtT4Metric6, "field 'txtT4Metric6'");
        // The dividers are plain View fields, so the view found is assigned directly with no cast
        // step.
        view = finder.findRequiredView(source, R.id.viewDivider1, "field 'viewDivider1'");
        target.viewDivider1 = view;
        view = finder.findRequiredView(source, R.id.viewDivider2, "field 'viewDivider2'");
        target.viewDivider2 = view;
        view = finder.findRequiredView(source, R.id.viewDivider3, "field 'viewDivider3'");
        target.viewDivider3 = view;
    }

    /**
     * Releases every view reference taken in bind, including the three dividers, so the holder no
     * longer holds the view tree. Its setup methods would fail on null fields until it is bound
     * again.
     */
    @Override public void unbind(T target) {
        target.linT4Data1 = null;
        target.txtT4Data1 = null;
        target.txtT4Metric1 = null;
        target.linT4Data2 = null;
        target.txtT4Data2 = null;
        target.txtT4Metric2 = null;
        target.linT4Data3 = null;
        target.txtT4Data3 = null;
        target.txtT4Metric3 = null;
        target.linT4Data4 = null;
        target.txtT4Data4 = null;
        target.txtT4Metric4 = null;
        target.linT4Data5 = null;
        target.txtT4Data5 = null;
        target.txtT4Metric5 = null;
        target.linT4Data6 = null;
        target.txtT4Data6 = null;
        target.txtT4Metric6 = null;
        target.viewDivider1 = null;
        target.viewDivider2 = null;
        target.viewDivider3 = null;
    }
}
