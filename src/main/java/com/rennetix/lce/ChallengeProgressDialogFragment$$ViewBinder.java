/*
 * Finds the progress dialog's six views by id and stores them on the fragment. unbind sets all six
 * back to null so the fragment drops its view references. Each lookup throws if the id is missing
 * from the layout, and the message names the field.
 */
package com.rennetix.lce;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class ChallengeProgressDialogFragment$$ViewBinder<T extends com.rennetix.lce.ChallengeProgressDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtPercentage, "field 'txtPercentage'");
    target.txtPercentage = finder.castView(view, R.id.txtPercentage, "field 'txtPercentage'");
    view = finder.findRequiredView(source, R.id.txtValue, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txtValue, "field 'txtValue'");
    view = finder.findRequiredView(source, R.id.totalValue, "field 'totalValue'");
    // totalValue and progressValue are stored without a cast because their fields are plain View.
    // The fragment only reads one's width and the other's layout params.
    target.totalValue = view;
    view = finder.findRequiredView(source, R.id.progressValue, "field 'progressValue'");
    target.progressValue = view;
    view = finder.findRequiredView(source, R.id.imgChallenge, "field 'imgChallenge'");
    // imgChallenge is cast to ImageView, which Picasso loads the challenge icon into.
    target.imgChallenge = finder.castView(view, R.id.imgChallenge, "field 'imgChallenge'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.txtPercentage = null;
    target.txtValue = null;
    target.totalValue = null;
    target.progressValue = null;
    target.imgChallenge = null;
  }
}
