/*
 * Declares the typed binding for the list_item_ad layout, holding its logo image, three texts and
 * a theme variable. A subclass provides setTheme and the binding itself. The static inflate and
 * bind methods wrap ViewDataBinding calls with this layout's id. The overloads without a component
 * fall back to DataBindingUtil's default component.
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
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ListItemAdBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Theme mTheme;

  /**
   * Stores the resolved views. The base constructor gets the root and the count of observed
   * fields.
   */
  protected ListItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView imgLogo, TextView txtButton, TextView txtText, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.txtButton = txtButton;
    this.txtText = txtText;
    this.txtTitle = txtTitle;
  }

  public abstract void setTheme(@Nullable Theme Theme);

  /**
   * Stays null until the subclass stores a theme.
   */
  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtButton;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  @Deprecated
  public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching the result.
    return ViewDataBinding.<ListItemAdBinding>inflateInternal(inflater, R.layout.list_item_ad, null, false, bindingComponent);
  }

  @NonNull
  public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. The binding is returned in
   * both cases.
   */
  @NonNull
  public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemAdBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_ad, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an already inflated view of this layout. The overload below uses the default component.
   */
  @NonNull
  @Deprecated
  public static ListItemAdBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ListItemAdBinding)bind(bindingComponent, view, com.rennetix.R.layout.list_item_ad);
  }

  @NonNull
  public static ListItemAdBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
