/*
 * Holds references to the achievements list and its text view, plus a nullable Theme that a
 * concrete subclass applies. The static inflate methods create the layout_achievements views, and
 * bind wraps a root that was inflated elsewhere. The overloads without a binding component use the
 * default one. Once created, the caller sets the theme through setTheme and can read the stored
 * value through getTheme.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class LayoutAchievementsBinding extends ViewDataBinding {
  /**
   * Null until set. It is declared bindable so that a change can be announced to observers of this
   * binding.
   */
  @Bindable
  protected Theme mTheme;

  public final RecyclerView rvAchievements;

  public final TextView txtAchievements;

  /**
   * Both views come already resolved from the inflated hierarchy and are kept in final fields.
   */
  protected LayoutAchievementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAchievements, TextView txtAchievements) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAchievements = rvAchievements;
    this.txtAchievements = txtAchievements;
  }

  public abstract void setTheme(@Nullable Theme theme);

  @Nullable
  public Theme getTheme() {
    return mTheme;
  }

  /**
   * Inflates unattached, so the caller must add the returned root to a container.
   */
  public static LayoutAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<LayoutAchievementsBinding>inflateInternal(inflater, R.layout.layout_achievements, null, false, bindingComponent);
  }

  /**
   * Root supplies the layout parameters and receives the view only when attachToRoot is true.
   */
  public static LayoutAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<LayoutAchievementsBinding>inflateInternal(inflater, R.layout.layout_achievements, root, attachToRoot, bindingComponent);
  }

  public static LayoutAchievementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind for layout_achievements, so the view must be the root of
   * that layout.
   */
  @Deprecated
  public static LayoutAchievementsBinding bind(@NonNull View view,
      Object bindingComponent) {
    return (LayoutAchievementsBinding)bind(bindingComponent, view, R.layout.layout_achievements);
  }
}
