/*
 * Looks up the four views a ShopsViewHolder needs inside its item view and stores them in the
 * holder's package-private fields, and unbind clears them again. ButterKnife.bind in the holder's
 * constructor drives bind, with the item view as source.
 */
package com.rennetix.activityfeed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;

public class ShopsViewHolder$$ViewBinder<T extends ShopsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain all four ids.
    // castView casts to the field's widget type and names the field in its message if the type
    // differs.
    view = (View) finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
    target.linContainer = (LinearLayout) finder.castView(view, R.id.linContainer, "field 'linContainer'");
    view = (View) finder.findRequiredView(source, R.id.txtBcPremiumDeals, "field 'txtBcPremiumDeals'");
    target.txtBcPremiumDeals = (TextView) finder.castView(view, R.id.txtBcPremiumDeals, "field 'txtBcPremiumDeals'");
    view = (View) finder.findRequiredView(source, R.id.txtInfo, "field 'txtInfo'");
    target.txtInfo = (TextView) finder.castView(view, R.id.txtInfo, "field 'txtInfo'");
    view = (View) finder.findRequiredView(source, R.id.rvShops, "field 'rvShops'");
    target.rvShops = (RecyclerView) finder.castView(view, R.id.rvShops, "field 'rvShops'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the views.
    target.linContainer = null;
    target.txtBcPremiumDeals = null;
    target.txtInfo = null;
    target.rvShops = null;
  }
}
