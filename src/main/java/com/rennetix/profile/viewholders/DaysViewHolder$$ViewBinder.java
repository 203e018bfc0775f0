/*
 * Assigns a DaysViewHolder's distance label and distance circle view from its row by id, and
 * clears both fields on unbind.
 */
package com.rennetix.profile.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class DaysViewHolder$$ViewBinder<T extends DaysViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtDistance, "field 'txtDistance'");
    target.txtDistance = finder.castView(view, R.id.txtDistance, "field 'txtDistance'");
    // viewDistance is a plain View, so it is assigned without a cast; a missing id still makes
    // findRequiredView fail.
    view = finder.findRequiredView(source, R.id.viewDistance, "field 'viewDistance'");
    target.viewDistance = view;
  }

  @Override public void unbind(T target) {
    target.txtDistance = null;
    target.viewDistance = null;
  }
}
