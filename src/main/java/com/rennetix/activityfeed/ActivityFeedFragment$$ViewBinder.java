/*
 * Binds the feed fragment's view fields to the views with matching ids in its layout and attaches
 * click handlers that call titleClicked, openMessenger and hideToolbars. Every lookup is required,
 * so a layout without one of these ids fails inside bind instead of leaving a null field. The
 * debouncing listener drops extra taps that arrive before it re-enables, so a quick double tap
 * reaches the fragment once. unbind clears the same eight fields.
 */
package com.rennetix.activityfeed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class ActivityFeedFragment$$ViewBinder<T extends ActivityFeedFragment> implements ButterKnife.ViewBinder<T>
{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView finds the view by id and castView converts it to the field's type; the
    // quoted text names the field in the error raised when the lookup fails.
    target.relRoot = finder.castView((View) finder.findRequiredView(source, R.id.relRoot, "field 'relRoot'"), R.id.relRoot, "field 'relRoot'");
    View view;
    // The lookup is kept in view so one result serves both the field assignment and the click
    // listener.
    view = (View) finder.findRequiredView(source, R.id.txtActivityFeed, "field 'txtActivityFeed' and method 'titleClicked'");
    target.txtActivityFeed = finder.castView(view, R.id.txtActivityFeed, "field 'txtActivityFeed'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View p0)
      {
        target.titleClicked();
      }
    });
    target.rvFeed = finder.castView((View) finder.findRequiredView(source, R.id.rvFeed, "field 'rvFeed'"), R.id.rvFeed, "field 'rvFeed'");
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout,
                                           "field 'refreshLayout'");
    target.progress = finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'");
    target.linActivitiesPlaceholder = finder.castView((View) finder.findRequiredView(source, R.id.linActivitiesPlaceholder,
                                                                                     "field 'linActivitiesPlaceholder'"),
                                                      R.id.linActivitiesPlaceholder, "field 'linActivitiesPlaceholder'");
    view = (View) finder.findRequiredView(source, R.id.btnMessenger, "field 'btnMessenger' and method 'openMessenger'");
    target.btnMessenger = finder.castView(view, R.id.btnMessenger, "field 'btnMessenger'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View p0)
      {
        target.openMessenger();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.viewOverlay, "field 'viewOverlay' and method 'hideToolbars'");
    // viewOverlay is declared as a plain View, so it is assigned without a cast.
    target.viewOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View p0)
      {
        target.hideToolbars();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target)
  {
    target.relRoot = null;
    target.txtActivityFeed = null;
    target.rvFeed = null;
    target.refreshLayout = null;
    target.progress = null;
    target.linActivitiesPlaceholder = null;
    target.btnMessenger = null;
    target.viewOverlay = null;
  }
}
