/*
 * Gives typed, non-null handles to the views of the fragment_elevation_details layout, plus one
 * bindable Theme value. The static inflate and bind methods pass that layout id to the data
 * binding library's ViewDataBinding helpers, which build the concrete subclass. Callers then read
 * the public view fields and call setTheme, which subclasses must implement to store the theme and
 * schedule a rebind. The overloads without a component argument fill in DataBindingUtil's default
 * component, so they end in the same library calls as the deprecated component-taking versions.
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
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class FragmentElevationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout relDetailsNotAvailable;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView txtDetailsNotAvailable;

  @NonNull
  public final TextView txtLabel;

  @Bindable
  protected Theme mTheme;

  /**
   * Views are matched by position only: the two RelativeLayouts and the two TextViews can be
   * swapped without a compile error, so a caller must keep this exact order or the fields will
   * point at the wrong views.
   */
  protected FragmentElevationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart lineChart, RelativeLayout relDetailsNotAvailable, RelativeLayout relTitle,
      RecyclerView rvData, TextView txtDetailsNotAvailable, TextView txtLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.relDetailsNotAvailable = relDetailsNotAvailable;
    this.relTitle = relTitle;
    this.rvData = rvData;
    this.txtDetailsNotAvailable = txtDetailsNotAvailable;
    this.txtLabel = txtLabel;
  }

  /**
   * FragmentElevationDetailsBindingImpl implements this by storing the theme, raising its dirty
   * bit and requesting a rebind, so views change on the next binding pass rather than at once.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static FragmentElevationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, as the component overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentElevationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root, following
    // LayoutInflater's rules; with root null the layout params of the top view are not resolved
    // against a parent.
    return ViewDataBinding.<FragmentElevationDetailsBinding>inflateInternal(inflater, R.layout.fragment_elevation_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentElevationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentElevationDetailsBinding>inflateInternal(inflater, R.layout.fragment_elevation_details, null, false, component);
  }

  public static FragmentElevationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElevationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_elevation_details; the library resolves
    // the binding class from that layout id.
    return (FragmentElevationDetailsBinding)bind(component, view, R.layout.fragment_elevation_details);
  }
}
