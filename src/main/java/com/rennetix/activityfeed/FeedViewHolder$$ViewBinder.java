/*
 * Connects a FeedViewHolder to a feed row. bind finds each required view by id and stores it on
 * the holder field of the same name. For the clickable views it also adds a debounced listener
 * that calls the holder's handler. Each description string names the field or method that needed
 * the view, so a lookup failure points to it. unbind nulls every stored field.
 */
package com.rennetix.activityfeed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class FeedViewHolder$$ViewBinder<T extends FeedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The row root is both a stored field and the tap target for click(), which opens the
    // activity's details.
    View linRoot = finder.findRequiredView(source, R.id.linRoot, "field 'linRoot' and method 'click'");
    target.linRoot = finder.castView(linRoot, R.id.linRoot, "field 'linRoot'");
    linRoot.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click();
      }
    });
    // The avatar and, below, the user name both call openProfile, so a tap on either one has the
    // same effect.
    View imgUser = finder.findRequiredView(source, R.id.imgUser, "field 'imgUser' and method 'openProfile'");
    target.imgUser = finder.castView(imgUser, R.id.imgUser, "field 'imgUser'");
    imgUser.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openProfile();
      }
    });
    View txtUser = finder.findRequiredView(source, R.id.txtUser, "field 'txtUser' and method 'openProfile'");
    target.txtUser = finder.castView(txtUser, R.id.txtUser, "field 'txtUser'");
    txtUser.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openProfile();
      }
    });
    target.txtActivityTitle = finder.castView(finder.findRequiredView(source, R.id.txtActivityTitle, "field 'txtActivityTitle'"), R.id.txtActivityTitle, "field 'txtActivityTitle'");
    // Stored with no castView because the field's type is plain View.
    target.viewDivider = finder.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.txtDistance = finder.castView(finder.findRequiredView(source, R.id.txtDistance, "field 'txtDistance'"), R.id.txtDistance, "field 'txtDistance'");
    target.txtDate = finder.castView(finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'"), R.id.txtDate, "field 'txtDate'");
    target.imgRoute = finder.castView(finder.findRequiredView(source, R.id.imgRoute, "field 'imgRoute'"), R.id.imgRoute, "field 'imgRoute'");
    // The sync icon always takes taps, and onSyncClicked decides from the activity's sync state
    // whether the tap does anything.
    View imgSyncing = finder.findRequiredView(source, R.id.imgSyncing, "field 'imgSyncing' and method 'onSyncClicked'");
    target.imgSyncing = finder.castView(imgSyncing, R.id.imgSyncing, "field 'imgSyncing'");
    imgSyncing.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSyncClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.linRoot = null;
    target.imgUser = null;
    target.txtUser = null;
    target.txtActivityTitle = null;
    target.viewDivider = null;
    target.txtDistance = null;
    target.txtDate = null;
    target.imgRoute = null;
    target.imgSyncing = null;
  }
}
