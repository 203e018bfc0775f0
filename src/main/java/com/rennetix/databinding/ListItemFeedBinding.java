/*
 * Declares the typed handle for the list_item_feed layout. It exposes nine views, including the
 * root LinearLayout, plus a Theme variable. Its static factories inflate list_item_feed or attach
 * to an existing root; the overloads without a component fill in DataBindingUtil's default
 * component before calling a deprecated overload. The constructor only stores the views it is
 * given, so which layout view ends up in which field depends on the argument order its caller
 * uses.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ListItemFeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRoute;

  @NonNull
  public final ImageView imgSyncing;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final TextView txtActivityTitle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtUser;

  @NonNull
  public final View viewDivider;

  /**
   * Subclasses set this field in setTheme and getTheme returns it; it is null until a theme is
   * set.
   */
  @Bindable
  protected Theme mTheme;

  /**
   * ListItemFeedBindingImpl passes its mapped views by position in this parameter order;
   * reordering the parameters without changing that call would put views in the wrong fields or
   * fail the casts.
   */
  protected ListItemFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRoute, ImageView imgSyncing, ImageView imgUser, LinearLayout linRoot,
      TextView txtActivityTitle, TextView txtDate, TextView txtDistance, TextView txtUser,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRoute = imgRoute;
    this.imgSyncing = imgSyncing;
    this.imgUser = imgUser;
    this.linRoot = linRoot;
    this.txtActivityTitle = txtActivityTitle;
    this.txtDate = txtDate;
    this.txtDistance = txtDistance;
    this.txtUser = txtUser;
    this.viewDivider = viewDivider;
  }

  /**
   * The implementation stores the theme and queues a rebind instead of applying the colours at
   * once.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static ListItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with the default component, so the layout is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to list_item_feed, and parent and attachToParent are passed unchanged
    // to the inflation.
    return ViewDataBinding.<ListItemFeedBinding>inflateInternal(inflater, R.layout.list_item_feed, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ListItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFeedBinding>inflateInternal(inflater, R.layout.list_item_feed, null, false, component);
  }

  @NonNull
  public static ListItemFeedBinding bind(@NonNull View view) {
    // This uses the default component and then the cast in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a list_item_feed layout, because the lookup
    // is keyed by that layout id.
    return (ListItemFeedBinding)bind(component, view, R.layout.list_item_feed);
  }
}
