/*
 * Binds a Theme to the list_item_shops views: it locates four views once, then recolours the
 * premium-deals text whenever the theme changes or the whole binding is invalidated. setTheme and
 * invalidateAll set bits in mDirtyFlags under the object lock and then request a rebind. Later,
 * executeBindings takes a snapshot of those bits and clears them. If either bit is set, it reads
 * valueColorsMain from the theme and passes it, with txtBcPremiumDeals, to
 * BikeViewModel.setTextViewColor. No observable fields are tracked, so setTheme and invalidateAll
 * are the only triggers.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class ListItemShopsBindingImpl extends ListItemShopsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id and placed at fixed slots of the
        // bindings array: txtInfo at 2 and rvShops at 3. Slot 0 is the root and slot 1 is the
        // themed text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtInfo, 2);
        sViewsWithIds.put(R.id.rvShops, 3);
    }

    public ListItemShopsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 4 views, which the private constructor then
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemShopsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views that carry expressions have their tags reset; setRootTag then links this
        // binding to root.
        this.linContainer.setTag(null);
        this.txtBcPremiumDeals.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit, so the first pass applies a colour even if setTheme is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 marks everything stale, and the 0x3 mask in
                // executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, that is, from setTheme or invalidateAll until the
            // next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id that setTheme reports to notifyPropertyChanged. Any other id returns
        // false, so a caller can tell the variable is not part of this layout. A non-Theme object
        // passed for id 10 fails the cast.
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
            // Example: a fresh binding holds 0x2, and setTheme raises it to 0x3 until
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there is no observed field whose change could matter, so
        // false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setTheme that arrives during this pass
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeValueColorsMain = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null theme the colour stays 0, and that value is still passed on below.
                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtBcPremiumDeals, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
