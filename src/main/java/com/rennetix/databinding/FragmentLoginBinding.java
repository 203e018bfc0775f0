/*
 * Holds a theme field with an abstract setter, plus static factories that inflate or bind
 * fragment_login and return this type. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_login; the layout holds no views of its own, only the theme variable.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    /**
     * No view references are taken, so only the base class state is set up.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        // Null until a theme has been set.
        return mTheme;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_login by layout id and returns the binding created for its root.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, com.rennetix.R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, com.rennetix.R.layout.fragment_login, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns the binding of view looked up under fragment_login, cast to this type.
        return (FragmentLoginBinding)bind(bindingComponent, view, com.rennetix.R.layout.fragment_login);
    }
}
