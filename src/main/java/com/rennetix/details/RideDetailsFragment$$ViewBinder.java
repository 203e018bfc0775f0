/*
 * Wires the fragment's layout views into its package-visible fields and attaches its click
 * handlers, then clears those fields again on unbind. bind looks up each id in the source through
 * the finder, whose findRequiredView fails when the view is missing, casts it to the field's type
 * and stores it on the target. The description string names the field or method so that a failure
 * can say which one. The route image gets both a field and a showMap handler, while the four
 * action icons only get handlers that forward to the target's shared click method.
 */
package com.rennetix.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class RideDetailsFragment$$ViewBinder<T extends RideDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Source is the object the views are searched in; the fragment passes its inflated root view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgUser, "field 'imgUser'");
    target.imgUser = finder.castView(view, R.id.imgUser, "field 'imgUser'");
    view = finder.findRequiredView(source, R.id.txtUser, "field 'txtUser'");
    target.txtUser = finder.castView(view, R.id.txtUser, "field 'txtUser'");
    view = finder.findRequiredView(source, R.id.txtActivityTitle, "field 'txtActivityTitle'");
    target.txtActivityTitle = finder.castView(view, R.id.txtActivityTitle, "field 'txtActivityTitle'");
    view = finder.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    // The divider is stored as a plain View, so no cast is needed.
    target.viewDivider = view;
    view = finder.findRequiredView(source, R.id.txtDistance, "field 'txtDistance'");
    target.txtDistance = finder.castView(view, R.id.txtDistance, "field 'txtDistance'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.imgRoute, "field 'imgRoute' and method 'showMap'");
    target.imgRoute = finder.castView(view, R.id.imgRoute, "field 'imgRoute'");
    // DebouncingOnClickListener debounces rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.showMap();
      }
    });
    view = finder.findRequiredView(source, R.id.linShare, "field 'linShare'");
    target.linShare = finder.castView(view, R.id.linShare, "field 'linShare'");
    view = finder.findRequiredView(source, R.id.rvData, "field 'rvData'");
    target.rvData = finder.castView(view, R.id.rvData, "field 'rvData'");
    // The export, delete, sync and share icons all call the same method; the clicked view is
    // passed on so the target can tell them apart by id.
    view = finder.findRequiredView(source, R.id.imgExport, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgDelete, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgSync, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgShare, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  /**
   * Clears exactly the nine fields bind assigned, so the fragment keeps no view references; the
   * action icons had no fields and are not touched.
   */
  @Override public void unbind(T target) {
    target.imgUser = null;
    target.txtUser = null;
    target.txtActivityTitle = null;
    target.viewDivider = null;
    target.txtDistance = null;
    target.txtDate = null;
    target.imgRoute = null;
    target.linShare = null;
    target.rvData = null;
  }
}
