/*
 * Attaches the seven view fields of PaywallDialogFragment and wires two click handlers. bind looks
 * up each required view by id, casts it and assigns it; the try-premium and dismiss views also get
 * listeners that call tryPremium and dismissDialog on the target. unbind sets every bound field
 * back to null.
 */
package com.rennetix.pro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;
import com.rennetix.widgets.PagerIndicator;

public class PaywallDialogFragment$$ViewBinder<T extends PaywallDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.pagerIndicator, "field 'pagerIndicator'");
    target.pagerIndicator = finder.castView(view, R.id.pagerIndicator, "field 'pagerIndicator'");
    view = finder.findRequiredView(source, R.id.rvSubscriptionTypes, "field 'rvSubscriptionTypes'");
    target.rvSubscriptionTypes = finder.castView(view, R.id.rvSubscriptionTypes, "field 'rvSubscriptionTypes'");
    // The description names both the field and the method, so an error for a missing view points
    // to both.
    view = finder.findRequiredView(source, R.id.txtTryPremium, "field 'txtTryPremium' and method 'tryPremium'");
    target.txtTryPremium = finder.castView(view, R.id.txtTryPremium, "field 'txtTryPremium'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers tryPremium
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryPremium();
      }
    });
    view = finder.findRequiredView(source, R.id.txtDismiss, "field 'txtDismiss' and method 'dismissDialog'");
    target.txtDismiss = finder.castView(view, R.id.txtDismiss, "field 'txtDismiss'");
    // The dismiss button is debounced the same way, which keeps a double tap from calling
    // dismissDialog twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.linTop, "field 'linTop'");
    target.linTop = finder.castView(view, R.id.linTop, "field 'linTop'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.viewPager = null;
    target.pagerIndicator = null;
    target.rvSubscriptionTypes = null;
    target.txtTryPremium = null;
    target.txtDismiss = null;
    target.linTop = null;
  }
}
