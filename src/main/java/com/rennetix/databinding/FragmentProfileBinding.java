/*
 * Declares the profile fragment's binding: final references to its top bar, buttons, scroll view,
 * four custom layouts and overlay views, plus a bindable theme whose setter the subclass
 * implements. The static methods inflate fragment_profile or bind an existing view from it, and
 * each overload without a component argument forwards DataBindingUtil's default component to a
 * deprecated overload that does the work.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.profile.widgets.AchievementsLayout;
import com.rennetix.profile.widgets.BikesLayout;
import com.rennetix.profile.widgets.StatisticsLayout;
import com.rennetix.profile.widgets.UserDataLayout;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final AchievementsLayout achievementsLayout;
    @NonNull
    public final BikesLayout bikesLayout;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnSettings;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout linRoot;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RelativeLayout relOverlay;
    @NonNull
    public final RelativeLayout relRoot;
    @NonNull
    public final RelativeLayout relTopBar;
    @NonNull
    public final StatisticsLayout statisticsLayout;
    @NonNull
    public final NestedScrollView svContents;
    @NonNull
    public final TextView txtProfile;
    @NonNull
    public final UserDataLayout userDataLayout;
    @NonNull
    public final View viewBottomSpacing;
    /**
     * Theme last given to setTheme, null until then; the subclass reads it when it recolours the
     * views.
     */
    @Bindable
    protected Theme mTheme;

    /**
     * Assigns each argument to the field of the same name; the argument order must match the
     * subclass's casts, or views land in the wrong fields.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AchievementsLayout achievementsLayout
        , BikesLayout bikesLayout
        , ImageView btnBack
        , ImageView btnSettings
        , View divider
        , LinearLayout linRoot
        , ProgressBar pbLoading
        , RelativeLayout relOverlay
        , RelativeLayout relRoot
        , RelativeLayout relTopBar
        , StatisticsLayout statisticsLayout
        , NestedScrollView svContents
        , TextView txtProfile
        , UserDataLayout userDataLayout
        , View viewBottomSpacing
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.achievementsLayout = achievementsLayout;
        this.bikesLayout = bikesLayout;
        this.btnBack = btnBack;
        this.btnSettings = btnSettings;
        this.divider = divider;
        this.linRoot = linRoot;
        this.pbLoading = pbLoading;
        this.relOverlay = relOverlay;
        this.relRoot = relRoot;
        this.relTopBar = relTopBar;
        this.statisticsLayout = statisticsLayout;
        this.svContents = svContents;
        this.txtProfile = txtProfile;
        this.userDataLayout = userDataLayout;
        this.viewBottomSpacing = viewBottomSpacing;
    }

    /**
     * Implemented by the subclass, which also flags the binding dirty and schedules a rebind.
     */
    public abstract void setTheme(@Nullable Theme Theme);

    @Nullable
    public Theme getTheme() {
        return mTheme;
    }

    /**
     * Forwards to the four-argument overload with the default component.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attachment, using the default component.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to an existing view from fragment_profile using the default component.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_profile into root when attachToRoot is true; the component may be
        // null.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the caller must attach the returned root view.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view must come from fragment_profile.
        return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}
