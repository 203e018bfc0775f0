/*
 * Colours the three statistics text views from a Theme: the label in profileGrey, and the metric
 * and value in valueColorsMain. The dirty bits in mDirtyFlags are set by setTheme and
 * invalidateAll under the object lock. executeBindings consumes them, and when either bit was set
 * it reads both colours and passes each view and colour to BikeViewModel.setTextViewColor. The
 * root LinearLayout is held in a field but never styled.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemStatisticsBindingImpl extends ListItemStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left null because every child view carries an expression, so mapBindings finds them by tag
     * rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: the root at 0, then txtValue, txtMetric and txtLabel at 1, 2
        // and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in field order, so slot 3 goes to txtLabel and slot 1 to txtValue;
        // swapping them would colour the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tag of the root and of each text view that is bound, before setRootTag claims
        // the root.
        this.mboundView0.setTag(null);
        this.txtLabel.setTag(null);
        this.txtMetric.setTag(null);
        this.txtValue.setTag(null);
        setRootTag(root);
        // Marks all expressions stale, so the colours are applied on the first pass even if no
        // theme is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2, which the 0x3 mask below accepts.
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
        // Only id 10 is accepted, the same id that setTheme announces; other ids return false.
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
            // For example, 0x2 after construction becomes 0x3; a later setTheme before any pass
            // leaves it at 0x3.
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
            // Swapping the flags out under the lock lets a concurrent setTheme schedule another
            // pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeValueColorsMain = 0;
        int themeProfileGrey = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null theme both colours remain 0 and are applied that way.
                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.profileGrey
                    themeProfileGrey = theme.profileGrey;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The label gets a separate grey, while metric and value share the main value colour.
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtLabel, themeProfileGrey);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtMetric, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtValue, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
