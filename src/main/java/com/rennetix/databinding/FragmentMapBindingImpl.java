/*
 * Applies a Theme's background colour and value text colour to the map fragment's top bar,
 * no-location panel and two text views. Its constructor collects nine view slots, passes them to
 * the base binding and clears the tagged views' binding tags. setTheme stores the theme, sets
 * dirty bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the object lock and recolours the views when either is set.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.rennetix.R;

public class FragmentMapBindingImpl extends FragmentMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 come from these ids; slots 0 to 4 come from binding tags, giving the nine
        // slots requested in the constructor.
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.imgCenter, 6);
        sViewsWithIds.put(R.id.viewOverlay, 7);
        sViewsWithIds.put(R.id.btnEnableLocation, 8);
    }

    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (fr.castorflex.android.smoothprogressbar.SmoothProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // The five tagged views (slots 0 to 4) have their binding tags cleared once they are held
        // in fields.
        this.relNoLocation.setTag(null);
        this.relRoot.setTag(null);
        this.relTopBar.setTag(null);
        this.txtDisabledLocation.setTag(null);
        this.txtMap.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 & 0x3 is nonzero, so the next pass reapplies
                // every colour from the current theme.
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
        // Only id 10 is handled; any other id returns false and leaves the binding unchanged.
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
        // The field is written first so the scheduled pass sees the new theme; passing the same
        // object again still sets the bit and triggers a full recolour.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change during the pass schedules another one
            // rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeValueColorsMain = 0;
        int themeBackgroundColorMain = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null theme leaves colours at 0, which still gets applied below.
                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                }
        }
        // The two panels get the background colour and the two texts the value colour; this
        // theme's label and line colours are not read here.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.relNoLocation, Converters.convertColorToDrawable(themeBackgroundColorMain));
            ViewBindingAdapter.setBackground(this.relTopBar, Converters.convertColorToDrawable(themeBackgroundColorMain));
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtDisabledLocation, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtMap, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
