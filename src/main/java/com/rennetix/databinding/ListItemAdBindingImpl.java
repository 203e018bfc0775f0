/*
 * Binds a theme to an ad list item. The constructor finds the item's views, marks every binding
 * dirty and asks for a rebind. executeBindings later paints the root background and the title text
 * using the theme's colors. setTheme records a change as bit 0x1 of mDirtyFlags, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears those bits under the object's lock before it
 * reads mTheme, so a new theme reaches the views only on the next rebind pass, not inside
 * setTheme.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class ListItemAdBindingImpl extends ListItemAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view listed here is found by its id and stored at the given index of the
        // five-element array that mapBindings returns. Indices 0 and 1 are filled without this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 2);
        sViewsWithIds.put(R.id.txtText, 3);
        sViewsWithIds.put(R.id.txtButton, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Index 0 is the root RelativeLayout. It is kept in this class because the base-class
        // constructor call above receives only indices 1 to 4.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags of the two views that executeBindings writes to. setRootTag then ties
        // the root view to this binding.
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 0x2, which passes the 0x3 test in executeBindings. The first
        // pass therefore paints both views even if no theme was ever set.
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
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id that setTheme announces through notifyPropertyChanged. Any other id
        // returns false and the value is ignored; a non-Theme value under id 10 fails the cast.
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
            // OR-ing keeps a pending 0x2 from invalidateAll instead of overwriting it.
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
            // Copying and zeroing the flags in one locked step means a flag set while the views
            // are being updated is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // theme
        com.rennetix.pro.Theme theme = mTheme;
        // theme.backgroundColorMain
        int themeBackgroundColorMain = 0;
        // theme.valueColorsMain
        int themeValueColorsMain = 0;

        // Mask 0x3 matches both the theme flag and the invalidate-all flag. With a null theme both
        // colors stay 0, so the background becomes a drawable of color 0 and the title text color
        // is set to 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (theme != null) {
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtTitle, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
