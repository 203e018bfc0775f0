/*
 * Connects a ShopCodeDialogFragment to its inflated view. bind stores the title, the code text and
 * the copy button on the fragment, and makes the copy button call copyClipboard through a
 * debounced listener. unbind clears those three fields.
 */
package com.rennetix.activityfeed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class ShopCodeDialogFragment$$ViewBinder<T extends ShopCodeDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
    target.txtCode = finder.castView(finder.findRequiredView(source, R.id.txtCode, "field 'txtCode'"), R.id.txtCode, "field 'txtCode'");
    // The copy button is stored so the fragment can set its typeface, and it is also the tap
    // target for copyClipboard.
    View btnCopy = finder.findRequiredView(source, R.id.btnCopy, "field 'btnCopy' and method 'copyClipboard'");
    target.btnCopy = finder.castView(btnCopy, R.id.btnCopy, "field 'btnCopy'");
    btnCopy.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.copyClipboard();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtCode = null;
    target.btnCopy = null;
  }
}
