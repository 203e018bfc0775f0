/*
 * Connects a UserDataLayout to its child views: bind looks up each required view by id inside
 * source, casts it to the type of the matching field and assigns it, and unbind clears the same
 * eight fields so the target stops holding those views.
 */
package com.rennetix.profile.widgets;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class UserDataLayout$$ViewBinder<T extends UserDataLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * If any of the eight ids is absent from source, findRequiredView fails and the quoted field
   * name appears in its message, so the inflated layout must contain every one of them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtCity, "field 'txtCity'");
    target.txtCity = finder.castView(view, R.id.txtCity, "field 'txtCity'");
    view = finder.findRequiredView(source, R.id.txtUser, "field 'txtUser'");
    target.txtUser = finder.castView(view, R.id.txtUser, "field 'txtUser'");
    view = finder.findRequiredView(source, R.id.txtDistance, "field 'txtDistance'");
    target.txtDistance = finder.castView(view, R.id.txtDistance, "field 'txtDistance'");
    view = finder.findRequiredView(source, R.id.imgUser, "field 'imgUser'");
    target.imgUser = finder.castView(view, R.id.imgUser, "field 'imgUser'");
    view = finder.findRequiredView(source, R.id.txtAge, "field 'txtAge'");
    target.txtAge = finder.castView(view, R.id.txtAge, "field 'txtAge'");
    view = finder.findRequiredView(source, R.id.txtWeight, "field 'txtWeight'");
    target.txtWeight = finder.castView(view, R.id.txtWeight, "field 'txtWeight'");
    view = finder.findRequiredView(source, R.id.txtHeight, "field 'txtHeight'");
    target.txtHeight = finder.castView(view, R.id.txtHeight, "field 'txtHeight'");
    view = finder.findRequiredView(source, R.id.relStroke, "field 'relStroke'");
    target.relStroke = finder.castView(view, R.id.relStroke, "field 'relStroke'");
  }

  /**
   * Nulls exactly the fields that bind set; the layout cannot touch its views again until bind
   * runs.
   */
  @Override public void unbind(T target) {
    target.txtCity = null;
    target.txtUser = null;
    target.txtDistance = null;
    target.imgUser = null;
    target.txtAge = null;
    target.txtWeight = null;
    target.txtHeight = null;
    target.relStroke = null;
  }
}
