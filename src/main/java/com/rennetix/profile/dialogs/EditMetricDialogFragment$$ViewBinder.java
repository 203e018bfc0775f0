/*
 * Connects the metric dialog's views to its fields and its two buttons to its click methods. bind
 * looks up each id in source, casts the view into the field of the same name on target, and gives
 * the positive and negative buttons debouncing listeners that call onPositiveButtonClicked and
 * onNegativeButtonClicked. unbind sets all eleven fields back to null.
 */
package com.rennetix.profile.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class EditMetricDialogFragment$$ViewBinder<T extends EditMetricDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    // Both containers are bound, the feet-and-inches one and the single-value one, because the
    // fragment chooses which to show only after binding.
    view = finder.findRequiredView(source, R.id.relHeightImperial, "field 'relHeightImperial'");
    target.relHeightImperial = finder.castView(view, R.id.relHeightImperial, "field 'relHeightImperial'");
    view = finder.findRequiredView(source, R.id.relSingleMetric, "field 'relSingleMetric'");
    target.relSingleMetric = finder.castView(view, R.id.relSingleMetric, "field 'relSingleMetric'");
    // Every id here is required; a missing one stops binding with an error quoting this field
    // description.
    view = finder.findRequiredView(source, R.id.etFeet, "field 'etFeet'");
    target.etFeet = finder.castView(view, R.id.etFeet, "field 'etFeet'");
    view = finder.findRequiredView(source, R.id.txtFeet, "field 'txtFeet'");
    target.txtFeet = finder.castView(view, R.id.txtFeet, "field 'txtFeet'");
    view = finder.findRequiredView(source, R.id.etInches, "field 'etInches'");
    target.etInches = finder.castView(view, R.id.etInches, "field 'etInches'");
    view = finder.findRequiredView(source, R.id.txtInches, "field 'txtInches'");
    target.txtInches = finder.castView(view, R.id.txtInches, "field 'txtInches'");
    view = finder.findRequiredView(source, R.id.etValue, "field 'etValue'");
    target.etValue = finder.castView(view, R.id.etValue, "field 'etValue'");
    view = finder.findRequiredView(source, R.id.txtMetric, "field 'txtMetric'");
    target.txtMetric = finder.castView(view, R.id.txtMetric, "field 'txtMetric'");
    view = finder.findRequiredView(source, R.id.txtButtonPositive, "field 'txtButtonPositive' and method 'onPositiveButtonClicked'");
    target.txtButtonPositive = finder.castView(view, R.id.txtButtonPositive, "field 'txtButtonPositive'");
    // The listener calls through the captured target, and rapid repeat clicks are dropped so a
    // value is submitted once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPositiveButtonClicked();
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
   * Clears every field bind set; the fragment must not touch its views again until it is bound
   * anew.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.relHeightImperial = null;
    target.relSingleMetric = null;
    target.etFeet = null;
    target.txtFeet = null;
    target.etInches = null;
    target.txtInches = null;
    target.etValue = null;
    target.txtMetric = null;
    target.txtButtonPositive = null;
    target.txtButtonNegative = null;
  }
}
