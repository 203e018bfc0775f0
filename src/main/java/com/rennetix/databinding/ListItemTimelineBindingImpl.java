/*
 * Keeps the date and distance text of a timeline row in the theme's main value colour. The
 * constructor maps four views, where bar is found by id and the two text views by tag, and then
 * invalidates so the first pass runs. setTheme and invalidateAll set dirty bits under the lock and
 * request a rebind. executeBindings clears the bits and, when either is set, passes
 * valueColorsMain for both text views to BikeViewModel.setTextViewColor. The root RelativeLayout
 * and bar are never styled.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class ListItemTimelineBindingImpl extends ListItemTimelineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only bar lacks an expression and is located by id, at slot 3; txtDate and txtDistance
        // sit at 1 and 2.
        sViewsWithIds.put(R.id.bar, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemTimelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots cover the root, the two text views and bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are reset on the root and the two bound text views; bar keeps its own tag.
        this.mboundView0.setTag(null);
        this.txtDate.setTag(null);
        this.txtDistance.setTag(null);
        setRootTag(root);
        // Guarantees a first pass with the invalidate bit, which applies colour 0 if no theme has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so both text views are
                // recoloured.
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
        // Only id 10, the id passed to notifyPropertyChanged in setTheme, is handled; anything
        // else returns false.
        if (10 == variableId) {
            setTheme((com.rennetix.pro.Theme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable com.rennetix.pro.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // ORed in, so that a pending invalidate bit is kept alongside the theme bit.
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
            // The read and clear are done as one step under the lock, so no bit set by setTheme is
            // lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeValueColorsMain = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the theme is null the colour stays 0, and both views still receive it.
                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both text views share one colour, read once from the theme.
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtDate, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtDistance, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
