/*
 * Connects a ShopViewHolder to its row. bind stores the shop image, the discount text and the
 * show-code button on the holder. Through debounced listeners, taps on the image go to
 * visitWebsite and taps on the button go to showCode. unbind clears those three fields.
 */
package com.rennetix.activityfeed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class ShopViewHolder$$ViewBinder<T extends ShopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The shop image is also the link that opens the shop's website.
    View imgShop = finder.findRequiredView(source, R.id.imgShop, "field 'imgShop' and method 'visitWebsite'");
    target.imgShop = finder.castView(imgShop, R.id.imgShop, "field 'imgShop'");
    imgShop.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.visitWebsite();
      }
    });
    target.txtDiscount = finder.castView(finder.findRequiredView(source, R.id.txtDiscount, "field 'txtDiscount'"), R.id.txtDiscount, "field 'txtDiscount'");
    View btnShowCode = finder.findRequiredView(source, R.id.btnShowCode, "field 'btnShowCode' and method 'showCode'");
    target.btnShowCode = finder.castView(btnShowCode, R.id.btnShowCode, "field 'btnShowCode'");
    btnShowCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showCode();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgShop = null;
    target.txtDiscount = null;
    target.btnShowCode = null;
  }
}
