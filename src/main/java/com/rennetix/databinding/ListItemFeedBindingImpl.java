/*
 * Binds the feed list item layout to a Theme. It sets the root background from the theme's main
 * background colour and colours the date and user texts from its value colour. setTheme sets dirty
 * bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the flags under the
 * instance lock, then applies the values when either bit is set. The other six views are only
 * mapped into the parent's fields and are not styled here.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class ListItemFeedBindingImpl extends ListItemFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views are found by id into slots 3 to 8; the root, txtUser and txtDate come from
        // binding tags as slots 0 to 2.
        sViewsWithIds.put(R.id.imgUser, 3);
        sViewsWithIds.put(R.id.txtActivityTitle, 4);
        sViewsWithIds.put(R.id.viewDivider, 5);
        sViewsWithIds.put(R.id.txtDistance, 6);
        sViewsWithIds.put(R.id.imgRoute, 7);
        sViewsWithIds.put(R.id.imgSyncing, 8);
    }

    public ListItemFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots match the nine view parameters of ListItemFeedBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: slot 7 becomes imgRoute, 8 imgSyncing, 3 imgUser, 0 linRoot, 4
        // txtActivityTitle, 2 txtDate, 6 txtDistance, 1 txtUser and 5 viewDivider.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Only the three tagged views have their tags cleared; the six found by id keep whatever
        // tag they had.
        this.linRoot.setTag(null);
        this.txtDate.setTag(null);
        this.txtUser.setTag(null);
        setRootTag(root);
        // The first pass applies the background and text colours, with 0 for each while no theme
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces any pending theme bit; the 0x3 mask still triggers the pass.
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
        // Id 10 matches the notification in setTheme, and any other id returns false.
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
            // The bit is set under the lock so it cannot be lost between the snapshot and the
            // clear in executeBindings.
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
            // A setTheme that arrives after this clear sets a fresh bit, and the requestRebind it
            // calls queues a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeValueColorsMain = 0;
        int themeBackgroundColorMain = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null theme both colours stay 0.
                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The colour is wrapped in a ColorDrawable, so with no theme (colour 0) the root
            // background is transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            // txtActivityTitle and txtDistance are not coloured here; only the date and user texts
            // follow the theme's value colour.
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtDate, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtUser, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
