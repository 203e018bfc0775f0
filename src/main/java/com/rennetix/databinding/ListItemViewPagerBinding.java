/*
 * Binds the eleven views of list_item_view_pager as public fields: a tab row of three
 * RelativeLayouts with their TextViews, a title, a divider, a loading ProgressBar and a statistics
 * RecyclerView, plus a nullable Theme. Static inflate and bind factories create the binding. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * ones with a component, which pass R.layout.list_item_view_pager to
 * ViewDataBinding.inflateInternal or bind and cast the result. Storing the theme is left to the
 * subclass's setTheme.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ListItemViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linTabs;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout relAllTime;

  @NonNull
  public final RelativeLayout relThisMonth;

  @NonNull
  public final RelativeLayout relThisYear;

  @NonNull
  public final RecyclerView rvStatistics;

  @NonNull
  public final TextView txtAllTime;

  @NonNull
  public final TextView txtThisMonth;

  @NonNull
  public final TextView txtThisYear;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Last theme stored through setTheme, or null if it was never called.
   */
  @Bindable
  protected Theme mTheme;

  /**
   * All eleven views must be passed in this order; swapping two arguments of the same type, such
   * as the three RelativeLayouts or the four TextViews, would still compile but point the fields
   * at the wrong views.
   */
  protected ListItemViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linTabs, ProgressBar pbLoading, RelativeLayout relAllTime,
      RelativeLayout relThisMonth, RelativeLayout relThisYear, RecyclerView rvStatistics,
      TextView txtAllTime, TextView txtThisMonth, TextView txtThisYear, TextView txtTitle, View viewDivider) {
    // Only the component, root and local field count go to ViewDataBinding; the views are kept in
    // this class alone.
    super(_bindingComponent, _root, _localFieldCount);
    this.linTabs = linTabs;
    this.pbLoading = pbLoading;
    this.relAllTime = relAllTime;
    this.relThisMonth = relThisMonth;
    this.relThisYear = relThisYear;
    this.rvStatistics = rvStatistics;
    this.txtAllTime = txtAllTime;
    this.txtThisMonth = txtThisMonth;
    this.txtThisYear = txtThisYear;
    this.txtTitle = txtTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Implementations store the theme and trigger a rebind; getTheme only reflects the stored field.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static ListItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The page is added to root only if attachToRoot is true; otherwise root only serves as the
    // parent during inflation.
    return ViewDataBinding.<ListItemViewPagerBinding>inflateInternal(inflater, R.layout.list_item_view_pager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ListItemViewPagerBinding>inflateInternal(inflater, R.layout.list_item_view_pager, null, false, component);
  }

  public static ListItemViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view; it must come from list_item_view_pager, or the cast to this type
    // fails.
    return (ListItemViewPagerBinding)bind(component, view, R.layout.list_item_view_pager);
  }
}
