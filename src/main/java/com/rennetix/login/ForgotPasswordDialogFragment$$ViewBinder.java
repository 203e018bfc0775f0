/*
 * Butter Knife binder for ForgotPasswordDialogFragment: bind fills the label, the email field and
 * two buttons from required views, and routes clicks on the recover and cancel buttons to the
 * fragment's recover and cancel methods; unbind sets the four fields back to null.
 */
package com.rennetix.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class ForgotPasswordDialogFragment$$ViewBinder<T extends ForgotPasswordDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.lblForgotPassword = finder.castView(finder.findRequiredView(source, R.id.lblForgotPassword, "field 'lblForgotPassword'"), R.id.lblForgotPassword, "field 'lblForgotPassword'");
        target.etEmail = finder.castView(finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'"), R.id.etEmail, "field 'etEmail'");
        // One lookup serves both the field and the click method, and the description string names
        // both for the missing-view error.
        View view = finder.findRequiredView(source, R.id.btnRecover, "field 'btnRecover' and method 'recover'");
        target.btnRecover = finder.castView(view, R.id.btnRecover, "field 'btnRecover'");
        // A debouncing listener, so rapid repeat taps do not each start a recovery request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.recover();
            }
        });
        view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
        target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.lblForgotPassword = null;
        target.etEmail = null;
        target.btnRecover = null;
        target.btnCancel = null;
    }
}
