/*
 * Defines the binding contract for the activity_feed layout. It holds the root layout, progress
 * bar, swipe-refresh container, feed list, separator, overlay view, the included toolbar binding
 * and a bindable Theme. Static inflate and bind overloads without a component use
 * DataBindingUtil's default component. The overloads that take a component resolve the layout with
 * R.layout.activity_feed. Applying the theme is left to the subclass's setTheme; getTheme returns
 * the stored value.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ActivityFeedBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout linRoot;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFeed;

  @NonNull
  public final View separator;

  @NonNull
  public final View viewOverlay;

  /**
   * This is the binding of an included layout, not a View, so the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding viewToolbar;

  @Bindable
  protected Theme mTheme;

  /**
   * The parameter order here must match the casts in the subclass constructor, which fills every
   * field from its bindings array.
   */
  protected ActivityFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout linRoot, ProgressBar progress, SwipeRefreshLayout refreshLayout,
      RecyclerView rvFeed, View separator, View viewOverlay, ToolbarBinding viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linRoot = linRoot;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.rvFeed = rvFeed;
    this.separator = separator;
    this.viewOverlay = viewOverlay;
    this.viewToolbar = viewToolbar;
  }

  /**
   * The implementation for this layout also forwards the theme to viewToolbar during its next
   * binding pass.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBinding>inflateInternal(inflater, R.layout.activity_feed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityFeedBinding>inflateInternal(inflater, R.layout.activity_feed, null, false, component);
  }

  public static ActivityFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_feed, including its toolbar include.
    return (ActivityFeedBinding)bind(component, view, R.layout.activity_feed);
  }
}
