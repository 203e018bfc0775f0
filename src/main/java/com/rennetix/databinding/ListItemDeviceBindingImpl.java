/*
 * Binds the device list item layout to a Theme so that the device name text follows the theme's
 * list item colour. It follows the same flow as the other item bindings here: setTheme sets dirty
 * bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears both under the lock before
 * applying the colour.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class ListItemDeviceBindingImpl extends ListItemDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // txtConnected is found by id and goes into slot 2; the root and txtDevice come from their
        // binding tags as slots 0 and 1.
        sViewsWithIds.put(R.id.txtConnected, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root, txtDevice and txtConnected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The parent class has no field for the root RelativeLayout, so this class keeps its own
        // reference to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDevice.setTag(null);
        setRootTag(root);
        // This queues the first binding pass, so txtDevice gets a colour (0 when there is no
        // theme) even if setTheme is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; the 0x3 test in executeBindings applies
                // values for it just as it does for a theme change.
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
        // Only variable id 10, the id that setTheme notifies, is accepted; other ids return false.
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
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the flags
            // under that same lock.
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
            // Clearing the flags right after the snapshot lets a theme change that arrives while
            // binding runs trigger another pass.
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeDeviceListItemColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no theme the colour stays 0.
                if (theme != null) {
                    // read theme.deviceListItemColor
                    themeDeviceListItemColor = theme.deviceListItemColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only txtDevice follows the theme; txtConnected is never styled in this binding.
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtDevice, themeDeviceListItemColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
