/*
 * Declares the typed handle for the list_item_feed_tabs layout. It exposes two RelativeLayout
 * containers, each with a text view, plus a Theme variable. Its static factories inflate that
 * layout or attach to an existing root, and the overloads without a component pass
 * DataBindingUtil's default component on to a deprecated overload.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ListItemFeedTabsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relAllActivities;

  @NonNull
  public final RelativeLayout relMyActivities;

  @NonNull
  public final TextView txtAllActivities;

  @NonNull
  public final TextView txtMyActivities;

  /**
   * setTheme is left abstract here, so a subclass writes this field and getTheme returns it; it is
   * null until a theme is set.
   */
  @Bindable
  protected Theme mTheme;

  /**
   * The constructor only stores the four views it is given, so a subclass must pass them in this
   * order: the two containers, then the two texts.
   */
  protected ListItemFeedTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relAllActivities, RelativeLayout relMyActivities, TextView txtAllActivities,
      TextView txtMyActivities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relAllActivities = relAllActivities;
    this.relMyActivities = relMyActivities;
    this.txtAllActivities = txtAllActivities;
    this.txtMyActivities = txtMyActivities;
  }

  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static ListItemFeedTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with the default component, which inflates the layout with no parent and
    // without attaching it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemFeedTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFeedTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to list_item_feed_tabs, and parent and attachToParent go unchanged to
    // the inflation.
    return ViewDataBinding.<ListItemFeedTabsBinding>inflateInternal(inflater, R.layout.list_item_feed_tabs, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ListItemFeedTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFeedTabsBinding>inflateInternal(inflater, R.layout.list_item_feed_tabs, null, false, component);
  }

  @NonNull
  public static ListItemFeedTabsBinding bind(@NonNull View view) {
    // This uses the default component before the cast in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFeedTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a list_item_feed_tabs layout, because the
    // lookup uses that layout id.
    return (ListItemFeedTabsBinding)bind(component, view, R.layout.list_item_feed_tabs);
  }
}
