/*
 * Binds the challenge list item layout to a Theme by copying the theme's distance drawable and
 * challenge text colour onto the item's views. setTheme stores the theme and sets a dirty bit, and
 * the next executeBindings pass applies it. mDirtyFlags uses bit 0x1 for a theme change and bit
 * 0x2 for a full invalidation, and every read or write of it happens under the instance lock. The
 * constructor ends by invalidating, so the first pass runs even if no theme is ever set.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class ListItemChallengeBindingImpl extends ListItemChallengeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only imgChallenge is looked up by resource id, and it goes into slot 8; the other eight
        // slots are filled from the binding tags on the layout's views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgChallenge, 8);
    }

    public ListItemChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the slot count of the array that mapBindings returns; the private constructor
        // unpacks that array by index into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags that were used for mapping frees each view's tag; slot 8 is skipped
        // because that view was found by its id.
        this.imgBike.setTag(null);
        this.relRoot.setTag(null);
        this.txtDescription.setTag(null);
        this.txtDistance.setTag(null);
        this.txtJoin.setTag(null);
        this.txtTime.setTag(null);
        this.txtTitle.setTag(null);
        this.txtType.setTag(null);
        setRootTag(root);
        // Setting bit 0x2 makes the first executeBindings apply the theme values, which stay at 0
        // while no theme is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending theme bit is dropped; nothing is
                // lost, because the 0x3 mask in executeBindings treats either bit the same way.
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
        // Id 10 is the only variable this binding accepts, and it is the same id that setTheme
        // notifies; any other id returns false and changes nothing.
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
            // Worked case: after construction the flags are 0x2, setting a theme makes them 0x3,
            // and one rebind then clears both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero local fields, so no observable is registered and
        // every change report is declined.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags under one lock means a setTheme from another
        // thread during binding keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeDistanceDrawable = 0;
        com.rennetix.pro.Theme theme = mTheme;
        int themeColorTextChallenge = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null theme both values stay 0, and the adapters below are still called
                // with 0 as the drawable resource and as the colour.
                if (theme != null) {
                    // read theme.distanceDrawable
                    themeDistanceDrawable = theme.distanceDrawable;
                    // read theme.colorTextChallenge
                    themeColorTextChallenge = theme.colorTextChallenge;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.rennetix.utils.BindingAdapters.setImageViewResource(this.imgBike, themeDistanceDrawable);
            // All six text views receive the same challenge text colour, so one theme field
            // restyles the whole item's text.
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtDescription, themeColorTextChallenge);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtDistance, themeColorTextChallenge);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtJoin, themeColorTextChallenge);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtTime, themeColorTextChallenge);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtTitle, themeColorTextChallenge);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtType, themeColorTextChallenge);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
