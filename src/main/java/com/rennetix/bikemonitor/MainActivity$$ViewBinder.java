/*
 * Connects MainActivity's widget fields to the views in its layout and routes their clicks back
 * into the activity. bind looks up each view by id in source, casts it and stores it on the
 * target. Eight of the views also get a click listener: the main display icon and the four tab
 * icons call navigation, and the record, stop and finish icons call recordStop. unbind later
 * clears every field that bind set.
 */
package com.rennetix.bikemonitor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

/** <p>Generated class from Butter Knife. Do not modify! */
public class MainActivity$$ViewBinder<T extends com.rennetix.bikemonitor.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which reports the named field instead of returning null
   * when the id is absent. The same local view is reused, so every listener must be attached right
   * after its own lookup and before the next one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relMainDisplay, "field 'relMainDisplay'");
    target.relMainDisplay = finder.castView(view, R.id.relMainDisplay, "field 'relMainDisplay'");
    view = finder.findRequiredView(source, R.id.imgMainDisplay, "field 'imgMainDisplay' and method 'navigation'");
    target.imgMainDisplay = finder.castView(view, R.id.imgMainDisplay, "field 'imgMainDisplay'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, so a double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.navigation(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // Record, stop and finish share one handler, recordStop, which tells them apart by the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.imgRecord, "field 'imgRecord' and method 'recordStop'");
    target.imgRecord = finder.castView(view, R.id.imgRecord, "field 'imgRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.recordStop(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgStop, "field 'imgStop' and method 'recordStop'");
    target.imgStop = finder.castView(view, R.id.imgStop, "field 'imgStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.recordStop(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgFinish, "field 'imgFinish' and method 'recordStop'");
    target.imgFinish = finder.castView(view, R.id.imgFinish, "field 'imgFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.recordStop(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.navigationBar, "field 'navigationBar'");
    target.navigationBar = finder.castView(view, R.id.navigationBar, "field 'navigationBar'");
    view = finder.findRequiredView(source, R.id.imgLce, "field 'imgLce' and method 'navigation'");
    target.imgLce = finder.castView(view, R.id.imgLce, "field 'imgLce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.navigation(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgMap, "field 'imgMap' and method 'navigation'");
    target.imgMap = finder.castView(view, R.id.imgMap, "field 'imgMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.navigation(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgFeed, "field 'imgFeed' and method 'navigation'");
    target.imgFeed = finder.castView(view, R.id.imgFeed, "field 'imgFeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.navigation(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'navigation'");
    target.imgProfile = finder.castView(view, R.id.imgProfile, "field 'imgProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.navigation(clickedView);
      }
    });
  }

  /**
   * Only the activity's references are cleared here; the listeners set in bind stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.relMainDisplay = null;
    target.imgMainDisplay = null;
    target.viewPager = null;
    target.imgRecord = null;
    target.imgStop = null;
    target.imgFinish = null;
    target.navigationBar = null;
    target.imgLce = null;
    target.imgMap = null;
    target.imgFeed = null;
    target.imgProfile = null;
  }
}
