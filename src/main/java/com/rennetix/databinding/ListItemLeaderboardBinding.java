/*
 * Its three views with ids are stored as public final fields, and mTheme holds the theme the
 * subclass binds. The static inflate and bind methods return the binding for
 * list_item_leaderboard. Overloads without a component use DataBindingUtil's default.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for list_item_leaderboard: its views with ids and the bindable theme.
 */
public abstract class ListItemLeaderboardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgUser;
    @NonNull
    public final android.widget.TextView txtDistance;
    @NonNull
    public final android.widget.TextView txtUser;
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    /**
     * The views come in already cast, in the parameter order imgUser, txtDistance, txtUser, and
     * are only stored.
     */
    protected ListItemLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgUser
        , android.widget.TextView txtDistance
        , android.widget.TextView txtUser
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgUser = imgUser;
        this.txtDistance = txtDistance;
        this.txtUser = txtUser;
    }

    /**
     * The implementation records the theme and requests a rebind, so the line colour updates on
     * the next pass.
     */
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        // Null until setTheme has been called.
        return mTheme;
    }

    @NonNull
    public static ListItemLeaderboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root view is not added to root, which only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemLeaderboardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemLeaderboardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemLeaderboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates list_item_leaderboard by layout id and returns the binding made for its root.
        return ViewDataBinding.<ListItemLeaderboardBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_leaderboard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemLeaderboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemLeaderboardBinding>inflateInternal(inflater, com.rennetix.R.layout.list_item_leaderboard, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ListItemLeaderboardBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Returns the binding of view under the list_item_leaderboard layout id, cast to this
        // type.
        return (ListItemLeaderboardBinding)bind(bindingComponent, view, com.rennetix.R.layout.list_item_leaderboard);
    }
}
