/*
 * Butter Knife binder that fills PeriodDialogFragment's package-private rvPeriod field from the
 * required view with that id, and sets it back to null on unbind.
 */
package com.rennetix.lce;

import butterknife.ButterKnife;

import com.rennetix.R;

public class PeriodDialogFragment$$ViewBinder<T extends PeriodDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rvPeriod = finder.castView(finder.findRequiredView(source, R.id.rvPeriod, "field 'rvPeriod'"), R.id.rvPeriod, "field 'rvPeriod'");
    }

    @Override
    public void unbind(T target) {
        target.rvPeriod = null;
    }
}
