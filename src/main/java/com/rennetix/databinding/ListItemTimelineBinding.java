/*
 * Wraps the list_item_timeline layout, exposing a bar view and the date and distance text views,
 * plus an optional Theme. Static inflate and bind methods build instances: the short forms add
 * DataBindingUtil.getDefaultComponent(), and the long forms pass R.layout.list_item_timeline to
 * ViewDataBinding.inflateInternal or bind and cast the result. Subclasses implement setTheme.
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

public abstract class ListItemTimelineBinding extends ViewDataBinding {
  @NonNull
  public final View bar;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDistance;

  /**
   * Stored theme, which stays null until setTheme runs.
   */
  @Bindable
  protected Theme mTheme;

  /**
   * Views are passed in already located; bar is a plain View and is not tied to a specific widget
   * type.
   */
  protected ListItemTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bar, TextView txtDate, TextView txtDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.txtDate = txtDate;
    this.txtDistance = txtDistance;
  }

  /**
   * The implementation decides which views react to the theme and must schedule a rebind.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static ListItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only serves as the parent for inflation and the row is not
    // added to it.
    return ViewDataBinding.<ListItemTimelineBinding>inflateInternal(inflater, R.layout.list_item_timeline, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all.
    return ViewDataBinding.<ListItemTimelineBinding>inflateInternal(inflater, R.layout.list_item_timeline, null, false, component);
  }

  public static ListItemTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTimelineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from list_item_timeline for the cast to succeed.
    return (ListItemTimelineBinding)bind(component, view, R.layout.list_item_timeline);
  }
}
