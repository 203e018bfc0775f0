/*
 * Holds typed references to the views of the ride details layout, plus a nullable Theme that a
 * concrete subclass applies to them. Callers get an instance by inflating fragment_ride_details
 * through the static inflate methods, or by wrapping an already inflated root through bind. The
 * overloads that take no binding component fall back to the default one. After creation the caller
 * sets the theme through setTheme and can read it back through getTheme.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class FragmentRideDetailsBinding extends ViewDataBinding {
  /**
   * Marked bindable so that a new value can be announced as a property change. It stays null until
   * a theme is set, and getTheme returns it exactly as stored.
   */
  @Bindable
  protected Theme mTheme;

  public final ImageView imgDelete;

  public final ImageView imgExport;

  public final ImageView imgRoute;

  public final ImageView imgShare;

  public final ImageView imgSync;

  public final ImageView imgUser;

  public final LinearLayout linShare;

  public final RecyclerView rvData;

  public final TextView txtActivityTitle;

  public final TextView txtDate;

  public final TextView txtDistance;

  public final TextView txtUser;

  public final View viewDivider;

  /**
   * The view arguments arrive already resolved from the inflated hierarchy and are stored once.
   * Because the fields are final, a binding can never be pointed at a different set of views.
   */
  protected FragmentRideDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDelete, ImageView imgExport, ImageView imgRoute, ImageView imgShare,
      ImageView imgSync, ImageView imgUser, LinearLayout linShare, RecyclerView rvData,
      TextView txtActivityTitle, TextView txtDate, TextView txtDistance, TextView txtUser,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.imgExport = imgExport;
    this.imgRoute = imgRoute;
    this.imgShare = imgShare;
    this.imgSync = imgSync;
    this.imgUser = imgUser;
    this.linShare = linShare;
    this.rvData = rvData;
    this.txtActivityTitle = txtActivityTitle;
    this.txtDate = txtDate;
    this.txtDistance = txtDistance;
    this.txtUser = txtUser;
    this.viewDivider = viewDivider;
  }

  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  public static FragmentRideDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<FragmentRideDetailsBinding>inflateInternal(inflater, R.layout.fragment_ride_details, null, false, bindingComponent);
  }

  /**
   * Passes root and attachToRoot through unchanged. Root supplies the layout parameters and only
   * receives the view when attachToRoot is true.
   */
  public static FragmentRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<FragmentRideDetailsBinding>inflateInternal(inflater, R.layout.fragment_ride_details, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_ride_details instead of inflating a new one. The
   * result is cast to this type, so the view must come from that layout.
   */
  public static FragmentRideDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRideDetailsBinding bind(@NonNull View view,
      Object bindingComponent) {
    return (FragmentRideDetailsBinding)bind(bindingComponent, view, R.layout.fragment_ride_details);
  }
}
