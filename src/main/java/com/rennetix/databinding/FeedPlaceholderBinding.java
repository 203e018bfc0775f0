/*
 * A binding handle for the feed placeholder layout that exposes no views to callers, only a
 * nullable bindable Theme. The static inflate and bind methods build or attach instances, using
 * DataBindingUtil's default component when none is given, and all of them use feed_placeholder.
 * Styling happens only in the concrete binding once setTheme has been called.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for feed_placeholder; it exposes no views, only the bindable theme.
 */
public abstract class FeedPlaceholderBinding extends ViewDataBinding {

    /**
     * Stays null until setTheme runs; the concrete binding then uses 0 for every themed value.
     */
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    /**
     * Takes no view arguments because nothing in this layout is published as a field.
     */
    protected FeedPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the concrete binding, which stores the value and marks it for rebinding.
     */
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        // The value last set, or null.
        return mTheme;
    }

    @NonNull
    public static FeedPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeedPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller attaches the root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeedPlaceholderBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate overloads end at this call with feed_placeholder.
        return ViewDataBinding.<FeedPlaceholderBinding>inflateInternal(inflater, com.rennetix.R.layout.feed_placeholder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FeedPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A fixed null parent and attachToRoot false.
        return ViewDataBinding.<FeedPlaceholderBinding>inflateInternal(inflater, com.rennetix.R.layout.feed_placeholder, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FeedPlaceholderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Narrows the general result of the base helper.
        return (FeedPlaceholderBinding)bind(bindingComponent, view, com.rennetix.R.layout.feed_placeholder);
    }
}
