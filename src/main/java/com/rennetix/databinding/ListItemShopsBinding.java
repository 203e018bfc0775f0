/*
 * Exposes the views of the list_item_shops layout as public fields, together with a nullable Theme
 * variable, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. The short inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take a component. Those
 * overloads pass the layout id to ViewDataBinding.inflateInternal or bind and cast the result to
 * this type. Storing a theme is left to the subclass's setTheme, while getTheme only reads the
 * field back.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ListItemShopsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linContainer;

  @NonNull
  public final RecyclerView rvShops;

  @NonNull
  public final TextView txtBcPremiumDeals;

  @NonNull
  public final TextView txtInfo;

  /**
   * Holds whatever setTheme last stored and stays null until then, so anything reading it must
   * cope with null.
   */
  @Bindable
  protected Theme mTheme;

  /**
   * The views arrive already located by the subclass, and _localFieldCount goes up to
   * ViewDataBinding unchanged.
   */
  protected ListItemShopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linContainer, RecyclerView rvShops, TextView txtBcPremiumDeals,
      TextView txtInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linContainer = linContainer;
    this.rvShops = rvShops;
    this.txtBcPremiumDeals = txtBcPremiumDeals;
    this.txtInfo = txtInfo;
  }

  /**
   * Implementations must store the value in mTheme and schedule a rebind, otherwise getTheme and
   * the themed views fall out of step.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static ListItemShopsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemShopsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded with the layout id, in the same sense as
    // LayoutInflater.inflate: with attachToRoot false, the new row is not added to root.
    return ViewDataBinding.<ListItemShopsBinding>inflateInternal(inflater, R.layout.list_item_shops, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ListItemShopsBinding>inflateInternal(inflater, R.layout.list_item_shops, null, false, component);
  }

  public static ListItemShopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemShopsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_shops, since the layout id is passed
    // so the right binding type is chosen.
    return (ListItemShopsBinding)bind(component, view, R.layout.list_item_shops);
  }
}
