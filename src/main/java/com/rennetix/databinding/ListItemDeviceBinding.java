/*
 * Declares the typed handle for the list_item_device layout, which has two text views and a Theme
 * variable. Its static factories either inflate that layout or attach to a view that is already
 * inflated. All overloads without a component argument fill in DataBindingUtil's default component
 * and then call a deprecated overload.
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

public abstract class ListItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtConnected;

  @NonNull
  public final TextView txtDevice;

  /**
   * Subclasses write this field in setTheme and getTheme reads it; it stays null until a theme is
   * set.
   */
  @Bindable
  protected Theme mTheme;

  protected ListItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtConnected, TextView txtDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtConnected = txtConnected;
    this.txtDevice = txtDevice;
  }

  /**
   * In ListItemDeviceBindingImpl this stores the theme and schedules a rebind, so the views change
   * on the next binding pass and not during the call.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // This chains through the component overload, so inflation ends in inflateInternal with no
    // parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout is fixed to list_item_device; parent and attachToParent are passed unchanged to
    // the inflation.
    return ViewDataBinding.<ListItemDeviceBinding>inflateInternal(inflater, R.layout.list_item_device, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ListItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemDeviceBinding>inflateInternal(inflater, R.layout.list_item_device, null, false, component);
  }

  @NonNull
  public static ListItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the list_item_device layout id, so the cast holds only when the view
    // is the root of that layout.
    return (ListItemDeviceBinding)bind(component, view, R.layout.list_item_device);
  }
}
