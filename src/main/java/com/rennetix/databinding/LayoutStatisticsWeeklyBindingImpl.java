/*
 * Implements the weekly statistics binding: its constructor maps the inflated tree into an
 * eight-slot array, hands the views to the superclass, and then marks everything dirty. Dirty
 * state lives in mDirtyFlags under the object's lock; invalidateAll sets it, hasPendingBindings
 * tests it, and executeBindings clears it without touching any view. A theme passed through
 * setTheme or setVariable is stored but not applied to the bars.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class LayoutStatisticsWeeklyBindingImpl extends LayoutStatisticsWeeklyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each bar's resource id to its slot in the bindings array; slot 0, the chart
        // container, is not listed, so indexes 1 to 7 line up with relBar1 to relBar7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relBar1, 1);
        sViewsWithIds.put(R.id.relBar2, 2);
        sViewsWithIds.put(R.id.relBar3, 3);
        sViewsWithIds.put(R.id.relBar4, 4);
        sViewsWithIds.put(R.id.relBar5, 5);
        sViewsWithIds.put(R.id.relBar6, 6);
        sViewsWithIds.put(R.id.relBar7, 7);
    }

    public LayoutStatisticsWeeklyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must cover slot 0 plus the seven ids in sViewsWithIds, since the private
        // constructor reads bindings[0] through bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutStatisticsWeeklyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.linChart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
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
        // Variable id 10 is the only one accepted; any other id returns false and leaves mTheme
        // unchanged.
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
        this.mTheme = Theme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
