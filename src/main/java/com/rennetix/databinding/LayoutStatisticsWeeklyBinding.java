/*
 * Declares the binding for layout_statistics_weekly: seven bar views, relBar1 to relBar7, plus the
 * LinearLayout linChart, exposed as final fields, and a Theme variable read through getTheme. The
 * static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_statistics_weekly. The concrete subclass supplies the
 * views and implements setTheme. Callers either inflate a new view tree or bind one that already
 * holds this layout.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class LayoutStatisticsWeeklyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linChart;

  @NonNull
  public final View relBar1;

  @NonNull
  public final View relBar2;

  @NonNull
  public final View relBar3;

  @NonNull
  public final View relBar4;

  @NonNull
  public final View relBar5;

  @NonNull
  public final View relBar6;

  @NonNull
  public final View relBar7;

  /**
   * Holds the last theme passed to the subclass's setTheme, and getTheme reads it back, so it is
   * null until a theme is set.
   */
  @Bindable
  protected Theme mTheme;

  /**
   * Only subclasses construct this, passing the views they resolved from the inflated tree; each
   * view is kept in a final field, so the references never change for the binding's life.
   */
  protected LayoutStatisticsWeeklyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linChart, View relBar1, View relBar2, View relBar3, View relBar4, View relBar5,
      View relBar6, View relBar7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linChart = linChart;
    this.relBar1 = relBar1;
    this.relBar2 = relBar2;
    this.relBar3 = relBar3;
    this.relBar4 = relBar4;
    this.relBar5 = relBar5;
    this.relBar6 = relBar6;
    this.relBar7 = relBar7;
  }

  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static LayoutStatisticsWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload, so
    // every inflation path shares one call into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStatisticsWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStatisticsWeeklyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticsWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatisticsWeeklyBinding>inflateInternal(inflater, R.layout.layout_statistics_weekly, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticsWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the returned binding's root view is not
    // added to any ViewGroup and the caller must place it.
    return ViewDataBinding.<LayoutStatisticsWeeklyBinding>inflateInternal(inflater, R.layout.layout_statistics_weekly, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutStatisticsWeeklyBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutStatisticsWeeklyBinding)bind(component, view, R.layout.layout_statistics_weekly);
  }
}
