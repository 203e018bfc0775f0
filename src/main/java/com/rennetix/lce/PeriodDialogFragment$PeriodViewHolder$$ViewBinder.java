/*
 * Butter Knife binder for each period row: bind finds the required txtPeriod view in the row's
 * source and stores it in the holder, and unbind sets that field back to null.
 */
package com.rennetix.lce;

import butterknife.ButterKnife;

import com.rennetix.R;

public class PeriodDialogFragment$PeriodViewHolder$$ViewBinder<T extends PeriodDialogFragment.PeriodViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.txtPeriod = finder.castView(finder.findRequiredView(source, R.id.txtPeriod, "field 'txtPeriod'"), R.id.txtPeriod, "field 'txtPeriod'");
    }

    @Override
    public void unbind(T target) {
        target.txtPeriod = null;
    }
}
