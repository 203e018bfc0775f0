/*
 * Describes the challenge list item: nine views from the list_item_challenge layout, namely two
 * images, the root RelativeLayout and six text views, plus a bindable theme. The views are handed
 * to the constructor, which stores them in final public fields, so callers read and change them
 * directly. Instances come from the static inflate or bind factories, which all name
 * list_item_challenge and use the default binding component unless one is given. setTheme is
 * abstract, so only a subclass decides whether a theme change updates any view.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemChallengeBinding extends ViewDataBinding {

    /**
     * Each of these views is fixed at construction and cannot be swapped for another view later.
     */
    public final android.widget.ImageView imgBike;
    public final android.widget.ImageView imgChallenge;
    public final android.widget.RelativeLayout relRoot;
    public final android.widget.TextView txtDescription;
    public final android.widget.TextView txtDistance;
    public final android.widget.TextView txtJoin;
    public final android.widget.TextView txtTime;
    public final android.widget.TextView txtTitle;
    public final android.widget.TextView txtType;
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    protected ListItemChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBike
        , android.widget.ImageView imgChallenge
        , android.widget.RelativeLayout relRoot
        , android.widget.TextView txtDescription
        , android.widget.TextView txtDistance
        , android.widget.TextView txtJoin
        , android.widget.TextView txtTime
        , android.widget.TextView txtTitle
        , android.widget.TextView txtType
        ) {
        // The local field count is passed straight to the base class, which sizes its observer
        // registrations from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBike = imgBike;
        this.imgChallenge = imgChallenge;
        this.relRoot = relRoot;
        this.txtDescription = txtDescription;
        this.txtDistance = txtDistance;
        this.txtJoin = txtJoin;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
        this.txtType = txtType;
    }
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        return mTheme;
    }
    @NonNull
    public static ListItemChallengeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The short overloads pass DataBindingUtil.getDefaultComponent, which is null unless a
        // default component was registered.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemChallengeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemChallengeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemChallengeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates list_item_challenge. When attachToRoot is true, the view is added to root; when
        // it is false, root only supplies layout parameters.
        return ViewDataBinding.<ListItemChallengeBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_challenge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemChallengeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent, so the view is returned detached and its root layout attributes are
        // not resolved against a parent.
        return ViewDataBinding.<ListItemChallengeBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_challenge, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemChallengeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, which should be the root of list_item_challenge.
        // The cast assumes the library returns a binding for that layout.
        return (ListItemChallengeBinding)bind(bindingComponent, view, com.rennetix.R.layout.list_item_challenge);
    }
}
