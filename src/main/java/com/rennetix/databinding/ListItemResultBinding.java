/*
 * Gives typed access to the list_item_result row, which has two text views and a theme that may be
 * null. Every static inflate and bind method ends in ViewDataBinding, which builds the concrete
 * binding for that layout id. The caller then hands the binding a theme through setTheme, and the
 * subclass turns that theme into text colours.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for list_item_result: its views with ids and the bindable theme.
 */
public abstract class ListItemResultBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView txtLabel;
    @NonNull
    public final android.widget.TextView txtValue;
    /**
     * Only the subclass's setTheme writes this field. getTheme reads it back and returns null
     * until a theme has been set.
     */
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    protected ListItemResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView txtLabel
        , android.widget.TextView txtValue
        ) {
        // The local field count tells the base class how many observable fields it may watch, and
        // the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.txtLabel = txtLabel;
        this.txtValue = txtValue;
    }

    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        return mTheme;
    }

    @NonNull
    public static ListItemResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component and lets the four-argument overload do the
        // work.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemResultBinding bind(@NonNull android.view.View view) {
        // The view must be the root of a list_item_result layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemResultBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemResultBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_result, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemResultBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ListItemResultBinding)bind(bindingComponent, view, com.rennetix.R.layout.list_item_result);
    }
}
