/*
 * Looks up the txtName and txtDistance views in a BaseBikeViewHolder row by resource id, assigns
 * them to its fields, and clears both on unbind. The type parameter accepts any subclass of the
 * holder.
 */
package com.rennetix.profile.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class BaseBikeViewHolder$$ViewBinder<T extends BaseBikeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and castView casts the found view
    // to the field's type.
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtDistance, "field 'txtDistance'");
    target.txtDistance = finder.castView(view, R.id.txtDistance, "field 'txtDistance'");
  }

  /**
   * Nulls both references so the holder stops pointing at the row's views.
   */
  @Override public void unbind(T target) {
    target.txtName = null;
    target.txtDistance = null;
  }
}
