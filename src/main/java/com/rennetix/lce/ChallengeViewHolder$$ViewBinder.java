/*
 * Copies the seven views of a challenge list row into the matching fields of a
 * ChallengeViewHolder, and clears them again on unbind. Each lookup goes through findRequiredView,
 * so a layout that lacks any of these ids fails at bind time rather than leaving a null field.
 * castView then narrows the found view to the field's declared ImageView or TextView type.
 */
package com.rennetix.lce;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class ChallengeViewHolder$$ViewBinder<T extends ChallengeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgChallenge, "field 'imgChallenge'");
    target.imgChallenge = finder.castView(view, R.id.imgChallenge, "field 'imgChallenge'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    view = finder.findRequiredView(source, R.id.txtTime, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txtTime, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txtDistance, "field 'txtDistance'");
    target.txtDistance = finder.castView(view, R.id.txtDistance, "field 'txtDistance'");
    view = finder.findRequiredView(source, R.id.txtJoin, "field 'txtJoin'");
    target.txtJoin = finder.castView(view, R.id.txtJoin, "field 'txtJoin'");
    view = finder.findRequiredView(source, R.id.txtType, "field 'txtType'");
    target.txtType = finder.castView(view, R.id.txtType, "field 'txtType'");
  }

  /**
   * Nulls each of the seven fields set in bind, so the holder no longer refers to the inflated
   * views. Any use of these fields before the next bind would hit null.
   */
  @Override public void unbind(T target) {
    target.imgChallenge = null;
    target.txtTitle = null;
    target.txtDescription = null;
    target.txtTime = null;
    target.txtDistance = null;
    target.txtJoin = null;
    target.txtType = null;
  }
}
