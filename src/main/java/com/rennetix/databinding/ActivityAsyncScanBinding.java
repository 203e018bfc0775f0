/*
 * Declares the typed view references and the Theme variable for the activity_async_scan layout,
 * plus static entry points that either inflate that layout or attach to a view already inflated
 * from it. The inflate overloads that take no binding component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with R.layout.activity_async_scan, and the bind overloads go
 * through ViewDataBinding.bind in the same way. The concrete subclass supplies setTheme and the
 * logic that applies mTheme to the views.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public abstract class ActivityAsyncScanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ListView listViewAlreadyConnectedDevices;
    @NonNull
    public final ListView listViewFoundDevices;
    /**
     * Holds the last Theme passed to setTheme and is null until then; getTheme returns it, and the
     * subclass reads it when bindings run.
     */
    @Bindable
    protected Theme mTheme;
    @NonNull
    public final TextView textViewAlreadyConnectedTitle;
    @NonNull
    public final TextView textViewFoundDeviceTitle;
    @NonNull
    public final TextView txtDeviceDiscovery;
    @NonNull
    public final TextView txtScan;

    /**
     * Implementations store the theme and request a rebind, so the views change only when the
     * pending bindings execute.
     */
    public abstract void setTheme(Theme theme);

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the view arguments
     * come from the subclass's mapping of the inflated hierarchy.
     */
    protected ActivityAsyncScanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, ListView listViewAlreadyConnectedDevices, ListView listViewFoundDevices, TextView textViewAlreadyConnectedTitle, TextView textViewFoundDeviceTitle, TextView txtDeviceDiscovery, TextView txtScan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.listViewAlreadyConnectedDevices = listViewAlreadyConnectedDevices;
        this.listViewFoundDevices = listViewFoundDevices;
        this.textViewAlreadyConnectedTitle = textViewAlreadyConnectedTitle;
        this.textViewFoundDeviceTitle = textViewFoundDeviceTitle;
        this.txtDeviceDiscovery = txtDeviceDiscovery;
        this.txtScan = txtScan;
    }

    public Theme getTheme() {
        return this.mTheme;
    }

    @NonNull
    public static ActivityAsyncScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAsyncScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAsyncScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityAsyncScanBinding>inflateInternal(inflater, R.layout.activity_async_scan, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityAsyncScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Passes no parent, so the inflated root is returned detached.
        return ViewDataBinding.<ActivityAsyncScanBinding>inflateInternal(inflater, R.layout.activity_async_scan, null, false, _bindingComponent);
    }

    public static ActivityAsyncScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAsyncScanBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of an activity_async_scan layout; the cast assumes the binding
        // returned is of this type.
        return (ActivityAsyncScanBinding) bind(_bindingComponent, view, R.layout.activity_async_scan);
    }
}
