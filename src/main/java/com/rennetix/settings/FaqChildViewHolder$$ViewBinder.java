/*
 * Butter Knife binder that finds and casts txtAnswer when a FaqChildViewHolder is bound and clears
 * it on unbind.
 */
package com.rennetix.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennetix.R;

public class FaqChildViewHolder$$ViewBinder<T extends FaqChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The view is required, so binding fails if the row layout lacks txtAnswer or if that view is
    // not a TextView.
    target.txtAnswer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtAnswer, "field 'txtAnswer'"), R.id.txtAnswer, "field 'txtAnswer'");
  }

  @Override public void unbind(T target) {
    target.txtAnswer = null;
  }
}
