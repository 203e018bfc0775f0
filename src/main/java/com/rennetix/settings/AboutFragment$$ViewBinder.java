/*
 * Wires an AboutFragment's views once its layout is inflated. bind looks up three required views
 * by id and casts each into the fragment's field of the same name. It then attaches a debounced
 * click handler to the back button that calls back(), and unbind clears the three fields again.
 */
package com.rennetix.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class AboutFragment$$ViewBinder<T extends com.rennetix.settings.AboutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.rvAbout, "field 'rvAbout'");
    target.rvAbout = finder.castView(view, R.id.rvAbout, "field 'rvAbout'");
    view = finder.findRequiredView(source, R.id.txtAction, "field 'txtAction'");
    target.txtAction = finder.castView(view, R.id.txtAction, "field 'txtAction'");
    view = finder.findRequiredView(source, R.id.btnBack, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the fields are nulled; the back button's listener stays attached to its view.
   */
  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.rvAbout = null;
    target.txtAction = null;
  }
}
