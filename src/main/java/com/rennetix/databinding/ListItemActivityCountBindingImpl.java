/*
 * Implements the activity-count row binding, where only the theme is bound and its valueColorsMain
 * becomes the text color of txtName. There are two dirty bits: 0x1 for the theme and 0x2 for a
 * full rebind. setTheme sets the first, invalidateAll sets only the second, and executeBindings
 * acts when either is present (mask 0x3). No field is observed, so onFieldChange always returns
 * false.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class ListItemActivityCountBindingImpl extends ListItemActivityCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // txtDistance has an id but no expression. mapBindings places it at slot 2, and it is
        // neither tag-cleared nor bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtDistance, 2);
    }

    /**
     * The three-slot array holds relRoot at 0, txtName at 1 and txtDistance at 2.
     */
    public ListItemActivityCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemActivityCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.relRoot.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 10 is accepted. Any other id returns false and changes nothing.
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
        // Takes and clears the bits under the lock, so a theme set during the pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeValueColorsMain = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null theme leaves the color at 0, which setTextViewColor then receives as is.
                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtName, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
