/*
 * Applies a Theme to the ski-tracker row by painting the root background and colouring the user
 * name text. The constructor maps four views, clears the tags of the two expression views, tags
 * the root and marks everything stale. setTheme or invalidateAll set dirty bits and ask for a
 * rebind. Later, executeBindings clears the bits, reads backgroundColorMain and valueColorsMain,
 * and applies them together whenever either bit was set. Changing fields inside an existing Theme
 * object does not trigger a rebind; the theme must be set again.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class ListItemSkiTrackerBindingImpl extends ListItemSkiTrackerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // imgUser and txtDescription have no expressions and are found by id, landing in slots 2
        // and 3. Slot 0 is the root RelativeLayout and slot 1 is txtUser.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgUser, 2);
        sViewsWithIds.put(R.id.txtDescription, 3);
    }
    /**
     * The root layout is kept separately because it has no public field but does receive the
     * background colour.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemSkiTrackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed here must match the highest slot used, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSkiTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags of only the root and txtUser, the two views targeted in executeBindings.
        this.mboundView0.setTag(null);
        this.txtUser.setTag(null);
        setRootTag(root);
        // Ensures the first binding pass runs with the invalidate bit, so colours are applied even
        // without a theme.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask in executeBindings, so invalidating alone is enough
                // to reapply both colours.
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
        // Accepts only id 10, matching the id setTheme passes to notifyPropertyChanged; otherwise
        // it returns false and changes nothing.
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
            // ORed in so that an earlier invalidate bit survives; for example, 0x2 becomes 0x3.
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
            // The snapshot is taken under the same lock as the setters, so bits set after this
            // point wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeValueColorsMain = 0;
        int themeBackgroundColorMain = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null theme leaves both colours at 0, which still reach the setters below.
                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Converters.convertColorToDrawable wraps the int colour in a drawable, so a null
            // theme yields a colour value of 0 as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtUser, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
