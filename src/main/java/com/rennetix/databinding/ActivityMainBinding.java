/*
 * Holds typed references to the views of activity_main that have ids, with the theme variable that
 * a concrete subclass applies in setTheme. The non-deprecated inflate and bind methods add
 * DataBindingUtil's default component and call the deprecated overloads, which inflate or bind
 * activity_main through ViewDataBinding.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_main: the pager, the navigation bar and its icons, with the theme that
 * picks the icons.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgFeed;
    @NonNull
    public final android.widget.ImageView imgFinish;
    @NonNull
    public final android.widget.ImageView imgLce;
    @NonNull
    public final android.widget.ImageView imgMainDisplay;
    @NonNull
    public final android.widget.ImageView imgMap;
    @NonNull
    public final android.widget.ImageView imgProfile;
    @NonNull
    public final android.widget.ImageView imgRecord;
    @NonNull
    public final android.widget.ImageView imgStop;
    @NonNull
    public final android.widget.RelativeLayout navigationBar;
    @NonNull
    public final android.widget.RelativeLayout relCenterDisplay;
    @NonNull
    public final android.widget.RelativeLayout relMainDisplay;
    /**
     * Typed as the app's MapViewPager, so callers reach its own methods without a cast.
     */
    @NonNull
    public final com.rennetix.map.MapViewPager viewPager;
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the view arguments must come in this
     * parameter order, because each is stored into the field of the same name.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgFeed
        , android.widget.ImageView imgFinish
        , android.widget.ImageView imgLce
        , android.widget.ImageView imgMainDisplay
        , android.widget.ImageView imgMap
        , android.widget.ImageView imgProfile
        , android.widget.ImageView imgRecord
        , android.widget.ImageView imgStop
        , android.widget.RelativeLayout navigationBar
        , android.widget.RelativeLayout relCenterDisplay
        , android.widget.RelativeLayout relMainDisplay
        , com.rennetix.map.MapViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFeed = imgFeed;
        this.imgFinish = imgFinish;
        this.imgLce = imgLce;
        this.imgMainDisplay = imgMainDisplay;
        this.imgMap = imgMap;
        this.imgProfile = imgProfile;
        this.imgRecord = imgRecord;
        this.imgStop = imgStop;
        this.navigationBar = navigationBar;
        this.relCenterDisplay = relCenterDisplay;
        this.relMainDisplay = relMainDisplay;
        this.viewPager = viewPager;
    }

    /**
     * Abstract so that the subclass records the new theme and schedules a rebind; null is
     * accepted.
     */
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        return mTheme;
    }

    /**
     * Inflates activity_main with the default binding component, adding it to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the root view gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that is already inflated from activity_main instead of inflating a new one.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Still the path the non-deprecated overloads reach; bindingComponent may be null.
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.rennetix.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.rennetix.R.layout.activity_main, null, false, bindingComponent);
    }
    /**
     * The static bind returns a ViewDataBinding, narrowed here to this type for activity_main.
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityMainBinding)bind(bindingComponent, view, com.rennetix.R.layout.activity_main);
    }
}
