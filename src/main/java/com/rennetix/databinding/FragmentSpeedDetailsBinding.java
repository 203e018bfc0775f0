/*
 * Holds typed references to the speed details layout's two line charts, its title and
 * not-available containers, a list and two text views, plus a nullable Theme that a concrete
 * subclass applies. Instances come from the static inflate methods, which inflate
 * fragment_speed_details, or from bind, which wraps a root inflated elsewhere. The overloads that
 * take no binding component use the default one. Callers then set the theme through setTheme.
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

public abstract class FragmentSpeedDetailsBinding extends ViewDataBinding {
  /**
   * Null until a theme is set, and getTheme returns it as stored. It is marked bindable so that a
   * change can be announced to observers.
   */
  @Bindable
  protected Theme mTheme;

  public final LineChart lineChart;

  public final LineChart lineChart2;

  public final RelativeLayout relDetailsNotAvailable;

  public final RelativeLayout relTitle;

  public final RecyclerView rvData;

  public final TextView txtDetailsNotAvailable;

  public final TextView txtLabel;

  /**
   * Stores the views already resolved from the inflated hierarchy, once and in final fields. The
   * two charts use the charting library's LineChart type.
   */
  protected FragmentSpeedDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineChart lineChart, LineChart lineChart2,
      RelativeLayout relDetailsNotAvailable, RelativeLayout relTitle, RecyclerView rvData,
      TextView txtDetailsNotAvailable, TextView txtLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.lineChart2 = lineChart2;
    this.relDetailsNotAvailable = relDetailsNotAvailable;
    this.relTitle = relTitle;
    this.rvData = rvData;
    this.txtDetailsNotAvailable = txtDetailsNotAvailable;
    this.txtLabel = txtLabel;
  }

  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  /**
   * Inflates detached from any parent, so the returned root has no container layout parameters
   * until the caller adds it somewhere.
   */
  public static FragmentSpeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<FragmentSpeedDetailsBinding>inflateInternal(inflater, R.layout.fragment_speed_details, null, false, bindingComponent);
  }

  /**
   * Root supplies the layout parameters and receives the view only when attachToRoot is true.
   */
  public static FragmentSpeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<FragmentSpeedDetailsBinding>inflateInternal(inflater, R.layout.fragment_speed_details, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view already inflated from fragment_speed_details. The result is cast, so the view must
   * come from that layout.
   */
  public static FragmentSpeedDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedDetailsBinding bind(@NonNull View view,
      Object bindingComponent) {
    return (FragmentSpeedDetailsBinding)bind(bindingComponent, view, R.layout.fragment_speed_details);
  }
}
