/*
 * Concrete binding for the all-time statistics layout, whose root is a RelativeLayout. Its four
 * child views are found by id into slots 1 to 4 and handed to the superclass. No view depends on
 * the theme, so setTheme only stores the value, and executeBindings just clears the dirty mask.
 * hasPendingBindings reports true until the first pass clears the 0x2 bit set by invalidateAll in
 * the constructor.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class LayoutStatisticsAllTimeBindingImpl extends LayoutStatisticsAllTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to the array slot cast in the private constructor. Slot 0 is the root,
        // found without an id.
        sViewsWithIds.put(R.id.txtYear1, 1);
        sViewsWithIds.put(R.id.txtYear2, 2);
        sViewsWithIds.put(R.id.txtYear3, 3);
        sViewsWithIds.put(R.id.lineChart, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutStatisticsAllTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutStatisticsAllTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameters, so slot 4 (the chart) comes
        // first and the text views follow as slots 1 to 3.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
        // No flag, notification or rebind follows, so a new theme changes nothing on screen and is
        // only returned by getTheme.
        this.mTheme = Theme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view needs updating. Clearing the mask is what makes hasPendingBindings return
            // false afterwards.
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
