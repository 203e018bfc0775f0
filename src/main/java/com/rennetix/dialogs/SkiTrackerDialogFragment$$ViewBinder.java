/*
 * Wires the ski tracker dialog's four text views to its fields and routes clicks into its click
 * method. Each required view is looked up by id and cast, so binding fails if a view is absent or
 * has the wrong type. The dismiss text and the store image each get a debouncing listener that
 * passes the clicked view on, so click can tell them apart by id. The image has no field, so
 * unbind clears only the four text fields.
 */
package com.rennetix.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class SkiTrackerDialogFragment$$ViewBinder<T extends com.rennetix.dialogs.SkiTrackerDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtBikeComputer, "field 'txtBikeComputer'");
    target.txtBikeComputer = finder.castView(view, R.id.txtBikeComputer, "field 'txtBikeComputer'");
    view = finder.findRequiredView(source, R.id.txtSkier, "field 'txtSkier'");
    target.txtSkier = finder.castView(view, R.id.txtSkier, "field 'txtSkier'");
    view = finder.findRequiredView(source, R.id.txtAnnouncement, "field 'txtAnnouncement'");
    target.txtAnnouncement = finder.castView(view, R.id.txtAnnouncement, "field 'txtAnnouncement'");
    view = finder.findRequiredView(source, R.id.txtDismiss, "field 'txtDismiss' and method 'click'");
    target.txtDismiss = finder.castView(view, R.id.txtDismiss, "field 'txtDismiss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgGooglePlay, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtBikeComputer = null;
    target.txtSkier = null;
    target.txtAnnouncement = null;
    target.txtDismiss = null;
  }
}
