/*
 * Declares the typed binding for the list_item_activity_count layout. It holds the layout's three
 * views and a theme variable, and a subclass supplies setTheme and the binding logic. The static
 * inflate and bind methods pass this layout's id to ViewDataBinding. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ListItemActivityCountBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Theme mTheme;

  /**
   * The views arrive already resolved from the layout. _localFieldCount tells the base class how
   * many observed fields to track.
   */
  protected ListItemActivityCountBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout relRoot, TextView txtDistance, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relRoot = relRoot;
    this.txtDistance = txtDistance;
    this.txtName = txtName;
  }

  public abstract void setTheme(@Nullable Theme Theme);

  /**
   * Returns the last theme stored by the subclass, or null before any is set.
   */
  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtName;

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  @Deprecated
  public static ListItemActivityCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemActivityCountBinding>inflateInternal(inflater, R.layout.list_item_activity_count, null, false, bindingComponent);
  }

  @NonNull
  public static ListItemActivityCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemActivityCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemActivityCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemActivityCountBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_activity_count, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  @Deprecated
  public static ListItemActivityCountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ListItemActivityCountBinding)bind(bindingComponent, view, com.rennetix.R.layout.list_item_activity_count);
  }

  @NonNull
  public static ListItemActivityCountBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
