/*
 * Connects AdjustMetricDialogFragment to its inflated layout. bind looks up four required views by
 * id, stores them in the fragment's fields and sends clicks on both buttons to the fragment's
 * click method. unbind clears those fields so the fragment no longer holds the views.
 */
package com.rennetix.upload;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class AdjustMetricDialogFragment$$ViewBinder<T extends AdjustMetricDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout missing
    // any of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.etValue, "field 'etValue'");
    target.etValue = finder.castView(view, R.id.etValue, "field 'etValue'");
    view = finder.findRequiredView(source, R.id.txtButtonPositive, "field 'txtButtonPositive' and method 'click'");
    target.txtButtonPositive = finder.castView(view, R.id.txtButtonPositive, "field 'txtButtonPositive'");
    // Both buttons share target.click. The debouncing listener drops repeat clicks that arrive
    // before it re-enables itself.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.click(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.txtButtonNegative, "field 'txtButtonNegative' and method 'click'");
    target.txtButtonNegative = finder.castView(view, R.id.txtButtonNegative, "field 'txtButtonNegative'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.click(clicked);
        }
      });
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.etValue = null;
    target.txtButtonPositive = null;
    target.txtButtonNegative = null;
  }
}
