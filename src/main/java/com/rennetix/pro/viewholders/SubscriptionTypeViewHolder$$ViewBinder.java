/*
 * Links SubscriptionTypeViewHolder's five view fields to the row's views by id, and sets them all
 * back to null on unbind. Every lookup is required, so a missing id stops binding. divider is
 * stored as a plain View, so it alone skips castView. The other four are cast to their field
 * types, LinearLayout or TextView.
 */
package com.rennetix.pro.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennetix.R;

public class SubscriptionTypeViewHolder$$ViewBinder<T extends SubscriptionTypeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
    target.linContainer = finder.castView(view, R.id.linContainer, "field 'linContainer'");
    view = finder.findRequiredView(source, R.id.txtDuration, "field 'txtDuration'");
    target.txtDuration = finder.castView(view, R.id.txtDuration, "field 'txtDuration'");
    view = finder.findRequiredView(source, R.id.txtMeasurement, "field 'txtMeasurement'");
    target.txtMeasurement = finder.castView(view, R.id.txtMeasurement, "field 'txtMeasurement'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txtPrice, "field 'txtPrice'");
  }

  @Override public void unbind(T target) {
    target.linContainer = null;
    target.txtDuration = null;
    target.txtMeasurement = null;
    target.divider = null;
    target.txtPrice = null;
  }
}
