/*
 * Abstract binding for the monthly statistics layout. It exposes a RecyclerView and seven text
 * views as public final fields and holds a bindable theme whose setter the subclass supplies.
 * Every static inflate and bind overload resolves to R.layout.layout_statistics_monthly, filling
 * in DataBindingUtil's default component when none is given.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;

public abstract class LayoutStatisticsMonthlyBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMonth;
    @NonNull
    public final TextView txtFri;
    @NonNull
    public final TextView txtMon;
    @NonNull
    public final TextView txtSat;
    @NonNull
    public final TextView txtSun;
    @NonNull
    public final TextView txtThu;
    @NonNull
    public final TextView txtTue;
    @NonNull
    public final TextView txtWed;
    /**
     * Stored here so getTheme works on any subclass, whether or not the subclass reacts to
     * changes.
     */
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    /**
     * Parameters are in alphabetical field order, so the text views come as Fri, Mon, Sat, Sun,
     * Thu, Tue, Wed. The subclass must pass its binding slots in this exact sequence.
     */
    protected LayoutStatisticsMonthlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvMonth
        , TextView txtFri
        , TextView txtMon
        , TextView txtSat
        , TextView txtSun
        , TextView txtThu
        , TextView txtTue
        , TextView txtWed
        ) {
        // The subclass passes 0, so no observable local fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMonth = rvMonth;
        this.txtFri = txtFri;
        this.txtMon = txtMon;
        this.txtSat = txtSat;
        this.txtSun = txtSun;
        this.txtThu = txtThu;
        this.txtTue = txtTue;
        this.txtWed = txtWed;
    }
    /**
     * The subclass decides whether a new theme marks views dirty.
     */
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        return mTheme;
    }

    @NonNull
    public static LayoutStatisticsMonthlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, supplying the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStatisticsMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutStatisticsMonthlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast to this binding type depends on the layout id being mapped to this binding.
        return androidx.databinding.ViewDataBinding.<LayoutStatisticsMonthlyBinding>inflateInternal(inflater, R.layout.layout_statistics_monthly, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static LayoutStatisticsMonthlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutStatisticsMonthlyBinding>inflateInternal(inflater, R.layout.layout_statistics_monthly, null, false, component);
    }
    public static LayoutStatisticsMonthlyBinding bind(@NonNull View view) {
        // Binds an already inflated root of this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutStatisticsMonthlyBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutStatisticsMonthlyBinding)bind(component, view, R.layout.layout_statistics_monthly);
    }
}
