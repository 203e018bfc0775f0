/*
 * Binds the nine views of a challenge placeholder row into a ChallengesEmptyViewHolder and nulls
 * them on unbind. Only relRoot goes through castView to become a RelativeLayout. The other eight
 * fields are plain View, so the found view is assigned as is. Every lookup is required, so the
 * layout must contain all nine ids.
 */
package com.rennetix.lce;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class ChallengesEmptyViewHolder$$ViewBinder<T extends ChallengesEmptyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relRoot, "field 'relRoot'");
    target.relRoot = finder.castView(view, R.id.relRoot, "field 'relRoot'");
    view = finder.findRequiredView(source, R.id.imgChallenge, "field 'imgChallenge'");
    target.imgChallenge = view;
    view = finder.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    target.viewTitle = view;
    view = finder.findRequiredView(source, R.id.viewDate, "field 'viewDate'");
    target.viewDate = view;
    view = finder.findRequiredView(source, R.id.viewDescription, "field 'viewDescription'");
    target.viewDescription = view;
    view = finder.findRequiredView(source, R.id.viewNumber, "field 'viewNumber'");
    target.viewNumber = view;
    view = finder.findRequiredView(source, R.id.viewType, "field 'viewType'");
    target.viewType = view;
    view = finder.findRequiredView(source, R.id.viewDistance, "field 'viewDistance'");
    target.viewDistance = view;
    view = finder.findRequiredView(source, R.id.viewBtn, "field 'viewBtn'");
    target.viewBtn = view;
  }

  /**
   * Clears the same nine fields that bind set, dropping the holder's references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.relRoot = null;
    target.imgChallenge = null;
    target.viewTitle = null;
    target.viewDate = null;
    target.viewDescription = null;
    target.viewNumber = null;
    target.viewType = null;
    target.viewDistance = null;
    target.viewBtn = null;
  }
}
