/*
 * Fills ResultItemViewHolder's two text fields from the item view. bind looks up and casts each
 * required id, throwing if one is absent, and unbind sets both fields back to null.
 */
package com.rennetix.upload;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennetix.R;

public class ResultItemViewHolder$$ViewBinder<T extends ResultItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtLabel, "field 'txtLabel'");
    target.txtLabel = finder.castView(view, R.id.txtLabel, "field 'txtLabel'");
    view = finder.findRequiredView(source, R.id.txtValue, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txtValue, "field 'txtValue'");
  }

  @Override public void unbind(T target) {
    target.txtLabel = null;
    target.txtValue = null;
  }
}
