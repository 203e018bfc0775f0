/*
 * Gives typed, non-null handles to the twelve id-bearing views of the fragment_lce layout and to
 * one bindable Theme. Code gets an instance through inflate, for a new view tree, or through bind,
 * for a view already inflated from this layout. Both routes pass the layout id to ViewDataBinding
 * so the library can build the matching concrete binding. A theme passed to setTheme reaches the
 * views only through the subclass's implementation and the next binding pass.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class FragmentLceBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout linTabs;

  @NonNull
  public final RelativeLayout relLeaderboard;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView txtChallenges;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtEvents;

  @NonNull
  public final TextView txtIn;

  @NonNull
  public final TextView txtLeaderboard;

  @NonNull
  public final TextView txtPeriod;

  @NonNull
  public final TextView txtTopRiders;

  /**
   * Null until setTheme stores a value; getTheme returns it unchanged.
   */
  @Bindable
  protected Theme mTheme;

  /**
   * Positional parameters: the seven TextViews share one type, so swapping any two compiles
   * cleanly but binds each field to the wrong view.
   */
  protected FragmentLceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout linTabs, RelativeLayout relLeaderboard,
      RelativeLayout relRoot, RecyclerView rvItems, TextView txtChallenges, TextView txtCity,
      TextView txtEvents, TextView txtIn, TextView txtLeaderboard, TextView txtPeriod,
      TextView txtTopRiders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.linTabs = linTabs;
    this.relLeaderboard = relLeaderboard;
    this.relRoot = relRoot;
    this.rvItems = rvItems;
    this.txtChallenges = txtChallenges;
    this.txtCity = txtCity;
    this.txtEvents = txtEvents;
    this.txtIn = txtIn;
    this.txtLeaderboard = txtLeaderboard;
    this.txtPeriod = txtPeriod;
    this.txtTopRiders = txtTopRiders;
  }

  /**
   * In FragmentLceBindingImpl this stores the theme, raises dirty bit 0x1 and requests a rebind,
   * so colors change on the next pass, not during the call.
   */
  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  @NonNull
  public static FragmentLceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the no-parent overload, so the result is not attached to any
    // ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true and root is non-null, following
    // LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the no-root version below, both keyed by
    // fragment_lce.
    return ViewDataBinding.<FragmentLceBinding>inflateInternal(inflater, R.layout.fragment_lce, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the top view's layout params are not resolved against any
    // parent.
    return ViewDataBinding.<FragmentLceBinding>inflateInternal(inflater, R.layout.fragment_lce, null, false, component);
  }

  public static FragmentLceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks the binding up by the layout id; the cast holds only for views inflated
    // from fragment_lce.
    return (FragmentLceBinding)bind(component, view, R.layout.fragment_lce);
  }
}
