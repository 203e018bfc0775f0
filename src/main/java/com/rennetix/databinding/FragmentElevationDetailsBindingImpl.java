/*
 * Binds the elevation-details layout's views and applies Theme colors to three of them.
 * Construction maps the view tree into an 8-slot array, hands the typed views to the parent class,
 * clears their tags and marks the binding dirty, so the first scheduled executeBindings paints the
 * views. setTheme and invalidateAll set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings takes and clears those bits and, when either is set, copies three color
 * ints from the theme onto the plain View in slot 3, the not-available overlay and the title
 * label.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennetix.R;

public class FragmentElevationDetailsBindingImpl extends FragmentElevationDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but take no binding expression get slots 4 to 7; slots 0 to 3 are
        // the views located by their binding tags, which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relTitle, 4);
        sViewsWithIds.put(R.id.lineChart, 5);
        sViewsWithIds.put(R.id.txtDetailsNotAvailable, 6);
        sViewsWithIds.put(R.id.rvData, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;

    public FragmentElevationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentElevationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are observed here, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag served only to locate the view during mapping, so it is cleared to leave the
        // view's tag free for other code.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.relDetailsNotAvailable.setTag(null);
        this.txtLabel.setTag(null);
        // Stores this binding on the root view so that a later bind or DataBindingUtil lookup on
        // the same root returns it.
        setRootTag(root);
        // Forces one full pass even if setTheme is never called; with a null theme that pass
        // applies color 0 to all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 stands for the whole binding and replaces the
                // all-ones start value, so hasPendingBindings stays true until executeBindings
                // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 10 is the only one this binding accepts; any other id returns false so the
        // caller knows nothing was applied, and a value of another type fails the cast with
        // ClassCastException.
        if (10 == variableId) {
            setTheme((com.rennetix.pro.Theme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable com.rennetix.pro.Theme Theme) {
        // The field is written before the flag is raised, so a pass triggered by that flag already
        // reads the new theme.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that id 10 changed, before
        // the view update is scheduled.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed together under the lock, so a setTheme arriving
            // during the pass raises bit 0x1 again and schedules another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeValueColorsMain = 0;
        int themeLineColor = 0;
        int themeDetailsOverlay = 0;

        // Mask 0x3 covers both the theme bit and the invalidate-all bit; for example, after
        // construction the flags are 0x2, 0x2 & 0x3 = 2, and the colors are read.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null theme leaves all three ints at 0, which as an ARGB color is fully
                // transparent.
                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.detailsOverlay
                    themeDetailsOverlay = theme.detailsOverlay;
                    // read theme.lineColor
                    themeLineColor = theme.lineColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps the int in a ColorDrawable, so the view's background
            // becomes a flat color, replacing any drawable set before.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(themeLineColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.relDetailsNotAvailable, androidx.databinding.adapters.Converters.convertColorToDrawable(themeDetailsOverlay));
            // The label's text color goes through BikeViewModel.setTextViewColor, not through a
            // library adapter.
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtLabel, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
