/*
 * Finds the check box and text view of a bike management item and exposes them through the base
 * class, but binds no values to them. The constructor maps the views, clears the root's tag, links
 * the root to this binding and requests a rebind. executeBindings then only clears mDirtyFlags.
 * setTheme only keeps the theme for getTheme, and nothing here reads it.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class ListItemBikeManagementBindingImpl extends ListItemBikeManagementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the text view at index 1 and the check box at index 2 of the three-element bindings
        // array. Index 0 is the root.
        sViewsWithIds.put(R.id.txtBike, 1);
        sViewsWithIds.put(R.id.chbBike, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemBikeManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemBikeManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the check box first, so index 2 comes before index 1 here.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root RelativeLayout is kept only in this class; the base class never receives it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set only to make hasPendingBindings true until the next pass clears
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because of the all-ones
            // start and the 0x2 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id of 10 is accepted and returns true even though the theme has no visible effect.
        if (10 == variableId) {
            setTheme((com.rennetix.pro.Theme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable com.rennetix.pro.Theme Theme) {
        // Sets no dirty flag, sends no property change and requests no rebind.
        this.mTheme = Theme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
