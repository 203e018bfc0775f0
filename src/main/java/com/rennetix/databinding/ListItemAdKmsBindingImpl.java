/*
 * Binds a theme to the kms ad list item. The constructor finds the views, marks all bindings dirty
 * and requests a rebind. executeBindings then colors the root LinearLayout's background and the
 * txtUser text using the current theme. setTheme and invalidateAll record their changes as bits
 * 0x1 and 0x2 of mDirtyFlags. The lock on this object guards every read and write of those flags,
 * and executeBindings snapshots and clears them before touching any view.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class ListItemAdKmsBindingImpl extends ListItemAdKmsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps ids to indices 2, 3 and 4 of the five-element bindings array. Indices 0 and 1 are
        // the root and txtUser, filled by mapBindings without this table.
        sViewsWithIds.put(R.id.imgUser, 2);
        sViewsWithIds.put(R.id.txtActivityTitle, 3);
        sViewsWithIds.put(R.id.imgPhoto, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemAdKmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemAdKmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are passed in the base constructor's order, not in index order: imgPhoto 4,
        // imgUser 2, txtActivityTitle 3, txtUser 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags only on the two views that executeBindings writes to.
        this.mboundView0.setTag(null);
        this.txtUser.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass paints the background and the user text color even when
        // no theme is ever set.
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
            // True while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10, the id notified by setTheme, is handled. Every other id returns false, which
        // the caller can use to detect an unknown variable.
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
            // Flag 0x1 marks only the theme. requestRebind defers the view update to
            // executeBindings instead of painting here.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setTheme that arrives mid-pass sets its bit again
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // theme
        com.rennetix.pro.Theme theme = mTheme;
        // theme.backgroundColorMain
        int themeBackgroundColorMain = 0;
        // theme.valueColorsMain
        int themeValueColorsMain = 0;

        // Mask 0x3 is theme or invalidate-all. For example, after only setTheme the flags are 0x1,
        // and 0x1 & 0x3 is not 0, so both colors are re-read. A null theme leaves both colors at
        // 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (theme != null) {
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                }
        }
        // Background and text color are always written together, using the values read under the
        // same mask above.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtUser, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
