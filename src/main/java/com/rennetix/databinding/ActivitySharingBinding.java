/*
 * Declares the views and the theme variable of the sharing screen layout, along with the factory
 * methods that inflate or bind it. The public final fields hold the views that a concrete binding
 * passes to the constructor, and toolbar holds the included toolbar's own binding. mTheme is
 * stored here but changed only through the abstract setTheme, where the implementation marks views
 * for update. The inflate and bind overloads that take no component add DataBindingUtil's default
 * component and forward to the deprecated ones, which hand the activity_sharing layout id to the
 * base class.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.widgets.SquareHImageView;
import com.rennetix.widgets.StickerView;

public abstract class ActivitySharingBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final SquareHImageView imgOverlay;

  @NonNull
  public final SquareHImageView imgPhoto;

  @NonNull
  public final ImageView imgPickPhoto;

  @NonNull
  public final ImageView imgShowRoute;

  @NonNull
  public final StickerView imgSticker;

  @NonNull
  public final LinearLayout linTabs;

  @NonNull
  public final RelativeLayout relOverlay;

  @NonNull
  public final RelativeLayout relPhoto;

  @NonNull
  public final RelativeLayout relSpinnerOverlay;

  @NonNull
  public final RecyclerView rvStickers;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtDataOverlay;

  @NonNull
  public final TextView txtStickers;

  @Bindable
  protected Theme mTheme;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks, and each
   * view argument is stored as given.
   */
  protected ActivitySharingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView imgLogo, SquareHImageView imgOverlay, SquareHImageView imgPhoto,
      ImageView imgPickPhoto, ImageView imgShowRoute, StickerView imgSticker, LinearLayout linTabs,
      RelativeLayout relOverlay, RelativeLayout relPhoto, RelativeLayout relSpinnerOverlay,
      RecyclerView rvStickers, ToolbarBinding toolbar, TextView txtDataOverlay,
      TextView txtStickers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imgLogo = imgLogo;
    this.imgOverlay = imgOverlay;
    this.imgPhoto = imgPhoto;
    this.imgPickPhoto = imgPickPhoto;
    this.imgShowRoute = imgShowRoute;
    this.imgSticker = imgSticker;
    this.linTabs = linTabs;
    this.relOverlay = relOverlay;
    this.relPhoto = relPhoto;
    this.relSpinnerOverlay = relSpinnerOverlay;
    this.rvStickers = rvStickers;
    this.toolbar = toolbar;
    this.txtDataOverlay = txtDataOverlay;
    this.txtStickers = txtStickers;
  }

  /**
   * The implementation stores the theme and schedules a rebind; this class only reads it back
   * through getTheme.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static ActivitySharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySharingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root, and the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here, keyed by the activity_sharing layout id.
    return ViewDataBinding.<ActivitySharingBinding>inflateInternal(inflater, R.layout.activity_sharing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySharingBinding>inflateInternal(inflater, R.layout.activity_sharing, null, false, component);
  }

  public static ActivitySharingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySharingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type to match the activity_sharing layout id passed in.
    return (ActivitySharingBinding)bind(component, view, R.layout.activity_sharing);
  }
}
