/*
 * Applies the colours of a Theme to an already inflated main display layout. The public
 * constructor has mapBindings collect the layout's views into a 38-slot array. The private
 * constructor hands those slots to the base binding, keeps the separator views it colours itself
 * and clears their binding tags. setTheme or setVariable stores the theme and sets one dirty bit,
 * invalidateAll sets another, and each schedules a rebind; executeBindings later takes the bits
 * under the object lock and, if either is set, pushes label, value, line and background colours
 * onto the views. mDirtyFlags is the state shared between callers and the rebind pass, and every
 * access to it is synchronized on the binding.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.rennetix.R;

public class FragmentMainDisplayBindingImpl extends FragmentMainDisplayBinding {

    /**
     * No included layouts are bound, so mapBindings gets null here and only uses the layout's
     * binding tags and the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots 25 to 37, placed after slots 0 to 24, which mapBindings
        // fills from the binding tags in the layout; a view listed here is found by its id instead
        // of by a tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtGpsSignal, 25);
        sViewsWithIds.put(R.id.relPosition0, 26);
        sViewsWithIds.put(R.id.imgTemperatureError, 27);
        sViewsWithIds.put(R.id.relRenneTix, 28);
        sViewsWithIds.put(R.id.switchRenneTix, 29);
        sViewsWithIds.put(R.id.relPosition1, 30);
        sViewsWithIds.put(R.id.relHeartRate, 31);
        sViewsWithIds.put(R.id.relPosition3, 32);
        sViewsWithIds.put(R.id.relPosition4, 33);
        sViewsWithIds.put(R.id.relElevation, 34);
        sViewsWithIds.put(R.id.relPosition6, 35);
        sViewsWithIds.put(R.id.relBottomPanel, 36);
        sViewsWithIds.put(R.id.viewOverlay, 37);
    }
    // views
    @NonNull
    private final android.view.View lineView12;
    @NonNull
    private final android.view.View lineView15;
    @NonNull
    private final android.view.View lineView18;
    @NonNull
    private final android.view.View lineView21;
    @NonNull
    private final android.view.View lineView24;
    @NonNull
    private final android.view.View lineView4;
    @NonNull
    private final android.view.View lineView6;

    /**
     * The 38 passed to mapBindings is the array size: 25 tagged slots (0 to 24) plus 13 id slots
     * (25 to 37); a smaller number would leave the highest slots out of range.
     */
    public FragmentMainDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the base constructor expects, in that constructor's
     * parameter order; the 0 tells the base class that no observable fields are tracked, which is
     * why onFieldChange has nothing to handle.
     */
    private FragmentMainDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (com.rennetix.widgets.AutoResizeTextView) bindings[3]
            , (com.rennetix.widgets.AutoResizeTextView) bindings[8]
            , (com.rennetix.widgets.AutoResizeTextView) bindings[11]
            , (com.rennetix.widgets.AutoResizeTextView) bindings[14]
            , (com.rennetix.widgets.AutoResizeTextView) bindings[17]
            , (com.rennetix.widgets.AutoResizeTextView) bindings[20]
            , (com.rennetix.widgets.AutoResizeTextView) bindings[23]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[9]
            );
        // Clears the binding tag that mapBindings used to place each view in its slot, leaving the
        // tag free once the view is held in a field.
        this.lblPosition0.setTag(null);
        this.lblPosition1.setTag(null);
        this.lblPosition2.setTag(null);
        this.lblPosition3.setTag(null);
        this.lblPosition4.setTag(null);
        this.lblPosition5.setTag(null);
        this.lblPosition6.setTag(null);
        this.lblRenneTix.setTag(null);
        this.mainActivityView.setTag(null);
        // Separator views are not passed to the base class; they are kept in private fields here
        // so executeBindings can set their backgrounds to the theme's line colour.
        this.lineView12 = (android.view.View) bindings[12];
        this.lineView12.setTag(null);
        this.lineView15 = (android.view.View) bindings[15];
        this.lineView15.setTag(null);
        this.lineView18 = (android.view.View) bindings[18];
        this.lineView18.setTag(null);
        this.lineView21 = (android.view.View) bindings[21];
        this.lineView21.setTag(null);
        this.lineView24 = (android.view.View) bindings[24];
        this.lineView24.setTag(null);
        this.lineView4 = (android.view.View) bindings[4];
        this.lineView4.setTag(null);
        this.lineView6 = (android.view.View) bindings[6];
        this.lineView6.setTag(null);
        this.relRoot.setTag(null);
        this.txtPosition0.setTag(null);
        this.txtPosition1.setTag(null);
        this.txtPosition2.setTag(null);
        this.txtPosition3.setTag(null);
        this.txtPosition4.setTag(null);
        this.txtPosition5.setTag(null);
        this.txtPosition6.setTag(null);
        this.viewVerticalLine.setTag(null);
        // Associates the root view with this binding, so binding lookups on the root return this
        // instance.
        setRootTag(root);
        // Schedules a first pass even before any theme is set, so the views get colours straight
        // after construction.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in; because executeBindings tests the mask 0x3, this bit
     * forces the whole theme block to run with whatever mTheme currently holds, null included.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; executeBindings resets the flags to 0 at
     * the start of each pass, so this turns false once a pass has begun.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 10, the theme; any other id returns false and changes nothing, and
     * a non-Theme object for id 10 fails with a ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setTheme((com.rennetix.pro.Theme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set and the rebind is requested, so the next
     * executeBindings reads the new theme; notifyPropertyChanged(10) tells observers of that same
     * id.
     */
    @Override
    public void setTheme(@Nullable com.rennetix.pro.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the constructor passes a count of 0, so no field
     * change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one synchronized step, so a setTheme arriving during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeValueColorsMain = 0;
        com.rennetix.pro.Theme theme = mTheme;
        int themeLabelColorsMain = 0;
        int themeBackgroundColorMain = 0;
        int themeLineColor = 0;

        // Example: after setTheme the flags are 0x1 and 0x1 & 0x3 = 1; after invalidateAll they
        // are 0x2 and 0x2 & 0x3 = 2; both run this block, while flags of 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null theme every colour stays 0, so backgrounds and text colours are set
                // to 0 rather than skipped.
                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.labelColorsMain
                    themeLabelColorsMain = theme.labelColorsMain;
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                    // read theme.lineColor
                    themeLineColor = theme.lineColor;
                }
        }
        // Applies the label colour to eight labels, the line colour to seven separators and the
        // vertical line, the value colour to seven value texts and the background colour to the
        // main view.
        if ((dirtyFlags & 0x3L) != 0) {
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.lblPosition0, themeLabelColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.lblPosition1, themeLabelColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.lblPosition2, themeLabelColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.lblPosition3, themeLabelColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.lblPosition4, themeLabelColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.lblPosition5, themeLabelColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.lblPosition6, themeLabelColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.lblRenneTix, themeLabelColorsMain);
            ViewBindingAdapter.setBackground(this.mainActivityView, Converters.convertColorToDrawable(themeBackgroundColorMain));
            ViewBindingAdapter.setBackground(this.lineView12, Converters.convertColorToDrawable(themeLineColor));
            ViewBindingAdapter.setBackground(this.lineView15, Converters.convertColorToDrawable(themeLineColor));
            ViewBindingAdapter.setBackground(this.lineView18, Converters.convertColorToDrawable(themeLineColor));
            ViewBindingAdapter.setBackground(this.lineView21, Converters.convertColorToDrawable(themeLineColor));
            ViewBindingAdapter.setBackground(this.lineView24, Converters.convertColorToDrawable(themeLineColor));
            ViewBindingAdapter.setBackground(this.lineView4, Converters.convertColorToDrawable(themeLineColor));
            ViewBindingAdapter.setBackground(this.lineView6, Converters.convertColorToDrawable(themeLineColor));
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtPosition0, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtPosition1, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtPosition2, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtPosition3, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtPosition4, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtPosition5, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtPosition6, themeValueColorsMain);
            ViewBindingAdapter.setBackground(this.viewVerticalLine, Converters.convertColorToDrawable(themeLineColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
