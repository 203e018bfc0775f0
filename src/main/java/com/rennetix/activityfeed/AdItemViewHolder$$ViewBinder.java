/*
 * Fills an AdItemViewHolder's four view fields from the ad row by resource id and clears them
 * again on unbind. ButterKnife.bind on that holder finds this class through the $$ViewBinder
 * suffix on its name.
 */
package com.rennetix.activityfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennetix.R;

public class AdItemViewHolder$$ViewBinder<T extends AdItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when the id is absent from the inflated layout, and castView throws
    // when the view is not the expected widget type, so the row layout must supply all four ids.
    target.imgLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'"),
        R.id.imgLogo, "field 'imgLogo'");
    target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"),
        R.id.txtTitle, "field 'txtTitle'");
    target.txtText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtText, "field 'txtText'"),
        R.id.txtText, "field 'txtText'");
    target.txtButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtButton, "field 'txtButton'"),
        R.id.txtButton, "field 'txtButton'");
  }

  @Override public void unbind(T target) {
    target.imgLogo = null;
    target.txtTitle = null;
    target.txtText = null;
    target.txtButton = null;
  }
}
