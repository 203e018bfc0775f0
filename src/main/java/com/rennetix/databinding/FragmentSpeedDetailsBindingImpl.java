/*
 * Applies a Theme to the speed details screen. setTheme records the theme with dirty bit 0x1 and
 * schedules a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears those bits
 * under the object's monitor. If either bit is set, it fills the divider and the not-available
 * overlay backgrounds from theme colors and tints the label text. The constructor gathers the
 * views into a nine-slot array, passes them to the base class and invalidates, so the first pass
 * styles every bound view.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.profile.viewmodels.BikeViewModel;

public class FragmentSpeedDetailsBindingImpl extends FragmentSpeedDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 4 to 8. Slots 0 to 3 are filled from binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relTitle, 4);
        sViewsWithIds.put(R.id.lineChart, 5);
        sViewsWithIds.put(R.id.lineChart2, 6);
        sViewsWithIds.put(R.id.txtDetailsNotAvailable, 7);
        sViewsWithIds.put(R.id.rvData, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView3;

    public FragmentSpeedDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSpeedDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a fixed slot, so the numbers must match the id map above and the
        // layout's tags. For example, relDetailsNotAvailable comes from tagged slot 2, while
        // relTitle comes from id-mapped slot 4.
        super(bindingComponent, root, 0
            , (LineChart) bindings[5]
            , (LineChart) bindings[6]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        // Only the tagged views in slots 0 to 3 have their tags set to null. The charts, relTitle,
        // rvData and txtDetailsNotAvailable keep theirs.
        this.relDetailsNotAvailable.setTag(null);
        this.txtLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending theme bit, which loses nothing because 0x2 alone already
                // triggers every update.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of theme
        if (10 == variableId) {
            setTheme((Theme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable Theme theme) {
        this.mTheme = theme;
        synchronized(this) {
            // The OR keeps an invalidation that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // The views change only on the scheduled executeBindings, not here.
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
            // The flags are copied and zeroed together, so a theme set during this pass raises a
            // fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeLineColor = 0;
        int themeValueColorsMain = 0;
        int themeDetailsOverlay = 0;
        Theme theme = mTheme;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null theme leaves all three colors at 0, and they are still applied below.
                if (theme != null) {
                    // read theme.lineColor
                    themeLineColor = theme.lineColor;
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.detailsOverlay
                    themeDetailsOverlay = theme.detailsOverlay;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(themeLineColor));
            // With color 0 the overlay gets a transparent ColorDrawable, which replaces any
            // earlier background color.
            ViewBindingAdapter.setBackground(this.relDetailsNotAvailable, Converters.convertColorToDrawable(themeDetailsOverlay));
            BikeViewModel.setTextViewColor(this.txtLabel, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
