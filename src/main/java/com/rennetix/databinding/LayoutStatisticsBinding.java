/*
 * Abstract binding for the statistics layout. It exposes sixteen views as public final fields: a
 * card, a tab row, four tab text views, four divider views, a chart container, four statistics
 * widgets and a RecyclerView. The subclass supplies these views in constructor order and
 * implements setTheme, while getTheme returns the stored theme. Every static inflate and bind
 * overload resolves to R.layout.layout_statistics, substituting DataBindingUtil's default
 * component when none is passed.
 */
package com.rennetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;

public abstract class LayoutStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final com.rennetix.profile.widgets.AllTimeStatisticsLayout allTimeStatisticsLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout linTabs;
    @NonNull
    public final com.rennetix.profile.widgets.MonthlyStatisticsLayout monthlyStatisticsLayout;
    @NonNull
    public final RelativeLayout relCharts;
    @NonNull
    public final RecyclerView rvStatistics;
    @NonNull
    public final TextView txtAllTime;
    @NonNull
    public final TextView txtThisMonth;
    @NonNull
    public final TextView txtThisWeek;
    @NonNull
    public final TextView txtThisYear;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewDivider1;
    @NonNull
    public final View viewDivider2;
    @NonNull
    public final View viewDivider3;
    @NonNull
    public final com.rennetix.profile.widgets.WeeklyStatisticsLayout weeklyStatisticsLayout;
    @NonNull
    public final com.rennetix.profile.widgets.YearlyStatisticsLayout yearlyStatisticsLayout;
    /**
     * Shared with the subclass, which writes it in setTheme and reads it when applying colors.
     */
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    /**
     * Parameters are in alphabetical field order, not layout order. For example,
     * allTimeStatisticsLayout comes first even though it is the last id-mapped view. The subclass
     * must pass its slots in this same sequence.
     */
    protected LayoutStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.rennetix.profile.widgets.AllTimeStatisticsLayout allTimeStatisticsLayout
        , CardView cardView
        , LinearLayout linTabs
        , com.rennetix.profile.widgets.MonthlyStatisticsLayout monthlyStatisticsLayout
        , RelativeLayout relCharts
        , RecyclerView rvStatistics
        , TextView txtAllTime
        , TextView txtThisMonth
        , TextView txtThisWeek
        , TextView txtThisYear
        , View viewDivider
        , View viewDivider1
        , View viewDivider2
        , View viewDivider3
        , com.rennetix.profile.widgets.WeeklyStatisticsLayout weeklyStatisticsLayout
        , com.rennetix.profile.widgets.YearlyStatisticsLayout yearlyStatisticsLayout
        ) {
        // The subclass passes 0 here, meaning no observable local fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.allTimeStatisticsLayout = allTimeStatisticsLayout;
        this.cardView = cardView;
        this.linTabs = linTabs;
        this.monthlyStatisticsLayout = monthlyStatisticsLayout;
        this.relCharts = relCharts;
        this.rvStatistics = rvStatistics;
        this.txtAllTime = txtAllTime;
        this.txtThisMonth = txtThisMonth;
        this.txtThisWeek = txtThisWeek;
        this.txtThisYear = txtThisYear;
        this.viewDivider = viewDivider;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
        this.weeklyStatisticsLayout = weeklyStatisticsLayout;
        this.yearlyStatisticsLayout = yearlyStatisticsLayout;
    }
    /**
     * The subclass decides whether a new theme marks the views dirty and schedules a rebind.
     */
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        return mTheme;
    }

    @NonNull
    public static LayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component; attachToRoot
        // controls whether the inflated views are added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast to this binding type depends on the layout id being mapped to this binding.
        return androidx.databinding.ViewDataBinding.<LayoutStatisticsBinding>inflateInternal(inflater, R.layout.layout_statistics, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static LayoutStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutStatisticsBinding>inflateInternal(inflater, R.layout.layout_statistics, null, false, component);
    }
    /**
     * Wraps an already inflated view of this layout with the default component instead of
     * inflating anew.
     */
    public static LayoutStatisticsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this
        // binding type.
        return (LayoutStatisticsBinding)bind(component, view, R.layout.layout_statistics);
    }
}
