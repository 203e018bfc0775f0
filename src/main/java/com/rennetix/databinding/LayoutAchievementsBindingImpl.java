/*
 * Binds a layout whose root is a LinearLayout and recolors its one text view from a Theme.
 * setTheme sets bit 0x1 and invalidateAll sets bit 0x2, and both then request a rebind.
 * executeBindings takes a copy of the flags and clears them under the object lock. If either bit
 * was set, it passes the theme's valueColorsMain to BikeViewModel.setTextViewColor, using 0 when
 * the theme is null.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.profile.viewmodels.BikeViewModel;

public class LayoutAchievementsBindingImpl extends LayoutAchievementsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the RecyclerView is looked up by id, into slot 2. The root (slot 0) and the text
        // view (slot 1) are found by their binding tags, which is why the constructor clears the
        // tags of just those two.
        sViewsWithIds.put(R.id.rvAchievements, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutAchievementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the root, and the private constructor casts each
        // slot to its view type. Slot numbers here, in sViewsWithIds and in the casts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutAchievementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAchievements.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first pass applies a color even if no theme has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because executeBindings tests the
                // combined mask 0x3 and any set bit triggers the full update.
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
        // Id 10 is the same id setTheme passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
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
            // The flag is set before listeners are notified and the rebind is requested, so the
            // pending pass sees the new theme.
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
            // Copy and clear happen in one locked step, so a change arriving mid-pass sets a fresh
            // bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeValueColorsMain = 0;

        // Example: after setTheme the mask is 0x1, and 0x1 & 0x3 = 1; after invalidateAll it is
        // 0x2, and 0x2 & 0x3 = 2. Either way the view is recolored, while a mask of 0 skips all
        // work.
        if ((dirtyFlags & 0x3L) != 0) {

                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BikeViewModel.setTextViewColor(this.txtAchievements, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
