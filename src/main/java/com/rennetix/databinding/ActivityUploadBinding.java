/*
 * Declares the views and the theme variable of the upload screen layout, plus the methods that
 * inflate activity_upload or bind an existing view to it. A concrete binding locates each view and
 * passes it to the constructor, which stores it in a public final field for the screen's code to
 * use directly. The theme is read back through getTheme but changed only through the abstract
 * setTheme, where the implementation marks views for update. The inflate and bind methods that
 * take no component add DataBindingUtil's default component and forward to the deprecated
 * overloads that accept one.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ActivityUploadBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final RelativeLayout btnUpload;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RelativeLayout relBike;

  @NonNull
  public final RelativeLayout relFocus;

  @NonNull
  public final RelativeLayout relMap;

  @NonNull
  public final RelativeLayout relTopBar;

  @NonNull
  public final RelativeLayout relUpload;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwitchCompat switchStrava;

  @NonNull
  public final TextView txtBike;

  @NonNull
  public final TextView txtBikeLabel;

  @NonNull
  public final TextView txtSyncStrava;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUpload;

  @Bindable
  protected Theme mTheme;

  /**
   * Views arrive in the same order as the fields; swapping two arguments of the same type would
   * still compile and store the wrong view in a field.
   */
  protected ActivityUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnDelete, RelativeLayout btnUpload, View divider,
      EditText etTitle, RelativeLayout relBike, RelativeLayout relFocus, RelativeLayout relMap,
      RelativeLayout relTopBar, RelativeLayout relUpload, RecyclerView rvData,
      SwitchCompat switchStrava, TextView txtBike, TextView txtBikeLabel, TextView txtSyncStrava,
      TextView txtTitle, TextView txtUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnUpload = btnUpload;
    this.divider = divider;
    this.etTitle = etTitle;
    this.relBike = relBike;
    this.relFocus = relFocus;
    this.relMap = relMap;
    this.relTopBar = relTopBar;
    this.relUpload = relUpload;
    this.rvData = rvData;
    this.switchStrava = switchStrava;
    this.txtBike = txtBike;
    this.txtBikeLabel = txtBikeLabel;
    this.txtSyncStrava = txtSyncStrava;
    this.txtTitle = txtTitle;
    this.txtUpload = txtUpload;
  }

  /**
   * The implementation stores the theme and schedules a rebind; this class only reads it back.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and no attachment, so the root view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root, and the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here, keyed by the activity_upload layout id.
    return ViewDataBinding.<ActivityUploadBinding>inflateInternal(inflater, R.layout.activity_upload, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadBinding>inflateInternal(inflater, R.layout.activity_upload, null, false, component);
  }

  public static ActivityUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type to match the activity_upload layout id passed in.
    return (ActivityUploadBinding)bind(component, view, R.layout.activity_upload);
  }
}
