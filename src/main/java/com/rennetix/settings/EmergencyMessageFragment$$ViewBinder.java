/*
 * Wires an EmergencyMessageFragment's views. bind looks up five required views by id and stores
 * them in the fragment's fields. Clicks on the action text and on the back button both go to the
 * same click(View) method, which tells them apart by view id. unbind nulls the fields but leaves
 * the listeners attached.
 */
package com.rennetix.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class EmergencyMessageFragment$$ViewBinder<T extends com.rennetix.settings.EmergencyMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    // One lookup serves both the field and the click handler, so the description names both; a
    // missing id fails with that text.
    view = finder.findRequiredView(source, R.id.txtAction, "field 'txtAction' and method 'click'");
    target.txtAction = finder.castView(view, R.id.txtAction, "field 'txtAction'");
    // The debounced listener ignores a tap that arrives right after one already handled, so a
    // quick double tap on the action does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtMessage, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txtMessage, "field 'txtMessage'");
    view = finder.findRequiredView(source, R.id.txtLinkInfo, "field 'txtLinkInfo'");
    target.txtLinkInfo = finder.castView(view, R.id.txtLinkInfo, "field 'txtLinkInfo'");
    view = finder.findRequiredView(source, R.id.etMessage, "field 'etMessage'");
    target.etMessage = finder.castView(view, R.id.etMessage, "field 'etMessage'");
    // btnBack has only a listener and no field, so unbind below has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.txtAction = null;
    target.txtMessage = null;
    target.txtLinkInfo = null;
    target.etMessage = null;
  }
}
