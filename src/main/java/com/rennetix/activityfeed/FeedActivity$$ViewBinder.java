/*
 * Connects FeedActivity to its layout by assigning the title, action text, list, refresh layout,
 * progress bar and overlay views to the activity's fields and by wiring the back button to goBack.
 * Unbind clears only the fields, so the back button keeps its listener.
 */
package com.rennetix.activityfeed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class FeedActivity$$ViewBinder<T extends FeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"),
        R.id.txtTitle, "field 'txtTitle'");
    target.txtAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtAction, "field 'txtAction'"),
        R.id.txtAction, "field 'txtAction'");
    target.rvFeed = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvFeed, "field 'rvFeed'"),
        R.id.rvFeed, "field 'rvFeed'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout,
        "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.progress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"),
        R.id.progress, "field 'progress'");
    // viewOverlay needs no cast because its field is a plain View. The back button after it is not
    // kept in a field, and its DebouncingOnClickListener ignores a repeated tap that arrives
    // before the previous click has been handled, so goBack does not run twice from a double tap.
    target.viewOverlay = (View) finder.findRequiredView(source, R.id.viewOverlay, "field 'viewOverlay'");
    ((View) finder.findRequiredView(source, R.id.btnBack, "method 'goBack'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtAction = null;
    target.rvFeed = null;
    target.refreshLayout = null;
    target.progress = null;
    target.viewOverlay = null;
  }
}
