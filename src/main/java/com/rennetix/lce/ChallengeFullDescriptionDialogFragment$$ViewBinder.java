/*
 * Looks up txtDescription in the dialog's layout, casts it to the field's type and stores it on
 * the fragment. unbind clears the field again.
 */
package com.rennetix.lce;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class ChallengeFullDescriptionDialogFragment$$ViewBinder<T extends com.rennetix.lce.ChallengeFullDescriptionDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout has no view with this id, and names the field in the message.
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
  }

  @Override
  public void unbind(T target) {
    target.txtDescription = null;
  }
}
