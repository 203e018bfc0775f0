/*
 * Abstract binding for the all-time statistics layout. It exposes a line chart and three text
 * views as public final fields and holds the bindable theme, leaving setTheme to the subclass.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_statistics_all_time. When no component is given, they use DataBindingUtil's
 * default component, so the caller gets an instance with its view fields already filled.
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

import com.rennetix.R;

public abstract class LayoutStatisticsAllTimeBinding extends ViewDataBinding {
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    @NonNull
    public final TextView txtYear1;
    @NonNull
    public final TextView txtYear2;
    @NonNull
    public final TextView txtYear3;
    /**
     * Stored here so getTheme works for any subclass. The subclass decides whether setting it
     * marks anything dirty.
     */
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    /**
     * The view parameters are in alphabetical field order, and subclasses pass their binding-array
     * slots in exactly this sequence. Reordering the parameters would put the wrong view into each
     * field.
     */
    protected LayoutStatisticsAllTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart lineChart
        , TextView txtYear1
        , TextView txtYear2
        , TextView txtYear3
        ) {
        // _localFieldCount is the number of observable local fields the subclass tracks; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
        this.txtYear1 = txtYear1;
        this.txtYear2 = txtYear2;
        this.txtYear3 = txtYear3;
    }
    /**
     * Abstract so the subclass controls whether a new theme schedules a rebind.
     */
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        return mTheme;
    }

    @NonNull
    public static LayoutStatisticsAllTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, supplying the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStatisticsAllTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutStatisticsAllTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast to this binding type depends on the layout id being mapped to this binding.
        return androidx.databinding.ViewDataBinding.<LayoutStatisticsAllTimeBinding>inflateInternal(inflater, R.layout.layout_statistics_all_time, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static LayoutStatisticsAllTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutStatisticsAllTimeBinding>inflateInternal(inflater, R.layout.layout_statistics_all_time, null, false, component);
    }
    /**
     * Binds an already inflated root of this layout instead of inflating a new one, using the
     * default component.
     */
    public static LayoutStatisticsAllTimeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutStatisticsAllTimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutStatisticsAllTimeBinding)bind(component, view, R.layout.layout_statistics_all_time);
    }
}
