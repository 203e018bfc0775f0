/*
 * Wires the views of a YesNoDialogFragment's layout into its fields and connects the yes and no
 * buttons to its click handlers. bind looks up each id with findRequiredView, which throws if the
 * layout lacks that id and names the field in its message. It then casts the view to the field's
 * type and stores it. unbind sets the same six fields back to null so the fragment stops holding
 * the views.
 */
package com.rennetix.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class YesNoDialogFragment$$ViewBinder<T extends com.rennetix.dialogs.YesNoDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each button's listener is attached right after that
    // button is found, before the local is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtMessage, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txtMessage, "field 'txtMessage'");
    view = finder.findRequiredView(source, R.id.txtButtonYes, "field 'txtButtonYes' and method 'onPositiveButtonClicked'");
    target.txtButtonYes = finder.castView(view, R.id.txtButtonYes, "field 'txtButtonYes'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap calls onPositiveButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPositiveButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.txtButtonNo, "field 'txtButtonNo' and method 'onNegativeButtonClicked'");
    target.txtButtonNo = finder.castView(view, R.id.txtButtonNo, "field 'txtButtonNo'");
    // The same debouncing applies here, so a double tap on the no button reports only one negative
    // answer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNegativeButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
    view = finder.findRequiredView(source, R.id.chkRemind, "field 'chkRemind'");
    target.chkRemind = finder.castView(view, R.id.chkRemind, "field 'chkRemind'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.txtMessage = null;
    target.txtButtonYes = null;
    target.txtButtonNo = null;
    target.imgLogo = null;
    target.chkRemind = null;
  }
}
