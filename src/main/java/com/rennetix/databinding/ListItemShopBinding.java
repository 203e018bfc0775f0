/*
 * Gives typed access to the list_item_shop row: the show-code button, the shop image, the discount
 * text and a theme that may be null. Every static factory ends in ViewDataBinding with the
 * list_item_shop layout id. The subclass turns a theme passed to setTheme into the discount's text
 * colour.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for list_item_shop: its views with ids and the bindable theme.
 */
public abstract class ListItemShopBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnShowCode;
    @NonNull
    public final android.widget.ImageView imgShop;
    @NonNull
    public final android.widget.TextView txtDiscount;
    /**
     * The subclass's setTheme sets this field. It is null until then, and getTheme returns it as
     * it is.
     */
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    protected ListItemShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnShowCode
        , android.widget.ImageView imgShop
        , android.widget.TextView txtDiscount
        ) {
        // The subclass passes 0 local fields, so the base class watches no observable fields for
        // this row.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShowCode = btnShowCode;
        this.imgShop = imgShop;
        this.txtDiscount = txtDiscount;
    }

    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        return mTheme;
    }

    @NonNull
    public static ListItemShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. With attachToRoot true, the row is added
        // to root at once.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemShopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach, which leaves the caller to add the root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemShopBinding bind(@NonNull android.view.View view) {
        // The view must be the root of a list_item_shop layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemShopBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemShopBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_shop, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemShopBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast depends on the layout id, because the base bind builds the binding class
        // registered for list_item_shop.
        return (ListItemShopBinding)bind(bindingComponent, view, com.rennetix.R.layout.list_item_shop);
    }
}
