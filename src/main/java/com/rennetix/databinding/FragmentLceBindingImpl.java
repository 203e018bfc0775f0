/*
 * Binds the fragment_lce views and paints them from the Theme. The constructor maps the tree into
 * a 12-slot array, passes the typed views up in the parent's parameter order, clears the binding
 * tags and marks the binding dirty. setTheme and invalidateAll record dirty bits under the
 * object's lock and request a rebind. executeBindings then takes the bits and, if any is set,
 * applies the main background color to the root and two text views and the value color to four
 * text views.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennetix.R;

public class FragmentLceBindingImpl extends FragmentLceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 11 hold views found by resource id; slots 0 to 4 hold the root and the four
        // tagged text views, giving the 12 slots requested from mapBindings.
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.linTabs, 6);
        sViewsWithIds.put(R.id.txtLeaderboard, 7);
        sViewsWithIds.put(R.id.relLeaderboard, 8);
        sViewsWithIds.put(R.id.txtPeriod, 9);
        sViewsWithIds.put(R.id.txtCity, 10);
        sViewsWithIds.put(R.id.rvItems, 11);
    }

    public FragmentLceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must agree with sViewsWithIds and the tags: for example relRoot comes
        // from slot 0, the tagged root, and cardView from slot 5, the first id entry.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once mapping has used them, so later setTag calls by app code do not
        // clash with binding lookups.
        this.relRoot.setTag(null);
        this.txtChallenges.setTag(null);
        this.txtEvents.setTag(null);
        this.txtIn.setTag(null);
        this.txtTopRiders.setTag(null);
        setRootTag(root);
        // Guarantees one paint pass at start-up; if no theme has been set by then, every themed
        // view gets color 0, which is transparent in ARGB.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single invalidate bit 0x2, which mask
                // 0x3 in executeBindings still matches.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is handled; other ids return false, and a non-Theme value for id 10 throws
        // ClassCastException at the cast.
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
        // Writing the field before raising bit 0x1 means any pass that sees the bit also sees this
        // theme.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 10, then asks for a pass; the view colors change
        // during that pass, not here.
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
            // Taking and zeroing the flags in one locked block lets a setTheme made during this
            // pass raise a fresh bit and cause one more pass.
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeValueColorsMain = 0;
        int themeBackgroundColorMain = 0;

        // Both the theme bit 0x1 and the invalidate bit 0x2 lead to a full repaint; there is no
        // partial update because every expression depends on the theme.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null theme leaves both colors at 0, so the backgrounds become transparent and
                // the text color passed on is 0.
                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each background is replaced by a ColorDrawable of the given color, dropping any
            // drawable set earlier.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.relRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtChallenges, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtChallenges, themeValueColorsMain);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.txtEvents, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtEvents, themeValueColorsMain);
            // txtIn and txtTopRiders get only a text color; their backgrounds are left as they
            // are.
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtIn, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtTopRiders, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
