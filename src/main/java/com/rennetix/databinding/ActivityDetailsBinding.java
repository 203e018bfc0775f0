/*
 * Declares the typed references for the activity_details layout, plus the Theme variable. These
 * are the root RelativeLayout, a divider, a scroll view, a ViewPager with its PagerIndicator, a
 * loading ProgressBar, a fragment wrapper and the nested ToolbarBinding. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_details, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The concrete subclass
 * implements setTheme and applies the theme to the divider, the root and the toolbar.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.widgets.PagerIndicator;

public abstract class ActivityDetailsBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    /**
     * This is the layout's root view; the subclass colors its background from the theme.
     */
    @NonNull
    public final RelativeLayout linRoot;
    @NonNull
    public final PagerIndicator pagerIndicator;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RelativeLayout relFragmentWrapper;
    @NonNull
    public final ScrollView svContents;
    /**
     * Null until setTheme is called; getTheme returns it as stored.
     */
    @Bindable
    protected Theme mTheme;
    @NonNull
    public final ViewPager viewPager;
    /**
     * This is the binding of the included toolbar, not a view; the subclass forwards the theme and
     * lifecycle owner to it.
     */
    @NonNull
    public final ToolbarBinding viewToolbar;

    public abstract void setTheme(Theme theme);

    /**
     * The parameter order here differs from the order of the subclass's bindings array, so each
     * argument must be cast from its matching slot.
     */
    protected ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, RelativeLayout linRoot, PagerIndicator pagerIndicator, ProgressBar pbLoading, RelativeLayout relFragmentWrapper, ScrollView svContents, ViewPager viewPager, ToolbarBinding viewToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.linRoot = linRoot;
        this.pagerIndicator = pagerIndicator;
        this.pbLoading = pbLoading;
        this.relFragmentWrapper = relFragmentWrapper;
        this.svContents = svContents;
        this.viewPager = viewPager;
        this.viewToolbar = viewToolbar;
    }

    public Theme getTheme() {
        return this.mTheme;
    }

    @NonNull
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Passes no parent, so the inflated root is returned detached.
        return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, null, false, _bindingComponent);
    }

    public static ActivityDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDetailsBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Expects a view that was inflated from activity_details.
        return (ActivityDetailsBinding) bind(_bindingComponent, view, R.layout.activity_details);
    }
}
