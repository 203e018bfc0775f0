/*
 * Looks up each view of the login dialog by id in the source, stores it in the matching field of a
 * LoginDialogFragment, and routes the login, cancel and forgot-password button clicks to the
 * fragment's methods of the same names. bind must run after the layout is inflated and before the
 * fragment touches any of these fields. unbind clears the same six fields, so the fragment stops
 * holding the views once they are released.
 */
package com.rennetix.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class LoginDialogFragment$$ViewBinder<T extends LoginDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed id shows up as an error naming the field rather than as a later null.
    view = finder.findRequiredView(source, R.id.lblLogin, "field 'lblLogin'");
    target.lblLogin = finder.castView(view, R.id.lblLogin, "field 'lblLogin'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'login'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap sends one login request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.txtForgotPassword, "field 'txtForgotPassword' and method 'forgotPassword'");
    target.txtForgotPassword = finder.castView(view, R.id.txtForgotPassword, "field 'txtForgotPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lblLogin = null;
    target.etEmail = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.btnCancel = null;
    target.txtForgotPassword = null;
  }
}
