/*
 * Keeps the about screen's views coloured by a Theme. setTheme stores the theme and sets a dirty
 * bit, then requestRebind later runs executeBindings, which copies backgroundColorMain and
 * lineColor onto two views and passes the same theme to the included toolbar binding. mDirtyFlags,
 * guarded by synchronized(this), records what must be rebound. The toolbar is invalidated, given
 * the lifecycle owner and executed from here.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;

/**
 * About screen: the included toolbar gets the theme, the root and divider take its colours.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root LinearLayout, 1 is a view with no id bound to
        // lineColor, 2 is the included toolbar binding and 3 is rvAbout. The include lives inside
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvAbout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final com.rennetix.databinding.ToolbarBinding mboundView0;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (com.rennetix.databinding.ToolbarBinding) bindings[2];
        // Links the toolbar to this binding, so a rebind that the toolbar requests is routed
        // through this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get their colours before any setTheme call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough: executeBindings tests the mask 0x3, so this bit
                // rebinds every expression.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id that setTheme reports in notifyPropertyChanged. Any other id changes
        // nothing and returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under one lock, so a setTheme arriving during this pass sets
        // its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Theme theme = mTheme;
        int themeBackgroundColorMain = 0;
        int themeLineColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null theme both colours stay 0, so each view gets a ColorDrawable of 0,
                // which has zero alpha.
                if (theme != null) {
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                    // read theme.lineColor
                    themeLineColor = theme.lineColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView01, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(themeLineColor));
            this.mboundView0.setTheme(theme);
        }
        // Runs outside the dirty check, so the toolbar executes its own pending bindings even when
        // nothing here changed.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
