/*
 * Defines the binding contract for the activity_share_location layout. It holds a login row and
 * its label, a radio group with three radio buttons, and a bindable Theme. The inflate overloads
 * and bind without a component pass DataBindingUtil's default component to the variants that take
 * one. Those variants resolve R.layout.activity_share_location through inflateInternal or bind.
 * Applying the theme to these views depends on the subclass's setTheme; getTheme only returns what
 * was stored.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ActivityShareLocationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linLoginFb;

  @NonNull
  public final RadioButton radioFriends;

  @NonNull
  public final RadioButton radioFriendsExcept;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioPublic;

  @NonNull
  public final TextView txtLoginFb;

  @Bindable
  protected Theme mTheme;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views come from
   * its bindings array in this parameter order.
   */
  protected ActivityShareLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linLoginFb, RadioButton radioFriends, RadioButton radioFriendsExcept,
      RadioGroup radioGroup, RadioButton radioPublic, TextView txtLoginFb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linLoginFb = linLoginFb;
    this.radioFriends = radioFriends;
    this.radioFriendsExcept = radioFriendsExcept;
    this.radioGroup = radioGroup;
    this.radioPublic = radioPublic;
    this.txtLoginFb = txtLoginFb;
  }

  /**
   * Subclasses must store the value in mTheme for getTheme to return it.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params when it is non-null.
    return ViewDataBinding.<ActivityShareLocationBinding>inflateInternal(inflater, R.layout.activity_share_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityShareLocationBinding>inflateInternal(inflater, R.layout.activity_share_location, null, false, component);
  }

  public static ActivityShareLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_share_location.
    return (ActivityShareLocationBinding)bind(component, view, R.layout.activity_share_location);
  }
}
