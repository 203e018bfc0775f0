/*
 * Presents the list_item_ski_tracker layout as three public view fields (an image and two text
 * views) plus a nullable Theme. Its static inflate and bind methods produce instances of the
 * binding. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the component-taking overloads. Those then hand R.layout.list_item_ski_tracker to
 * ViewDataBinding.inflateInternal or bind, and cast what comes back.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ListItemSkiTrackerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtUser;

  /**
   * Theme last stored by setTheme; null before the first call.
   */
  @Bindable
  protected Theme mTheme;

  /**
   * Each view is supplied by the subclass after it has located it, and only _localFieldCount
   * reaches ViewDataBinding.
   */
  protected ListItemSkiTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgUser, TextView txtDescription, TextView txtUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUser = imgUser;
    this.txtDescription = txtDescription;
    this.txtUser = txtUser;
  }

  /**
   * The abstract setter leaves it to the implementation to both store the theme and trigger a
   * rebind.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static ListItemSkiTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSkiTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSkiTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root; false only uses root as the parent for
    // inflation.
    return ViewDataBinding.<ListItemSkiTrackerBinding>inflateInternal(inflater, R.layout.list_item_ski_tracker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemSkiTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back unattached.
    return ViewDataBinding.<ListItemSkiTrackerBinding>inflateInternal(inflater, R.layout.list_item_ski_tracker, null, false, component);
  }

  public static ListItemSkiTrackerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSkiTrackerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; it must come from list_item_ski_tracker for the cast
    // to hold.
    return (ListItemSkiTrackerBinding)bind(component, view, R.layout.list_item_ski_tracker);
  }
}
