/*
 * Connects the bike-mount dialog's layout views to its fields, and clears them again. bind looks
 * up each required view by id in the source, casts it to the field's type and assigns it, so a
 * missing or mismatched view fails at bind time rather than later. The claim button also gets a
 * debouncing click listener that calls claim on the target. unbind nulls the same six fields so
 * the fragment stops holding views once its view is gone.
 */
package com.rennetix.dialogs;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class BikeMountDialogFragment$$ViewBinder<T extends com.rennetix.dialogs.BikeMountDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtDollars, "field 'txtDollars'");
    target.txtDollars = finder.castView(view, R.id.txtDollars, "field 'txtDollars'");
    view = finder.findRequiredView(source, R.id.txtFree, "field 'txtFree'");
    target.txtFree = finder.castView(view, R.id.txtFree, "field 'txtFree'");
    view = finder.findRequiredView(source, R.id.pagerImages, "field 'pagerImages'");
    target.pagerImages = finder.castView(view, R.id.pagerImages, "field 'pagerImages'");
    // One lookup serves both the field and the click handler, so the error description names both.
    view = finder.findRequiredView(source, R.id.btnClaim, "field 'btnClaim' and method 'claim'");
    target.btnClaim = finder.castView(view, R.id.btnClaim, "field 'btnClaim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.claim();
      }
    });
    view = finder.findRequiredView(source, R.id.chkDoNotShow, "field 'chkDoNotShow'");
    target.chkDoNotShow = finder.castView(view, R.id.chkDoNotShow, "field 'chkDoNotShow'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtDollars = null;
    target.txtFree = null;
    target.pagerImages = null;
    target.btnClaim = null;
    target.chkDoNotShow = null;
  }
}
