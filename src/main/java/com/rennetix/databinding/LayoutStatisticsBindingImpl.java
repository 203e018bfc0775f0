/*
 * Concrete binding for the statistics layout, built from an array of root views. It passes the
 * first root to the superclass and casts slot 0 to the CardView. setTheme sets bit 0x1, notifies
 * property id 10 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings clears the
 * flags under the lock and reads valueColorsMain and lineColor from the theme, both 0 when it is
 * null. It then colors three tab labels and four divider backgrounds.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class LayoutStatisticsBindingImpl extends LayoutStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Six views are found by id into slots 10 to 15. Slots 0 to 9 come from binding tags, and
        // those ten are exactly the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.linTabs, 10);
        sViewsWithIds.put(R.id.txtAllTime, 11);
        sViewsWithIds.put(R.id.weeklyStatisticsLayout, 12);
        sViewsWithIds.put(R.id.monthlyStatisticsLayout, 13);
        sViewsWithIds.put(R.id.yearlyStatisticsLayout, 14);
        sViewsWithIds.put(R.id.allTimeStatisticsLayout, 15);
    }

    public LayoutStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 16 slots: ten tagged views (0 to 9) plus the six id-mapped views (10 to 15).
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 16, sIncludes, sViewsWithIds));
    }
    private LayoutStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot numbers appear out of order because arguments follow the superclass's alphabetical
        // parameters. For example, txtThisWeek is slot 1 but the ninth view argument.
        super(bindingComponent, roots[0], 0
            , (com.rennetix.profile.widgets.AllTimeStatisticsLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (com.rennetix.profile.widgets.MonthlyStatisticsLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (com.rennetix.profile.widgets.WeeklyStatisticsLayout) bindings[12]
            , (com.rennetix.profile.widgets.YearlyStatisticsLayout) bindings[14]
            );
        this.cardView.setTag(null);
        this.relCharts.setTag(null);
        this.rvStatistics.setTag(null);
        this.txtThisMonth.setTag(null);
        this.txtThisWeek.setTag(null);
        this.txtThisYear.setTag(null);
        this.viewDivider.setTag(null);
        this.viewDivider1.setTag(null);
        this.viewDivider2.setTag(null);
        this.viewDivider3.setTag(null);
        // The array form of setRootTag tags every root with this binding, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone triggers the full update, because executeBindings tests the
                // combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 matches the id notified in setTheme. Other ids return false without side effects.
        if (10 == variableId) {
            setTheme((com.rennetix.pro.Theme) variable);
            return true;
        }
        else {
            variableSet = false;
            return variableSet;
        }
    }

    @Override
    public void setTheme(@Nullable com.rennetix.pro.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // The flag is set before notifying and requesting the rebind, so the scheduled pass
            // sees the new theme.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear are done together under the lock, so a theme change arriving during
            // this pass schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeValueColorsMain = 0;
        int themeLineColor = 0;

        // Example: a mask of 0x1 (theme set) or 0x2 (invalidated) each gives a nonzero result with
        // 0x3, so both colors are read and every target view is updated.
        if ((dirtyFlags & 0x3L) != 0) {

                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.lineColor
                    themeLineColor = theme.lineColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three labels share valueColorsMain, which is 0 when the theme is null.
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtThisMonth, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtThisWeek, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtThisYear, themeValueColorsMain);
            // Only the first divider uses lineColor, and the other three use valueColorsMain.
            // convertColorToDrawable wraps each int in a color drawable, so a null theme gives
            // color 0, which is fully transparent as ARGB.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeLineColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDivider1, androidx.databinding.adapters.Converters.convertColorToDrawable(themeValueColorsMain));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDivider2, androidx.databinding.adapters.Converters.convertColorToDrawable(themeValueColorsMain));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDivider3, androidx.databinding.adapters.Converters.convertColorToDrawable(themeValueColorsMain));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
