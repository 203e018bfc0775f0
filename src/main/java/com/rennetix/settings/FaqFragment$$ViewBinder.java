/*
 * Butter Knife binder for FaqFragment that assigns the title, list and action views and wires the
 * back button to target.back().
 */
package com.rennetix.settings;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class FaqFragment$$ViewBinder<T extends FaqFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
    // Each findRequiredView fails if the id is absent from the fragment's layout, so all three
    // views and btnBack must exist there.
    target.rvFaq = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvFaq, "field 'rvFaq'"), R.id.rvFaq, "field 'rvFaq'");
    target.txtAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtAction, "field 'txtAction'"), R.id.txtAction, "field 'txtAction'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.btnBack, "method 'back'");
    // The debouncing listener drops extra taps that arrive before it re-enables, so a double tap
    // does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Nulls only the three fields; the btnBack listener stays on the view and still refers to the
   * target.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.rvFaq = null;
    target.txtAction = null;
  }
}
