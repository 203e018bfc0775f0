/*
 * Connects GpsIssueDialogFragment to its layout. bind finds five required views by id and stores
 * them in the fragment's fields. It then attaches debouncing listeners to the troubleshooting text
 * and the OK button, and both call the fragment's click method. unbind nulls all five fields.
 */
package com.rennetix.upload;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class GpsIssueDialogFragment$$ViewBinder<T extends GpsIssueDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted description, so every view listed
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    view = finder.findRequiredView(source, R.id.txtDevice, "field 'txtDevice'");
    target.txtDevice = finder.castView(view, R.id.txtDevice, "field 'txtDevice'");
    view = finder.findRequiredView(source, R.id.txtGpsIssues, "field 'txtGpsIssues' and method 'click'");
    target.txtGpsIssues = finder.castView(view, R.id.txtGpsIssues, "field 'txtGpsIssues'");
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap is handled once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.click(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'click'");
    target.btnOk = finder.castView(view, R.id.btnOk, "field 'btnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.click(clicked);
        }
      });
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtDescription = null;
    target.txtDevice = null;
    target.txtGpsIssues = null;
    target.btnOk = null;
  }
}
