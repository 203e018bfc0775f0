/*
 * Looks up the txtBike text view and chbBike checkbox in a BikeManagementViewHolder row by id,
 * assigns them to its fields, and clears both references on unbind.
 */
package com.rennetix.profile.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class BikeManagementViewHolder$$ViewBinder<T extends BikeManagementViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtBike, "field 'txtBike'");
    target.txtBike = finder.castView(view, R.id.txtBike, "field 'txtBike'");
    // A missing id makes findRequiredView fail, and castView casts each found view to its field's
    // type.
    view = finder.findRequiredView(source, R.id.chbBike, "field 'chbBike'");
    target.chbBike = finder.castView(view, R.id.chbBike, "field 'chbBike'");
  }

  @Override public void unbind(T target) {
    target.txtBike = null;
    target.chbBike = null;
  }
}
