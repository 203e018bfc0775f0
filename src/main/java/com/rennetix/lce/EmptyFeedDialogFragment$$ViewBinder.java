/*
 * Binds the required txtMessage view of the empty feed dialog to its TextView field, failing if
 * the layout lacks that id, and clears the field on unbind.
 */
package com.rennetix.lce;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class EmptyFeedDialogFragment$$ViewBinder<T extends EmptyFeedDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtMessage, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txtMessage, "field 'txtMessage'");
  }

  @Override public void unbind(T target) {
    target.txtMessage = null;
  }
}
