/*
 * Binds the text dialog's title, input field and three buttons to its fields, and gives each
 * button a debouncing listener that calls onPositiveButtonClicked, onNeutralButtonClicked or
 * onNegativeButtonClicked on target; unbind nulls all five fields.
 */
package com.rennetix.profile.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class EditTextDialogFragment$$ViewBinder<T extends EditTextDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.etValue, "field 'etValue'");
    target.etValue = finder.castView(view, R.id.etValue, "field 'etValue'");
    view = finder.findRequiredView(source, R.id.txtButtonPositive, "field 'txtButtonPositive' and method 'onPositiveButtonClicked'");
    target.txtButtonPositive = finder.castView(view, R.id.txtButtonPositive, "field 'txtButtonPositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPositiveButtonClicked();
      }
    });
    // The neutral button must be in the layout even for dialogs created without a neutral label,
    // because findRequiredView fails on a missing id.
    view = finder.findRequiredView(source, R.id.txtButtonNeutral, "field 'txtButtonNeutral' and method 'onNeutralButtonClicked'");
    target.txtButtonNeutral = finder.castView(view, R.id.txtButtonNeutral, "field 'txtButtonNeutral'");
    // Rapid repeat clicks are ignored, so each tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNeutralButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.txtButtonNegative, "field 'txtButtonNegative' and method 'onNegativeButtonClicked'");
    target.txtButtonNegative = finder.castView(view, R.id.txtButtonNegative, "field 'txtButtonNegative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNegativeButtonClicked();
      }
    });
  }

  /**
   * After this, the fragment's view fields are null until the next bind.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.etValue = null;
    target.txtButtonPositive = null;
    target.txtButtonNeutral = null;
    target.txtButtonNegative = null;
  }
}
