/*
 * Exposes the about screen's RecyclerView and a nullable bindable Theme. The static inflate and
 * bind methods build instances on fragment_about, and the overloads without a component pass
 * DataBindingUtil's default one. setTheme is abstract, so a concrete binding decides how the
 * stored theme reaches the views.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_about: its views with ids and the bindable theme.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {

    /**
     * The single view published to callers, set once at construction.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAbout;
    /**
     * Null until setTheme stores a theme.
     */
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    /**
     * Stores the view exactly as the concrete binding supplies it.
     */
    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvAbout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAbout = rvAbout;
    }

    /**
     * Must be supplied by a concrete binding, which is responsible for storing the value.
     */
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        // Returns whatever is in mTheme, so null before any setTheme.
        return mTheme;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument inflate with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The root is returned without a parent, so the caller must attach it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAboutBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload here ends in this call with fragment_about.
        return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, com.rennetix.R.layout.fragment_about, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false, otherwise as above.
        return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, com.rennetix.R.layout.fragment_about, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentAboutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast narrows the general result of the base helper to this type.
        return (FragmentAboutBinding)bind(bindingComponent, view, com.rennetix.R.layout.fragment_about);
    }
}
