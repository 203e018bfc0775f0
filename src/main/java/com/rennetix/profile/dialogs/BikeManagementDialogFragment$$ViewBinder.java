/*
 * Wires the bike dialog's views to its fields and its two buttons to its click methods. bind looks
 * up each id in source, casts the view into the matching field of target, and gives both buttons a
 * debouncing listener that forwards to onPositiveButtonClicked or onNegativeButtonClicked; unbind
 * clears the four fields again.
 */
package com.rennetix.profile.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class BikeManagementDialogFragment$$ViewBinder<T extends BikeManagementDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error quoting this description when the id is not in the layout,
    // so every id bound here must exist there.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rvBikes, "field 'rvBikes'");
    target.rvBikes = finder.castView(view, R.id.rvBikes, "field 'rvBikes'");
    view = finder.findRequiredView(source, R.id.txtButtonPositive, "field 'txtButtonPositive' and method 'onPositiveButtonClicked'");
    target.txtButtonPositive = finder.castView(view, R.id.txtButtonPositive, "field 'txtButtonPositive'");
    // The debouncing listener ignores rapid repeat clicks, so one tap reaches the target method
    // once.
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

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.rvBikes = null;
    target.txtButtonPositive = null;
    target.txtButtonNegative = null;
  }
}
