/*
 * Binds one list item layout to a theme object and recolors its views whenever the theme changes.
 * The public constructor maps the inflated view tree into a 12-slot array using sViewsWithIds,
 * passes those slots to the superclass fields, then marks the whole binding dirty. setTheme stores
 * the theme, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the
 * dirty bits, reads two colors from the theme and applies them to three text views and the
 * divider. mDirtyFlags is the state shared between setters and the rebind pass, and every access
 * to it is guarded by synchronized(this).
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class ListItemViewPagerBindingImpl extends ListItemViewPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids get fixed slots 5 through 11; slots 0 to 4 are not listed here, so
        // mapBindings fills them from the views' binding tags.
        sViewsWithIds.put(R.id.txtTitle, 5);
        sViewsWithIds.put(R.id.linTabs, 6);
        sViewsWithIds.put(R.id.relThisMonth, 7);
        sViewsWithIds.put(R.id.relThisYear, 8);
        sViewsWithIds.put(R.id.relAllTime, 9);
        sViewsWithIds.put(R.id.pbLoading, 10);
        sViewsWithIds.put(R.id.rvStatistics, 11);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ListItemViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the array size, one more than the highest slot index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false; the cast order must follow the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings has already read these binding tags, so they are reset to null.
        this.mboundView0.setTag(null);
        this.txtAllTime.setTag(null);
        this.txtThisMonth.setTag(null);
        this.txtThisYear.setTag(null);
        this.viewDivider.setTag(null);
        // Ties the root view back to this binding so the library can find the binding from the
        // view.
        setRootTag(root);
        // Forces a first pass, so colors are applied even if setTheme is never called; with no
        // theme both colors come out as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit in the flag mapping below, and it passes the 0x3
                // mask checks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind pass still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the "theme" binding variable
        if (10 == variableId) {
            setTheme((com.rennetix.pro.Theme) variable);
        }
        else {
            // Unknown variable ids return false, so the caller can tell that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(com.rennetix.pro.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // OR keeps any other pending bit, such as 0x2, until executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a setTheme during the pass sets a fresh bit
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeValueColorsMain = 0;
        int themeLineColor = 0;

        // The 0x3 mask covers both the theme bit and the full-refresh bit. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the views are updated.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null theme both locals stay 0, so the text color is 0 and the divider
                // gets a drawable made from color 0.
                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.lineColor
                    themeLineColor = theme.lineColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtAllTime, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtThisMonth, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtThisYear, themeValueColorsMain);
            // The divider's background is replaced by a color drawable made from lineColor, not
            // tinted.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeLineColor));
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll call replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
