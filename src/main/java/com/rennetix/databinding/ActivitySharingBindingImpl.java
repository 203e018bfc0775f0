/*
 * Applies a Theme to the sharing screen's root layout, two text views and the included toolbar
 * binding, and leaves the remaining views unbound. State lives in mDirtyFlags. setTheme and
 * invalidateAll set bits under the lock and request a rebind, and onFieldChange sets a bit when
 * the toolbar binding reports a change. executeBindings then takes and clears the bits and writes
 * the theme values. Here the toolbar is a field of the abstract parent and also an observed local
 * field, so its changes reach this binding through onFieldChange.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennetix.pro.Theme;

public class ActivitySharingBindingImpl extends ActivitySharingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 16 slots; the root (slot 0) includes the toolbar layout, whose
        // binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.rennetix.R.layout.toolbar});
        // Slots 5 to 15 are found by id; slots 1 to 3 (relOverlay, txtDataOverlay, txtStickers)
        // are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennetix.R.id.divider, 5);
        sViewsWithIds.put(com.rennetix.R.id.relPhoto, 6);
        sViewsWithIds.put(com.rennetix.R.id.imgPhoto, 7);
        sViewsWithIds.put(com.rennetix.R.id.imgLogo, 8);
        sViewsWithIds.put(com.rennetix.R.id.imgOverlay, 9);
        sViewsWithIds.put(com.rennetix.R.id.imgSticker, 10);
        sViewsWithIds.put(com.rennetix.R.id.imgPickPhoto, 11);
        sViewsWithIds.put(com.rennetix.R.id.imgShowRoute, 12);
        sViewsWithIds.put(com.rennetix.R.id.rvStickers, 13);
        sViewsWithIds.put(com.rennetix.R.id.linTabs, 14);
        sViewsWithIds.put(com.rennetix.R.id.relSpinnerOverlay, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySharingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySharingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is tracked; its id 0 is the toolbar binding, which is why
        // onFieldChange handles case 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.rennetix.widgets.SquareHImageView) bindings[9]
            , (com.rennetix.widgets.SquareHImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.rennetix.widgets.StickerView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.rennetix.databinding.ToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relOverlay.setTag(null);
        // Makes the toolbar a contained binding so that its rebind requests pass through this one.
        setContainedBinding(this.toolbar);
        this.txtDataOverlay.setTag(null);
        this.txtStickers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it lies inside the 0x6 mask, so the next pass
                // reapplies the theme.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full refresh also rebuilds its values.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the generated id of the "theme" variable
        if (10 == variableId) {
            setTheme((Theme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // 0x2 marks a theme change, and several calls before the rebind collapse into one
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other id reports no change.
                return onChangeToolbar((com.rennetix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.rennetix.databinding.ToolbarBinding Toolbar, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting 0x1 asks for a rebind, but 0x1 lies outside the
                    // 0x6 mask, so that pass only runs the toolbar's own bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a concurrent setTheme leaves its bit set
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeBackgroundColorMain = 0;
        int themeValueColorsMain = 0;
        com.rennetix.pro.Theme theme = mTheme;

        // Example: flags of 0x1 (toolbar only) give 0x1 & 0x6 = 0, so no theme values are read or
        // written; 0x2 or 0x4 give a nonzero result.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null theme leaves both colors at 0, giving a color-0 background drawable.
                if (theme != null) {
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            this.toolbar.setTheme(theme);
            // Both text views take valueColorsMain through BikeViewModel.setTextViewColor.
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtDataOverlay, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtStickers, themeValueColorsMain);
        }
        // Runs on every pass, even when no theme bit was set, so toolbar changes still reach the
        // toolbar's views.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): theme
        flag 2 (0x4L): null
    flag mapping end*/
}
