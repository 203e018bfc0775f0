/*
 * Holds a reference to the single check box of the item_checkbox layout, plus a nullable Theme
 * that a concrete subclass applies. The static inflate methods create the views from
 * item_checkbox, and bind wraps a root inflated elsewhere. The overloads without a component fall
 * back to the default binding component.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ItemCheckboxBinding extends ViewDataBinding {
  /**
   * Null until a theme is set, and getTheme returns it as stored.
   */
  @Bindable
  protected Theme mTheme;

  public final CheckBox chbOption;

  protected ItemCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chbOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbOption = chbOption;
  }

  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller places the returned view
   * itself.
   */
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ItemCheckboxBinding>inflateInternal(inflater, R.layout.item_checkbox, null, false, bindingComponent);
  }

  /**
   * Root supplies the layout parameters and receives the view only when attachToRoot is true.
   */
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemCheckboxBinding>inflateInternal(inflater, R.layout.item_checkbox, root, attachToRoot, bindingComponent);
  }

  public static ItemCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast, so the view must come from item_checkbox.
   */
  @Deprecated
  public static ItemCheckboxBinding bind(@NonNull View view, Object bindingComponent) {
    return (ItemCheckboxBinding)bind(bindingComponent, view, R.layout.item_checkbox);
  }
}
