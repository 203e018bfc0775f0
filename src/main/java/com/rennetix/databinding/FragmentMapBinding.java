/*
 * Declares the map fragment's binding: public final references to its views, filled once by the
 * subclass constructor, and a bindable theme field whose setter the subclass supplies. The static
 * inflate and bind methods either inflate fragment_map or attach to an existing view from it, and
 * each overload without a component argument forwards DataBindingUtil's default component to a
 * deprecated overload that does the work.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public abstract class FragmentMapBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnEnableLocation;
    @NonNull
    public final ImageView imgCenter;
    @NonNull
    public final SmoothProgressBar progressBar;
    @NonNull
    public final RelativeLayout relNoLocation;
    @NonNull
    public final RelativeLayout relRoot;
    @NonNull
    public final RelativeLayout relTopBar;
    @NonNull
    public final TextView txtDisabledLocation;
    @NonNull
    public final TextView txtMap;
    @NonNull
    public final View viewOverlay;
    /**
     * Holds the theme last passed to setTheme, null until one is set; protected so the subclass
     * can write it and read it during its rebind.
     */
    @Bindable
    protected Theme mTheme;

    /**
     * Only assigns the view references; the subclass passes them in from its slot array, so a
     * wrong order there would put a view in the wrong field.
     */
    protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnEnableLocation
        , ImageView imgCenter
        , SmoothProgressBar progressBar
        , RelativeLayout relNoLocation
        , RelativeLayout relRoot
        , RelativeLayout relTopBar
        , TextView txtDisabledLocation
        , TextView txtMap
        , View viewOverlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnableLocation = btnEnableLocation;
        this.imgCenter = imgCenter;
        this.progressBar = progressBar;
        this.relNoLocation = relNoLocation;
        this.relRoot = relRoot;
        this.relTopBar = relTopBar;
        this.txtDisabledLocation = txtDisabledLocation;
        this.txtMap = txtMap;
        this.viewOverlay = viewOverlay;
    }

    /**
     * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
     */
    public abstract void setTheme(@Nullable Theme Theme);

    @Nullable
    public Theme getTheme() {
        return mTheme;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_map into root when attachToRoot is true; the component may be null.
        return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from fragment_map; the cast assumes that layout.
        return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
    }
}
