/*
 * Binds the views of an LceFragment layout to the fragment's package-private fields, wires click
 * handlers, and clears those fields again on unbind. bind looks up each id in the source with
 * findRequiredView and casts the view into the matching field. For the tab and filter views it
 * also installs a listener that forwards to tabClick or filterLeaderboard. unbind nulls the same
 * ten fields, so after it the fragment holds no views.
 */
package com.rennetix.lce;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class LceFragment$$ViewBinder<T extends LceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted strings name the field and method for the error raised when a view is missing or of
   * the wrong type. The local view is reused for each lookup, so every listener must be attached
   * right after its own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtLeaderboard, "field 'txtLeaderBoard' and method 'tabClick'");
    target.txtLeaderBoard = finder.castView(view, R.id.txtLeaderboard, "field 'txtLeaderBoard'");
    // DebouncingOnClickListener drops clicks that follow too closely on an accepted one, so a
    // double tap does not run tabClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtChallenges, "field 'txtChallenges' and method 'tabClick'");
    target.txtChallenges = finder.castView(view, R.id.txtChallenges, "field 'txtChallenges'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtEvents, "field 'txtEvents' and method 'tabClick'");
    target.txtEvents = finder.castView(view, R.id.txtEvents, "field 'txtEvents'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
    // The top-riders and 'in' labels are bound only for styling and get no click listener.
    view = finder.findRequiredView(source, R.id.txtTopRiders, "field 'txtTopRiders'");
    target.txtTopRiders = finder.castView(view, R.id.txtTopRiders, "field 'txtTopRiders'");
    // The period and city labels share filterLeaderboard, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.txtPeriod, "field 'txtPeriod' and method 'filterLeaderboard'");
    target.txtPeriod = finder.castView(view, R.id.txtPeriod, "field 'txtPeriod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterLeaderboard(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtIn, "field 'txtIn'");
    target.txtIn = finder.castView(view, R.id.txtIn, "field 'txtIn'");
    view = finder.findRequiredView(source, R.id.txtCity, "field 'txtCity' and method 'filterLeaderboard'");
    target.txtCity = finder.castView(view, R.id.txtCity, "field 'txtCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterLeaderboard(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rvItems, "field 'rvItems'");
    target.rvItems = finder.castView(view, R.id.rvItems, "field 'rvItems'");
    view = finder.findRequiredView(source, R.id.linTabs, "field 'linTabs'");
    target.linTabs = finder.castView(view, R.id.linTabs, "field 'linTabs'");
    view = finder.findRequiredView(source, R.id.relLeaderboard, "field 'relLeaderboard'");
    target.relLeaderboard = finder.castView(view, R.id.relLeaderboard, "field 'relLeaderboard'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.txtLeaderBoard = null;
    target.txtChallenges = null;
    target.txtEvents = null;
    target.txtTopRiders = null;
    target.txtPeriod = null;
    target.txtIn = null;
    target.txtCity = null;
    target.rvItems = null;
    target.linTabs = null;
    target.relLeaderboard = null;
  }
}
