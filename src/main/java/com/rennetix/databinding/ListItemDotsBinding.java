/*
 * Declares the typed handle for the list_item_dots layout. It exposes a Theme variable and no view
 * fields, plus static factories that inflate the layout or attach to an existing view. The
 * overloads without a component use DataBindingUtil's default component.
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

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ListItemDotsBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setTheme and returned by getTheme; it is null until a theme is set.
   */
  @Bindable
  protected Theme mTheme;

  /**
   * Unlike its sibling bindings, this one takes no view arguments, so the layout's views are held
   * only by the implementation.
   */
  protected ListItemDotsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static ListItemDotsBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with the default component and ends in inflateInternal with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemDotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent are passed unchanged to the inflation of list_item_dots.
    return ViewDataBinding.<ListItemDotsBinding>inflateInternal(inflater, R.layout.list_item_dots, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ListItemDotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemDotsBinding>inflateInternal(inflater, R.layout.list_item_dots, null, false, component);
  }

  @NonNull
  public static ListItemDotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDotsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a list_item_dots layout, because the lookup
    // uses that layout id.
    return (ListItemDotsBinding)bind(component, view, R.layout.list_item_dots);
  }
}
