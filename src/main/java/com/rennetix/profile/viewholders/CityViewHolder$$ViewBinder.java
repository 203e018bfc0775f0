/*
 * Finds the required txtCity view in a CityViewHolder row by id, assigns it to the field, and
 * clears that field on unbind.
 */
package com.rennetix.profile.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class CityViewHolder$$ViewBinder<T extends CityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtCity, "field 'txtCity'");
    target.txtCity = finder.castView(view, R.id.txtCity, "field 'txtCity'");
  }

  @Override public void unbind(T target) {
    target.txtCity = null;
  }
}
