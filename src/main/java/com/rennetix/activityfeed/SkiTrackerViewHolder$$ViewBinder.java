/*
 * Binds the two text views of a SkiTrackerViewHolder from its item view when ButterKnife.bind runs
 * in the holder's constructor, and nulls them again in unbind.
 */
package com.rennetix.activityfeed;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennetix.R;

public class SkiTrackerViewHolder$$ViewBinder<T extends SkiTrackerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws for a missing id, so the layout must contain both txtUser and
    // txtDescription.
    view = (View) finder.findRequiredView(source, R.id.txtUser, "field 'txtUser'");
    target.txtUser = (TextView) finder.castView(view, R.id.txtUser, "field 'txtUser'");
    view = (View) finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = (TextView) finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
  }

  @Override
  public void unbind(T target) {
    target.txtUser = null;
    target.txtDescription = null;
  }
}
