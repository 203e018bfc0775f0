/*
 * Binds FeetInchesDialogFragment's title, two spinners and OK view from its layout. A tap on OK
 * calls ok() through a debouncing listener, and unbind clears those four fields.
 */
package com.rennetix.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class FeetInchesDialogFragment$$ViewBinder<T extends FeetInchesDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    // Both spinners are required, because ok() reads their selected positions straight from these
    // fields.
    view = finder.findRequiredView(source, R.id.spinFeet, "field 'spinFeet'");
    target.spinFeet = finder.castView(view, R.id.spinFeet, "field 'spinFeet'");
    view = finder.findRequiredView(source, R.id.spinInches, "field 'spinInches'");
    target.spinInches = finder.castView(view, R.id.spinInches, "field 'spinInches'");
    view = finder.findRequiredView(source, R.id.txtOk, "field 'txtOk' and method 'ok'");
    target.txtOk = finder.castView(view, R.id.txtOk, "field 'txtOk'");
    // Debouncing keeps a quick double tap from running ok() twice, which would notify the callback
    // and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ok();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.spinFeet = null;
    target.spinInches = null;
    target.txtOk = null;
  }
}
