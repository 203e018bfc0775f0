/*
 * Gives typed, non-null handles to the thirty-one id-bearing views of the fragment_main_display
 * layout, together with a bindable Theme. The inflate overloads and bind give that layout id to
 * ViewDataBinding, which builds the concrete binding and fills these fields through the protected
 * constructor. Every field is final and set exactly once there, so a binding keeps the same view
 * references for its whole life. setTheme is left abstract; storing the theme and repainting on a
 * later binding pass is the subclass's job.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.widgets.AutoResizeTextView;

public abstract class FragmentMainDisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTemperatureError;

  /**
   * lblPosition0 to lblPosition6 and txtPosition0 to txtPosition6 form seven numbered pairs; code
   * that pairs them by index relies on each field getting the view with the same number.
   */
  @NonNull
  public final TextView lblPosition0;

  @NonNull
  public final TextView lblPosition1;

  @NonNull
  public final TextView lblPosition2;

  @NonNull
  public final TextView lblPosition3;

  @NonNull
  public final TextView lblPosition4;

  @NonNull
  public final TextView lblPosition5;

  @NonNull
  public final TextView lblPosition6;

  @NonNull
  public final TextView lblRenneTix;

  @NonNull
  public final LinearLayout mainActivityView;

  @NonNull
  public final RelativeLayout relBottomPanel;

  @NonNull
  public final RelativeLayout relElevation;

  @NonNull
  public final RelativeLayout relHeartRate;

  /**
   * Containers exist for positions 0, 1, 3, 4 and 6 only; a loop over all seven positions has no
   * relPosition field for 2 or 5 and must treat those indexes apart.
   */
  @NonNull
  public final RelativeLayout relPosition0;

  @NonNull
  public final RelativeLayout relPosition1;

  @NonNull
  public final RelativeLayout relPosition3;

  @NonNull
  public final RelativeLayout relPosition4;

  @NonNull
  public final RelativeLayout relPosition6;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final RelativeLayout relRenneTix;

  @NonNull
  public final SwitchCompat switchRenneTix;

  @NonNull
  public final TextView txtGpsSignal;

  /**
   * Typed as AutoResizeTextView, not TextView, so callers can use that class's own methods on
   * these seven views without a cast.
   */
  @NonNull
  public final AutoResizeTextView txtPosition0;

  @NonNull
  public final AutoResizeTextView txtPosition1;

  @NonNull
  public final AutoResizeTextView txtPosition2;

  @NonNull
  public final AutoResizeTextView txtPosition3;

  @NonNull
  public final AutoResizeTextView txtPosition4;

  @NonNull
  public final AutoResizeTextView txtPosition5;

  @NonNull
  public final AutoResizeTextView txtPosition6;

  /**
   * Held as plain View, so only View methods such as setVisibility or setBackground apply without
   * a cast.
   */
  @NonNull
  public final View viewOverlay;

  @NonNull
  public final View viewVerticalLine;

  /**
   * Null until setTheme stores a value; getTheme returns it as is.
   */
  @Bindable
  protected Theme mTheme;

  /**
   * All thirty-one views are matched by position: the many TextViews, RelativeLayouts and
   * AutoResizeTextViews share types, so swapping two of the same type still compiles but binds
   * fields to the wrong views.
   */
  protected FragmentMainDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTemperatureError, TextView lblPosition0, TextView lblPosition1,
      TextView lblPosition2, TextView lblPosition3, TextView lblPosition4, TextView lblPosition5,
      TextView lblPosition6, TextView lblRenneTix, LinearLayout mainActivityView,
      RelativeLayout relBottomPanel, RelativeLayout relElevation, RelativeLayout relHeartRate,
      RelativeLayout relPosition0, RelativeLayout relPosition1, RelativeLayout relPosition3,
      RelativeLayout relPosition4, RelativeLayout relPosition6, RelativeLayout relRoot,
      RelativeLayout relRenneTix, SwitchCompat switchRenneTix, TextView txtGpsSignal,
      AutoResizeTextView txtPosition0, AutoResizeTextView txtPosition1,
      AutoResizeTextView txtPosition2, AutoResizeTextView txtPosition3,
      AutoResizeTextView txtPosition4, AutoResizeTextView txtPosition5,
      AutoResizeTextView txtPosition6, View viewOverlay, View viewVerticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTemperatureError = imgTemperatureError;
    this.lblPosition0 = lblPosition0;
    this.lblPosition1 = lblPosition1;
    this.lblPosition2 = lblPosition2;
    this.lblPosition3 = lblPosition3;
    this.lblPosition4 = lblPosition4;
    this.lblPosition5 = lblPosition5;
    this.lblPosition6 = lblPosition6;
    this.lblRenneTix = lblRenneTix;
    this.mainActivityView = mainActivityView;
    this.relBottomPanel = relBottomPanel;
    this.relElevation = relElevation;
    this.relHeartRate = relHeartRate;
    this.relPosition0 = relPosition0;
    this.relPosition1 = relPosition1;
    this.relPosition3 = relPosition3;
    this.relPosition4 = relPosition4;
    this.relPosition6 = relPosition6;
    this.relRoot = relRoot;
    this.relRenneTix = relRenneTix;
    this.switchRenneTix = switchRenneTix;
    this.txtGpsSignal = txtGpsSignal;
    this.txtPosition0 = txtPosition0;
    this.txtPosition1 = txtPosition1;
    this.txtPosition2 = txtPosition2;
    this.txtPosition3 = txtPosition3;
    this.txtPosition4 = txtPosition4;
    this.txtPosition5 = txtPosition5;
    this.txtPosition6 = txtPosition6;
    this.viewOverlay = viewOverlay;
    this.viewVerticalLine = viewVerticalLine;
  }

  /**
   * A subclass decides whether the new theme is applied at once, on the next binding pass, or not
   * at all.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static FragmentMainDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater's rules apply: the view joins root only when attachToRoot is true and root is
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads end in inflateInternal with the fragment_main_display id; the
    // other overloads reach them by filling in the default component.
    return ViewDataBinding.<FragmentMainDisplayBinding>inflateInternal(inflater, R.layout.fragment_main_display, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the top view unattached, and its layout params are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentMainDisplayBinding>inflateInternal(inflater, R.layout.fragment_main_display, null, false, component);
  }

  public static FragmentMainDisplayBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id; the cast holds only for a view inflated
    // from fragment_main_display.
    return (FragmentMainDisplayBinding)bind(component, view, R.layout.fragment_main_display);
  }
}
