/*
 * Looks up the dialog's four views by id in the source, casts each into the matching target field,
 * and wires the upgrade button to the target's click method. unbind clears those fields so the
 * target stops holding views after teardown.
 */
package com.rennetix.dialogs;

import android.view.View;

import com.rennetix.R;

public class LifetimeDiscountDialogFragment$$ViewBinder<T extends LifetimeDiscountDialogFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txtDiscount, "field 'txtDiscount'");
        target.txtDiscount = finder.castView(view, R.id.txtDiscount, "field 'txtDiscount'");
        view = finder.findRequiredView(source, R.id.txtAnnouncement, "field 'txtAnnouncement'");
        target.txtAnnouncement = finder.castView(view, R.id.txtAnnouncement, "field 'txtAnnouncement'");
        view = finder.findRequiredView(source, R.id.rvLifetime, "field 'rvLifetime'");
        target.rvLifetime = finder.castView(view, R.id.rvLifetime, "field 'rvLifetime'");
        // The reused view variable now holds the button, so the listener below attaches to it.
        // findRequiredView throws with the quoted description when the id is absent from the
        // layout, and castView does the same when the view has the wrong type.
        view = finder.findRequiredView(source, R.id.btnUpgrade, "field 'btnUpgrade' and method 'click'");
        target.btnUpgrade = finder.castView(view, R.id.btnUpgrade, "field 'btnUpgrade'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.click();
                }
            });
    }

    @Override public void unbind(T target) {
        target.txtDiscount = null;
        target.txtAnnouncement = null;
        target.rvLifetime = null;
        target.btnUpgrade = null;
    }
}
