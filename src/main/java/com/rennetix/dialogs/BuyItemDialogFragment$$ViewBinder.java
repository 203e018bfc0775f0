/*
 * Wires the buy-item dialog's views into BuyItemDialogFragment. bind looks up each view by id in
 * the inflated layout, stores it in the fragment's matching field and attaches the buy button's
 * click handler. unbind drops those field references again.
 */
package com.rennetix.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class BuyItemDialogFragment$$ViewBinder<T extends BuyItemDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops bind with the quoted description if the layout has no view with this
    // id, so every bound field is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.pagerIndicator, "field 'pagerIndicator'");
    target.pagerIndicator = finder.castView(view, R.id.pagerIndicator, "field 'pagerIndicator'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtMessage, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txtMessage, "field 'txtMessage'");
    view = finder.findRequiredView(source, R.id.txtButtonBuy, "field 'txtButtonBuy' and method 'showOutOfStockDialog'");
    target.txtButtonBuy = finder.castView(view, R.id.txtButtonBuy, "field 'txtButtonBuy'");
    // The debouncing listener filters repeat clicks that arrive in quick succession, so a fast
    // double tap does not call showOutOfStockDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showOutOfStockDialog();
      }
    });
  }

  /**
   * Clears every bound view field; the click listener set on txtButtonBuy stays on the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.txtHeader = null;
    target.pager = null;
    target.pagerIndicator = null;
    target.txtTitle = null;
    target.txtMessage = null;
    target.txtButtonBuy = null;
  }
}
