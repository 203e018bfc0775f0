/*
 * Declares the typed references for the activity_choose_friends layout: the friends RecyclerView,
 * a divider view, and the nested ToolbarBinding for the included toolbar, plus the Theme variable.
 * The static inflate and bind overloads lead to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_choose_friends. They use DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ActivityChooseFriendsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvFriends;
    /**
     * This is a child binding, not a view; the subclass forwards the theme, invalidation and
     * lifecycle owner to it.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * Holds the last theme set; it stays null until setTheme is called.
     */
    @Bindable
    protected Theme mTheme;
    @NonNull
    public final View viewDivider;

    /**
     * The subclass implementation also hands the theme to toolbar during the next binding pass.
     */
    public abstract void setTheme(Theme theme);

    protected ActivityChooseFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFriends, ToolbarBinding toolbar, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFriends = rvFriends;
        this.toolbar = toolbar;
        this.viewDivider = viewDivider;
    }

    public Theme getTheme() {
        return this.mTheme;
    }

    @NonNull
    public static ActivityChooseFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChooseFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityChooseFriendsBinding>inflateInternal(inflater, R.layout.activity_choose_friends, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityChooseFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Passes no parent, so the inflated root is returned detached.
        return ViewDataBinding.<ActivityChooseFriendsBinding>inflateInternal(inflater, R.layout.activity_choose_friends, null, false, _bindingComponent);
    }

    public static ActivityChooseFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChooseFriendsBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Expects a view that was inflated from activity_choose_friends.
        return (ActivityChooseFriendsBinding) bind(_bindingComponent, view, R.layout.activity_choose_friends);
    }
}
