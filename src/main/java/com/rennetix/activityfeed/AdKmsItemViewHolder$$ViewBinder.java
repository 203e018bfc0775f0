/*
 * Assigns the user image, user name, activity title and photo views of the ad row to an
 * AdKmsItemViewHolder's fields by resource id, and nulls them on unbind so the holder stops
 * referencing the views.
 */
package com.rennetix.activityfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennetix.R;

public class AdKmsItemViewHolder$$ViewBinder<T extends AdKmsItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is required: a missing id or a view of another type makes binding throw rather
    // than leave a field null.
    target.imgUser = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgUser, "field 'imgUser'"),
        R.id.imgUser, "field 'imgUser'");
    target.txtUser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtUser, "field 'txtUser'"),
        R.id.txtUser, "field 'txtUser'");
    target.txtActivityTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtActivityTitle,
        "field 'txtActivityTitle'"), R.id.txtActivityTitle, "field 'txtActivityTitle'");
    target.imgPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgPhoto, "field 'imgPhoto'"),
        R.id.imgPhoto, "field 'imgPhoto'");
  }

  @Override public void unbind(T target) {
    target.imgUser = null;
    target.txtUser = null;
    target.txtActivityTitle = null;
    target.imgPhoto = null;
  }
}
