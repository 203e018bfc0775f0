/*
 * Binds a bike and a theme to a bike list item. The bike fills in the name, the distance and the
 * distance color, and the theme sets the name's color. setBike also registers the bike as observed
 * local field 0, so a whole-object change notification from it comes back through onFieldChange
 * and marks the bike flag. Every setter and notification only sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears the flags and updates only the
 * views whose masks match, so a theme change leaves the bike text untouched.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemBikeBindingImpl extends ListItemBikeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills all three elements of the bindings array without id
        // lookups.
        sViewsWithIds = null;
    }

    public ListItemBikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemBikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; index 0 is used by setBike. bindings[0] is
        // the root, bindings[1] is the name and bindings[2] is the distance.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.relRoot.setTag(null);
        this.txtDistance.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x4, which both the 0x5 mask and the 0x6 mask contain, so the first
        // pass writes all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 10 goes to setTheme and 2 to setBike, the same ids those setters announce. Any other id
        // returns false.
        if (10 == variableId) {
            setTheme((com.rennetix.pro.Theme) variable);
        }
        else if (2 == variableId) {
            setBike((com.rennetix.profile.viewmodels.BikeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBike(@Nullable com.rennetix.profile.viewmodels.BikeViewModel Bike) {
        // Registering under index 0 replaces any bike observed before, so change events come only
        // from the current bike, or from none when Bike is null.
        updateRegistration(0, Bike);
        this.mBike = Bike;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setTheme(@Nullable com.rennetix.pro.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Only bit 0x2 is set. Because 0x2 & 0x5 is 0, a theme change skips re-reading the
            // bike's text and color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bike, is observed. Any other index reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBike((com.rennetix.profile.viewmodels.BikeViewModel) object, fieldId);
    }

    // any change of the observed bike invalidates its bindings
    private boolean onChangeBike(com.rennetix.profile.viewmodels.BikeViewModel Bike, int fieldId) {
        // Field id 0 is the whole-object notification. A change to a specific property returns
        // false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside one lock keeps a change that arrives during the
            // pass for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // theme
        com.rennetix.pro.Theme theme = mTheme;
        // bike
        com.rennetix.profile.viewmodels.BikeViewModel bike = mBike;
        // theme.valueColorsMain
        int themeValueColorsMain = 0;
        // bike.getBikeDistance()
        java.lang.String bikeBikeDistance = null;
        // bike.textColor
        int bikeTextColor = 0;
        // bike.getBikeName()
        java.lang.String bikeBikeName = null;

        // Mask 0x6 means theme or invalidate-all. With a null theme, the name color stays 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                }
        }
        // Mask 0x5 means bike or invalidate-all. With a null bike, both strings stay null and the
        // color stays 0, so both text views are set to null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bike != null) {
                    // read bike.getBikeDistance()
                    bikeBikeDistance = bike.getBikeDistance();
                    // read bike.getBikeName()
                    bikeBikeName = bike.getBikeName();
                    // read bike.textColor
                    bikeTextColor = bike.getTextColor();
                }
        }
        // Example: setBike alone leaves the flags at 0x1. 0x1 & 0x5 is not 0, so this block runs,
        // but 0x1 & 0x6 is 0, so the name color is not touched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDistance, bikeBikeDistance);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtDistance, bikeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, bikeBikeName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The name's color comes from the theme, while the distance's color comes from the
            // bike. The two blocks therefore use different masks.
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtName, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bike
        flag 1 (0x2L): theme
        flag 2 (0x4L): null
    flag mapping end*/
}
