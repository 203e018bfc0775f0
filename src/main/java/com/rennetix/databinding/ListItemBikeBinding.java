/*
 * Holds the three views of the list_item_bike layout and two bindable variables: a BikeViewModel
 * and a Theme. Callers get an instance through the static inflate or bind factories, which all
 * name list_item_bike and fill in the default binding component when none is given. Both setters
 * are abstract. ListItemBikeBindingImpl implements them by storing the value, raising a dirty flag
 * and requesting a rebind, so the views change only when the bindings next run.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBikeBinding extends ViewDataBinding {

    /**
     * The root RelativeLayout of the item, exposed to callers as a field in its own right.
     */
    public final android.widget.RelativeLayout relRoot;
    public final android.widget.TextView txtDistance;
    public final android.widget.TextView txtName;
    /**
     * Source for the text and the distance color in the subclass. Null until setBike is called.
     */
    @Bindable
    protected com.rennetix.profile.viewmodels.BikeViewModel mBike;
    /**
     * Supplies the name's text color in the subclass. Null until setTheme is called.
     */
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    protected ListItemBikeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout relRoot
        , android.widget.TextView txtDistance
        , android.widget.TextView txtName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relRoot = relRoot;
        this.txtDistance = txtDistance;
        this.txtName = txtName;
    }
    public abstract void setBike(@Nullable com.rennetix.profile.viewmodels.BikeViewModel Bike);
    @Nullable
    public com.rennetix.profile.viewmodels.BikeViewModel getBike() {
        return mBike;
    }
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        return mTheme;
    }
    @NonNull
    public static ListItemBikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The component comes from DataBindingUtil.getDefaultComponent, which is null unless one
        // was registered.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemBikeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemBikeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemBikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate overloads end up in inflateInternal with the list_item_bike layout id, so
        // the layout cannot differ between the overloads.
        return ViewDataBinding.<ListItemBikeBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_bike, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemBikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the new view is returned detached, and the
        // root's layout attributes are not resolved against a parent.
        return ViewDataBinding.<ListItemBikeBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_bike, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemBikeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view passed in should be the root of a list_item_bike layout; the cast assumes a
        // binding for that layout comes back.
        return (ListItemBikeBinding)bind(bindingComponent, view, com.rennetix.R.layout.list_item_bike);
    }
}
