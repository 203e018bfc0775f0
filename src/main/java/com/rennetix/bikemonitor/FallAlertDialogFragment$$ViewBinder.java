/*
 * Binds FallAlertDialogFragment's view fields to views found by id in its inflated layout and
 * routes clicks on the fine button to the fragment's fine method. Through findRequiredView, bind
 * throws if any of these views is missing, and unbind clears the same four fields.
 */
package com.rennetix.bikemonitor;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;
import com.rennetix.widgets.TimerTextView;

public class FallAlertDialogFragment$$ViewBinder<T extends FallAlertDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.txtTimer = finder.castView((View) finder.findRequiredView(source, R.id.txtTimer, "field 'txtTimer'"), R.id.txtTimer, "field 'txtTimer'");
    target.txtFallAlert = finder.castView((View) finder.findRequiredView(source, R.id.txtFallAlert, "field 'txtFallAlert'"), R.id.txtFallAlert, "field 'txtFallAlert'");
    target.txtInfo = finder.castView((View) finder.findRequiredView(source, R.id.txtInfo, "field 'txtInfo'"), R.id.txtInfo, "field 'txtInfo'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.btnFine, "field 'btnFine' and method 'fine'");
    target.btnFine = finder.castView(view, R.id.btnFine, "field 'btnFine'");
    // The debouncing listener drops rapid repeat clicks, so one tap burst triggers fine once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fine();
      }
    });
  }

  /**
   * Only the field references are dropped; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.txtTimer = null;
    target.txtFallAlert = null;
    target.txtInfo = null;
    target.btnFine = null;
  }
}
