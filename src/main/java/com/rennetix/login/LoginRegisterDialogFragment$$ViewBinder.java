/*
 * Finds the title and the three buttons of the login-or-register chooser by id and stores them in
 * a LoginRegisterDialogFragment. Clicks on register, Facebook and login are routed to the
 * fragment's methods of the same names. unbind sets the four fields back to null once the views
 * are released.
 */
package com.rennetix.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class LoginRegisterDialogFragment$$ViewBinder<T extends LoginRegisterDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    // The description names both the field and the method, so a missing button id reports both in
    // the resulting error.
    view = finder.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'register'");
    target.btnRegister = finder.castView(view, R.id.btnRegister, "field 'btnRegister'");
    // Each button gets a debouncing listener, so a burst of taps produces one call on the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.btnFacebook, "field 'btnFacebook' and method 'facebook'");
    target.btnFacebook = finder.castView(view, R.id.btnFacebook, "field 'btnFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebook();
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'login'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.btnRegister = null;
    target.btnFacebook = null;
    target.btnLogin = null;
  }
}
