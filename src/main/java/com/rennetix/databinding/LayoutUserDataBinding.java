/*
 * Declares the binding for layout_user_data: a CardView, two ImageViews, two RelativeLayouts and
 * six TextViews, all exposed as final fields. It carries three bindable variables, a
 * UserDataHandler, a Theme and a UserViewModel, each with a getter here and an abstract setter the
 * subclass implements. The static inflate and bind overloads all lead to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_user_data, the
 * non-deprecated ones adding DataBindingUtil's default component.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.profile.handlers.UserDataHandler;
import com.rennetix.profile.viewmodels.UserViewModel;

public abstract class LayoutUserDataBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final RelativeLayout relStroke;

  @NonNull
  public final RelativeLayout relUserName;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtHeight;

  @NonNull
  public final TextView txtUser;

  @NonNull
  public final TextView txtWeight;

  /**
   * Each of these three variables is null until its setter runs, and the getters return whatever
   * the subclass last stored.
   */
  @Bindable
  protected UserDataHandler mHandler;

  @Bindable
  protected Theme mTheme;

  @Bindable
  protected UserViewModel mUser;

  /**
   * Takes the eleven views in the same order as the fields; a subclass that swapped two arguments
   * of one type, such as the TextViews, would bind the wrong view without any compile error.
   */
  protected LayoutUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imgPremium, ImageView imgUser, RelativeLayout relStroke,
      RelativeLayout relUserName, TextView txtAge, TextView txtCity, TextView txtDistance,
      TextView txtHeight, TextView txtUser, TextView txtWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgPremium = imgPremium;
    this.imgUser = imgUser;
    this.relStroke = relStroke;
    this.relUserName = relUserName;
    this.txtAge = txtAge;
    this.txtCity = txtCity;
    this.txtDistance = txtDistance;
    this.txtHeight = txtHeight;
    this.txtUser = txtUser;
    this.txtWeight = txtWeight;
  }

  public abstract void setHandler(@Nullable UserDataHandler handler);

  @Nullable
  public UserDataHandler getHandler() {
    return mHandler;
  }

  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  public abstract void setUser(@Nullable UserViewModel user);

  @Nullable
  public UserViewModel getUser() {
    return mUser;
  }

  @NonNull
  public static LayoutUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUserDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserDataBinding>inflateInternal(inflater, R.layout.layout_user_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<LayoutUserDataBinding>inflateInternal(inflater, R.layout.layout_user_data, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutUserDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from layout_user_data.
    return (LayoutUserDataBinding)bind(component, view, R.layout.layout_user_data);
  }
}
