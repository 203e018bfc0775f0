/*
 * Binds DiscardPhotoDialogFragment's title, message, yes and no views by id. It routes the two
 * buttons to onPositiveButtonClicked and onNegativeButtonClicked through debouncing listeners, and
 * unbind nulls the four fields.
 */
package com.rennetix.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class DiscardPhotoDialogFragment$$ViewBinder<T extends DiscardPhotoDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtMessage, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txtMessage, "field 'txtMessage'");
    // The description names both the field and the handler, so a layout without txtButtonYes makes
    // bind fail with a message saying which binding needed it.
    view = finder.findRequiredView(source, R.id.txtButtonYes, "field 'txtButtonYes' and method 'onPositiveButtonClicked'");
    target.txtButtonYes = finder.castView(view, R.id.txtButtonYes, "field 'txtButtonYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPositiveButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.txtButtonNo, "field 'txtButtonNo' and method 'onNegativeButtonClicked'");
    target.txtButtonNo = finder.castView(view, R.id.txtButtonNo, "field 'txtButtonNo'");
    // Debounced like the yes button, so a rapid second tap does not notify and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNegativeButtonClicked();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtMessage = null;
    target.txtButtonYes = null;
    target.txtButtonNo = null;
  }
}
