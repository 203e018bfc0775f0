/*
 * Gives typed access to the three text views of list_item_statistics and holds an optional Theme
 * for them. Static inflate and bind factories create the binding: those without a component use
 * DataBindingUtil.getDefaultComponent(), and all of them end in ViewDataBinding.inflateInternal or
 * bind with R.layout.list_item_statistics, with the result cast to this type. Setting the theme is
 * left to the subclass.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ListItemStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtMetric;

  @NonNull
  public final TextView txtValue;

  /**
   * Null until setTheme runs; getTheme returns it as is.
   */
  @Bindable
  protected Theme mTheme;

  /**
   * The label, metric and value views come in already resolved; ViewDataBinding only receives the
   * component, root and field count.
   */
  protected ListItemStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtLabel, TextView txtMetric, TextView txtValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtLabel = txtLabel;
    this.txtMetric = txtMetric;
    this.txtValue = txtValue;
  }

  /**
   * Callers should go through this setter rather than the field, because only the setter makes the
   * views pick up the new colours.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static ListItemStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is added to root only when attachToRoot is true.
    return ViewDataBinding.<ListItemStatisticsBinding>inflateInternal(inflater, R.layout.list_item_statistics, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<ListItemStatisticsBinding>inflateInternal(inflater, R.layout.list_item_statistics, null, false, component);
  }

  public static ListItemStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from list_item_statistics; the layout id lets the binding for that
    // layout be chosen before the cast.
    return (ListItemStatisticsBinding)bind(component, view, R.layout.list_item_statistics);
  }
}
