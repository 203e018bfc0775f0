/*
 * Holds the two views of the list_item_bike_management layout, a check box and a text view,
 * together with a bindable theme. The static inflate and bind factories all target
 * list_item_bike_management. The short forms fetch the default binding component and forward it to
 * the deprecated forms, which pass it on to the library. setTheme is abstract; in
 * ListItemBikeManagementBindingImpl it only stores the value.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBikeManagementBinding extends ViewDataBinding {

    /**
     * Exposed for callers to read and change the checked state; no binding expression writes to
     * it.
     */
    public final android.widget.CheckBox chbBike;
    public final android.widget.TextView txtBike;
    /**
     * Returned by getTheme. It remains null until setTheme is called.
     */
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    protected ListItemBikeManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox chbBike
        , android.widget.TextView txtBike
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chbBike = chbBike;
        this.txtBike = txtBike;
    }
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        return mTheme;
    }
    @NonNull
    public static ListItemBikeManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was registered with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemBikeManagementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemBikeManagementBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemBikeManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root is used
        // only for layout parameters.
        return ViewDataBinding.<ListItemBikeManagementBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_bike_management, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemBikeManagementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view comes back unattached and without parent-resolved
        // layout attributes.
        return ViewDataBinding.<ListItemBikeManagementBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_bike_management, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemBikeManagementBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Expects the root view of a list_item_bike_management layout; the cast relies on the
        // library returning a binding for that layout.
        return (ListItemBikeManagementBinding)bind(bindingComponent, view, com.rennetix.R.layout.list_item_bike_management);
    }
}
