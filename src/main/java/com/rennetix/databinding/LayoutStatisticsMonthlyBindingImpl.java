/*
 * Concrete binding for the monthly statistics layout, whose root is a LinearLayout. Seven text
 * views and a RecyclerView are found by id into slots 1 to 8 and handed to the superclass. No view
 * depends on the theme, so setTheme only stores the value, and executeBindings just clears the
 * mask. hasPendingBindings stays true until that first pass clears the 0x2 bit set in the
 * constructor.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class LayoutStatisticsMonthlyBindingImpl extends LayoutStatisticsMonthlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 follow the day order of the ids, and the RecyclerView takes slot 8. Slot 0
        // is the root, found without an id.
        sViewsWithIds.put(R.id.txtMon, 1);
        sViewsWithIds.put(R.id.txtTue, 2);
        sViewsWithIds.put(R.id.txtWed, 3);
        sViewsWithIds.put(R.id.txtThu, 4);
        sViewsWithIds.put(R.id.txtFri, 5);
        sViewsWithIds.put(R.id.txtSat, 6);
        sViewsWithIds.put(R.id.txtSun, 7);
        sViewsWithIds.put(R.id.rvMonth, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutStatisticsMonthlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutStatisticsMonthlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's alphabetical parameter order. For example, slot 5 (txtFri)
        // is the second view argument and slot 1 (txtMon) the third.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is kept only as the root view. Its tag is cleared once the mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // No flag or rebind follows, so the new theme is only returned by getTheme and changes
        // nothing on screen.
        this.mTheme = Theme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views need updating. Clearing the mask is all that ends the pending state
            // reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Theme
        flag 1 (0x2L): null
    flag mapping end*/
}
