/*
 * Holds the four views of the list_item_ad_kms layout and a bindable theme. Static factories
 * either inflate that layout or bind an existing view, and each returns the result typed as this
 * class. The short overloads resolve the binding component through
 * DataBindingUtil.getDefaultComponent and forward to the deprecated overloads, which take the
 * component explicitly. setTheme is left abstract; ListItemAdKmsBindingImpl implements it by
 * storing the theme and scheduling a rebind.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemAdKmsBinding extends ViewDataBinding {

    public final android.widget.ImageView imgPhoto;
    public final android.widget.ImageView imgUser;
    public final android.widget.TextView txtActivityTitle;
    public final android.widget.TextView txtUser;
    /**
     * Read by getTheme and written by the subclass's setTheme. Null until a theme is set.
     */
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    protected ListItemAdKmsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgPhoto
        , android.widget.ImageView imgUser
        , android.widget.TextView txtActivityTitle
        , android.widget.TextView txtUser
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPhoto = imgPhoto;
        this.imgUser = imgUser;
        this.txtActivityTitle = txtActivityTitle;
        this.txtUser = txtUser;
    }
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        return mTheme;
    }
    @NonNull
    public static ListItemAdKmsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless a component was registered with
        // DataBindingUtil.setDefaultComponent, and null is passed on as it is.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemAdKmsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemAdKmsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemAdKmsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path names the same layout resource, so the returned binding always
        // matches list_item_ad_kms. When attachToRoot is true, the new view is added to root.
        return ViewDataBinding.<ListItemAdKmsBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_ad_kms, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemAdKmsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is not attached and the root's layout attributes
        // are not resolved against any parent.
        return ViewDataBinding.<ListItemAdKmsBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_ad_kms, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemAdKmsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, which must be the root of the list_item_ad_kms
        // layout. The cast assumes the library returns a binding for that layout.
        return (ListItemAdKmsBinding)bind(bindingComponent, view, com.rennetix.R.layout.list_item_ad_kms);
    }
}
