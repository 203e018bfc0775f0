/*
 * Wires an UnsubscribeDialogFragment's views. bind looks up ten required views and casts each into
 * the matching field: the title, the description, the radio group, five radio buttons, the message
 * box and the submit button. It also attaches a debounced click handler to the submit button that
 * calls submit(). unbind sets all ten fields back to null.
 */
package com.rennetix.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class UnsubscribeDialogFragment$$ViewBinder<T extends com.rennetix.settings.UnsubscribeDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtCancelSubscription, "field 'txtCancelSubscription'");
    target.txtCancelSubscription = finder.castView(view, R.id.txtCancelSubscription, "field 'txtCancelSubscription'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    // The group is bound so the fragment can read the checked id from it. The buttons are bound
    // separately because the fragment sets a typeface on each one.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.radio2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.radio2, "field 'radio2'");
    view = finder.findRequiredView(source, R.id.radio3, "field 'radio3'");
    target.radio3 = finder.castView(view, R.id.radio3, "field 'radio3'");
    view = finder.findRequiredView(source, R.id.radio4, "field 'radio4'");
    target.radio4 = finder.castView(view, R.id.radio4, "field 'radio4'");
    view = finder.findRequiredView(source, R.id.radio5, "field 'radio5'");
    target.radio5 = finder.castView(view, R.id.radio5, "field 'radio5'");
    view = finder.findRequiredView(source, R.id.etMessage, "field 'etMessage'");
    target.etMessage = finder.castView(view, R.id.etMessage, "field 'etMessage'");
    // Field and listener share one lookup, so the failure text names both the field and the submit
    // method.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // Debouncing drops a tap that follows right after one already handled, so a quick double tap
    // does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * After this runs, the fragment methods that read these fields would throw NullPointerException,
   * so they must not run once the view is gone.
   */
  @Override
  public void unbind(T target) {
    target.txtCancelSubscription = null;
    target.txtDescription = null;
    target.radioGroup = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.radio5 = null;
    target.etMessage = null;
    target.btnSubmit = null;
  }
}
