/*
 * Applies a Theme to the share-location screen: its root layout, the linLoginFb row, four plain
 * views painted with lineColor, three radio buttons and the included toolbar binding. Setting a
 * theme or invalidating records a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits, reads the theme's colors and drawable ids
 * once, and pushes them into the views. The toolbar binding receives the same theme and runs right
 * after the parent's views are set, so both parts of the screen update in one pass.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennetix.pro.Theme;
import com.rennetix.profile.viewmodels.BikeViewModel;

public class ActivityShareLocationBindingImpl extends ActivityShareLocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes the toolbar layout, whose binding is placed in slot 9 of the
        // 12-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {9},
            new int[] {com.rennetix.R.layout.toolbar});
        // txtLoginFb and radioGroup are found by id and go to slots 10 and 11; the other view
        // slots hold views found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rennetix.R.id.txtLoginFb, 10);
        sViewsWithIds.put(com.rennetix.R.id.radioGroup, 11);
    }
    /**
     * The included toolbar binding is not a field of the abstract parent, so it is held here and
     * forwarded every invalidate, rebind and lifecycle change.
     */
    @NonNull
    private final com.rennetix.databinding.ToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView8;

    /**
     * mapBindings walks root once and returns the slots that the private constructor unpacks; it
     * uses the same count of 12 as sIncludes.
     */
    public ActivityShareLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityShareLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so changes arrive only
        // through setTheme and invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Once each tagged view is captured, its binding tag is reset to null.
        this.linLoginFb.setTag(null);
        this.mboundView0 = (com.rennetix.databinding.ToolbarBinding) bindings[9];
        // Registers the toolbar as a contained binding so that its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.radioFriends.setTag(null);
        this.radioFriendsExcept.setTag(null);
        this.radioPublic.setTag(null);
        // setRootTag links root to this binding, and invalidateAll schedules the first pass so the
        // views are styled even if setTheme is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing replaces whatever was there; 0x2 falls inside
                // the 0x3 mask, so the next pass reapplies every value.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well so that a full refresh also rebuilds its values.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this screen.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the generated id of the "theme" variable
        if (10 == variableId) {
            setTheme((Theme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable Theme Theme) {
        // The field is stored before the flag is set, so the pass triggered by that flag reads the
        // new theme.
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Several setTheme calls before the rebind runs only OR the same bit, so they collapse
        // into one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner means both bindings observe with the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setTheme that arrives while views are
            // updating sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeFacebookButtonBackground = 0;
        int themeBackgroundColorMain = 0;
        int themeFriendsDrawable = 0;
        int themeValueColorsMain = 0;
        int themeLineColor = 0;
        int themeFriendsExceptDrawable = 0;
        int themePublicDrawable = 0;
        com.rennetix.pro.Theme theme = mTheme;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2; after only setTheme
        // they are 0x1. Both are nonzero, so the theme is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null theme every local stays 0, so the backgrounds become color-0
                // drawables and the radio icons are cleared.
                if (theme != null) {
                    // read theme.facebookButtonBackground
                    themeFacebookButtonBackground = theme.facebookButtonBackground;
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                    // read theme.friendsDrawable
                    themeFriendsDrawable = theme.friendsDrawable;
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.lineColor
                    themeLineColor = theme.lineColor;
                    // read theme.friendsExceptDrawable
                    themeFriendsExceptDrawable = theme.friendsExceptDrawable;
                    // read theme.publicDrawable
                    themePublicDrawable = theme.publicDrawable;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each int color is wrapped in a drawable by convertColorToDrawable, and four views
            // share lineColor.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linLoginFb, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFacebookButtonBackground));
            // The toolbar gets the same Theme object, including null.
            this.mboundView0.setTheme(theme);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView01, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(themeLineColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(themeLineColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(themeLineColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(themeLineColor));
            // The drawable fields are resolved as drawable resource ids, with 0 meaning no drawable.
            setDrawableLeftRes(this.radioFriends, themeFriendsDrawable);
            BikeViewModel.setTextViewColor(this.radioFriends, themeValueColorsMain);
            setDrawableLeftRes(this.radioFriendsExcept, themeFriendsExceptDrawable);
            BikeViewModel.setTextViewColor(this.radioFriendsExcept, themeValueColorsMain);
            setDrawableLeftRes(this.radioPublic, themePublicDrawable);
            BikeViewModel.setTextViewColor(this.radioPublic, themeValueColorsMain);
        }
        // Runs the toolbar's pending bindings in the same pass, whether or not a theme bit was
        // set.
        executeBindingsOn(mboundView0);
    }
    /**
     * Example: resId 0 calls setDrawableLeft(view, null) and clears the left icon; any other value
     * is loaded through the view's Resources, which throws if the id names no resource.
     */
    private static void setDrawableLeftRes(android.widget.TextView view, int resId) {
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(view, resId == 0 ? null : view.getResources().getDrawable(resId));
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
