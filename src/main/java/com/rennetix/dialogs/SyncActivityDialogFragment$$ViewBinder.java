/*
 * Resolves the target's title, message, yes and no views from the source by id, casting each to
 * its field type. It attaches debounced click listeners that call the target's positive and
 * negative handlers, and unbind releases all four references.
 */
package com.rennetix.dialogs;

import android.view.View;

import com.rennetix.R;

public class SyncActivityDialogFragment$$ViewBinder<T extends SyncActivityDialogFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txtMessage, "field 'txtMessage'");
        target.txtMessage = finder.castView(view, R.id.txtMessage, "field 'txtMessage'");
        // The listener set just below belongs to whatever view holds at that moment, so this
        // lookup and its listener must stay paired. The quoted text is used in the exception when
        // the id is missing.
        view = finder.findRequiredView(source, R.id.txtButtonYes, "field 'txtButtonYes' and method 'onPositiveButtonClicked'");
        target.txtButtonYes = finder.castView(view, R.id.txtButtonYes, "field 'txtButtonYes'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onPositiveButtonClicked();
                }
            });
        // view now points to the no button, so the next listener calls onNegativeButtonClicked. A
        // second tap arriving too soon after a handled one is dropped by the debouncing listener.
        view = finder.findRequiredView(source, R.id.txtButtonNo, "field 'txtButtonNo' and method 'onNegativeButtonClicked'");
        target.txtButtonNo = finder.castView(view, R.id.txtButtonNo, "field 'txtButtonNo'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onNegativeButtonClicked();
                }
            });
    }

    @Override public void unbind(T target) {
        target.txtTitle = null;
        target.txtMessage = null;
        target.txtButtonYes = null;
        target.txtButtonNo = null;
    }
}
