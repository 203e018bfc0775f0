/*
 * Finds the title, message and login views by id in the source and assigns them to the target. It
 * routes clicks on the login view to onPositiveButtonClicked through a debouncing listener that
 * drops rapid repeat taps, and unbind nulls the three fields.
 */
package com.rennetix.dialogs;

import android.view.View;

import com.rennetix.R;

public class LoginFacebookDialogFragment$$ViewBinder<T extends LoginFacebookDialogFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txtMessage, "field 'txtMessage'");
        target.txtMessage = finder.castView(view, R.id.txtMessage, "field 'txtMessage'");
        // The listener below is set on this view, so this lookup must stay directly before it. A
        // missing id or a wrong view type throws with the quoted description.
        view = finder.findRequiredView(source, R.id.txtButtonLogin, "field 'txtButtonLogin' and method 'onPositiveButtonClicked'");
        target.txtButtonLogin = finder.castView(view, R.id.txtButtonLogin, "field 'txtButtonLogin'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onPositiveButtonClicked();
                }
            });
    }

    @Override public void unbind(T target) {
        target.txtTitle = null;
        target.txtMessage = null;
        target.txtButtonLogin = null;
    }
}
