/*
 * Applies a Theme to the profile fragment: background colours on the top bar and scroll view, the
 * line colour on three separators, the value colour on the title text, and themed icons on the
 * back and settings buttons. The constructor collects seventeen view slots, hands them to the base
 * binding, keeps the two separators the base class has no field for, and clears binding tags.
 * setTheme and invalidateAll each set a dirty bit and schedule a rebind, and executeBindings
 * consumes the bits under the object lock before updating the views.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.rennetix.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 9 to 16 come from these ids; slots 0 to 8 come from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linRoot, 9);
        sViewsWithIds.put(R.id.userDataLayout, 10);
        sViewsWithIds.put(R.id.bikesLayout, 11);
        sViewsWithIds.put(R.id.statisticsLayout, 12);
        sViewsWithIds.put(R.id.achievementsLayout, 13);
        sViewsWithIds.put(R.id.viewBottomSpacing, 14);
        sViewsWithIds.put(R.id.relOverlay, 15);
        sViewsWithIds.put(R.id.pbLoading, 16);
    }
    // views
    @NonNull
    private final android.view.View lineView7;
    @NonNull
    private final android.view.View lineView8;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is nine tagged slots (0 to 8) plus eight id slots (9 to 16).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.rennetix.profile.widgets.AchievementsLayout) bindings[13]
            , (com.rennetix.profile.widgets.BikesLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.rennetix.profile.widgets.StatisticsLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.rennetix.profile.widgets.UserDataLayout) bindings[10]
            , (android.view.View) bindings[14]
            );
        this.btnBack.setTag(null);
        this.btnSettings.setTag(null);
        this.divider.setTag(null);
        // Slots 7 and 8 have no field in FragmentProfileBinding, so they are held privately here
        // for executeBindings to colour.
        this.lineView7 = (android.view.View) bindings[7];
        this.lineView7.setTag(null);
        this.lineView8 = (android.view.View) bindings[8];
        this.lineView8.setTag(null);
        this.relRoot.setTag(null);
        this.relTopBar.setTag(null);
        this.svContents.setTag(null);
        this.txtProfile.setTag(null);
        setRootTag(root);
        // Runs a first pass so icons and colours are applied even if setTheme is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which the 0x3 mask in executeBindings treats the
                // same as a theme change.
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
        // Only id 10 is handled; other ids return false and leave the binding unchanged.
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
        // There is no equality check: setting the same theme again still marks the binding dirty
        // and recolours every view.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together under the lock means a setTheme during the pass leaves
            // its bit set for the next pass.
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeValueColorsMain = 0;
        int themeBackDrawable = 0;
        int themeSettingsIcon = 0;
        int themeBackgroundColorMain = 0;
        int themeLineColor = 0;

        // Example: with flags 0x1, 0x1 & 0x3 = 1, so the theme is read; with flags 0, nothing
        // below runs and the views keep their current look.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null theme the icon resources stay 0, and 0 is still passed to the image
                // adapter.
                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.backDrawable
                    themeBackDrawable = theme.backDrawable;
                    // read theme.settingsIcon
                    themeSettingsIcon = theme.settingsIcon;
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                    // read theme.lineColor
                    themeLineColor = theme.lineColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // backDrawable and settingsIcon are handed to setImageViewResource as ints, unlike the
            // colour values, which become ColorDrawables through convertColorToDrawable.
            com.rennetix.utils.BindingAdapters.setImageViewResource(this.btnBack, themeBackDrawable);
            com.rennetix.utils.BindingAdapters.setImageViewResource(this.btnSettings, themeSettingsIcon);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeLineColor));
            ViewBindingAdapter.setBackground(this.lineView7, Converters.convertColorToDrawable(themeLineColor));
            ViewBindingAdapter.setBackground(this.lineView8, Converters.convertColorToDrawable(themeLineColor));
            ViewBindingAdapter.setBackground(this.relTopBar, Converters.convertColorToDrawable(themeBackgroundColorMain));
            ViewBindingAdapter.setBackground(this.svContents, Converters.convertColorToDrawable(themeBackgroundColorMain));
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtProfile, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
