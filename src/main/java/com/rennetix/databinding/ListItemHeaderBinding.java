/*
 * The three views with ids become public final fields set once by the constructor, and mTheme
 * holds the theme applied by the subclass. The static inflate and bind methods return the binding
 * for list_item_header. Overloads without a component use DataBindingUtil's default.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for list_item_header: its views with ids and the bindable theme.
 */
public abstract class ListItemHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgLocker;
    @NonNull
    public final android.widget.TextView txtEdit;
    @NonNull
    public final android.widget.TextView txtTitle;
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    /**
     * References arrive already found and cast, so the constructor only stores them.
     */
    protected ListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgLocker
        , android.widget.TextView txtEdit
        , android.widget.TextView txtTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLocker = imgLocker;
        this.txtEdit = txtEdit;
        this.txtTitle = txtTitle;
    }

    /**
     * The implementation stores the theme and schedules a rebind, so the title colour changes on
     * the next bind pass.
     */
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        return mTheme;
    }

    @NonNull
    public static ListItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root; with false, root is used
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates list_item_header by layout id and returns the binding made for its root.
        return ViewDataBinding.<ListItemHeaderBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemHeaderBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_header, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemHeaderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up the binding of view under the list_item_header layout id and casts it to this
        // type.
        return (ListItemHeaderBinding)bind(bindingComponent, view, com.rennetix.R.layout.list_item_header);
    }
}
