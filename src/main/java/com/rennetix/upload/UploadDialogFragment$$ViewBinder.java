/*
 * Binds UploadDialogFragment's two images and two texts to views of the inflated layout. Each
 * lookup throws if its id is missing, and unbind nulls the four fields so the fragment lets go of
 * the views. No click listeners are attached here.
 */
package com.rennetix.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennetix.R;

public class UploadDialogFragment$$ViewBinder<T extends UploadDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings appear only in the exception raised when a view is missing.
    view = finder.findRequiredView(source, R.id.imgCloud, "field 'imgCloud'");
    target.imgCloud = finder.castView(view, R.id.imgCloud, "field 'imgCloud'");
    view = finder.findRequiredView(source, R.id.imgArrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.imgArrow, "field 'imgArrow'");
    view = finder.findRequiredView(source, R.id.txtSuccess, "field 'txtSuccess'");
    target.txtSuccess = finder.castView(view, R.id.txtSuccess, "field 'txtSuccess'");
    view = finder.findRequiredView(source, R.id.txtShare, "field 'txtShare'");
    target.txtShare = finder.castView(view, R.id.txtShare, "field 'txtShare'");
  }

  @Override public void unbind(T target) {
    target.imgCloud = null;
    target.imgArrow = null;
    target.txtSuccess = null;
    target.txtShare = null;
  }
}
