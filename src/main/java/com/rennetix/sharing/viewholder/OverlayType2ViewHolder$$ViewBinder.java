/*
 * Copies the four text views of the type 2 overlay into an OverlayType2ViewHolder and clears them
 * again; ButterKnife.bind in that holder finds this class through its name.
 */
package com.rennetix.sharing.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class OverlayType2ViewHolder$$ViewBinder<T extends OverlayType2ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the field, when an id is missing, and castView does the same
   * when the view is not a TextView. So the layout must keep all four ids.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtT2Place, "field 'txtT2Place'");
    target.txtT2Place = finder.castView(view, R.id.txtT2Place, "field 'txtT2Place'");
    view = finder.findRequiredView(source, R.id.txtT2DataLeft, "field 'txtT2DataLeft'");
    target.txtT2DataLeft = finder.castView(view, R.id.txtT2DataLeft, "field 'txtT2DataLeft'");
    view = finder.findRequiredView(source, R.id.txtT2DataMiddle, "field 'txtT2DataMiddle'");
    target.txtT2DataMiddle = finder.castView(view, R.id.txtT2DataMiddle, "field 'txtT2DataMiddle'");
    view = finder.findRequiredView(source, R.id.txtT2DataRight, "field 'txtT2DataRight'");
    target.txtT2DataRight = finder.castView(view, R.id.txtT2DataRight, "field 'txtT2DataRight'");
  }

  @Override public void unbind(T target) {
    target.txtT2Place = null;
    target.txtT2DataLeft = null;
    target.txtT2DataMiddle = null;
    target.txtT2DataRight = null;
  }
}
