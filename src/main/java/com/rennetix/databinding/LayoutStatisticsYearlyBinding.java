/*
 * Declares the binding for layout_statistics_yearly, which exposes a single RecyclerView,
 * rvTimeline, and a Theme variable read through getTheme. Every static inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_statistics_yearly, the non-deprecated ones supplying DataBindingUtil's default
 * component. The concrete subclass passes the RecyclerView to the constructor and implements
 * setTheme.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class LayoutStatisticsYearlyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTimeline;

  /**
   * Written only by the subclass's setTheme, so it stays null until a theme is set.
   */
  @Bindable
  protected Theme mTheme;

  protected LayoutStatisticsYearlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTimeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTimeline = rvTimeline;
  }

  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static LayoutStatisticsYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that all inflation paths share one call into
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStatisticsYearlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStatisticsYearlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticsYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatisticsYearlyBinding>inflateInternal(inflater, R.layout.layout_statistics_yearly, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticsYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that the caller must add to a
    // container itself.
    return ViewDataBinding.<LayoutStatisticsYearlyBinding>inflateInternal(inflater, R.layout.layout_statistics_yearly, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticsYearlyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from layout_statistics_yearly.
    return (LayoutStatisticsYearlyBinding)bind(component, view, R.layout.layout_statistics_yearly);
  }
}
