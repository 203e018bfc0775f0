/*
 * Binds the seven views of an event placeholder row into an EventsEmptyViewHolder and clears them
 * on unbind. relRoot is narrowed to RelativeLayout via castView. The title, three number blocks,
 * description and image are kept as plain View. Each id is required, so the layout must provide
 * all seven.
 */
package com.rennetix.lce;

import android.view.View;

import butterknife.ButterKnife;

import com.rennetix.R;

public class EventsEmptyViewHolder$$ViewBinder<T extends EventsEmptyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relRoot, "field 'relRoot'");
    target.relRoot = finder.castView(view, R.id.relRoot, "field 'relRoot'");
    view = finder.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    target.viewTitle = view;
    view = finder.findRequiredView(source, R.id.viewNumber1, "field 'viewNumber1'");
    target.viewNumber1 = view;
    view = finder.findRequiredView(source, R.id.viewNumber2, "field 'viewNumber2'");
    target.viewNumber2 = view;
    view = finder.findRequiredView(source, R.id.viewNumber3, "field 'viewNumber3'");
    target.viewNumber3 = view;
    view = finder.findRequiredView(source, R.id.viewDescription, "field 'viewDescription'");
    target.viewDescription = view;
    view = finder.findRequiredView(source, R.id.viewImage, "field 'viewImage'");
    target.viewImage = view;
  }

  /**
   * Nulls all seven fields set in bind, so the holder drops its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.relRoot = null;
    target.viewTitle = null;
    target.viewNumber1 = null;
    target.viewNumber2 = null;
    target.viewNumber3 = null;
    target.viewDescription = null;
    target.viewImage = null;
  }
}
