/*
 * Implements the upload screen's binding: views are looked up once into an array, setTheme stores
 * the theme, and executeBindings copies the theme's colours and drawables onto eleven views. A
 * long of dirty bits links the two: setTheme sets 0x1, invalidateAll sets 0x2, and any set bit
 * within 0x3 makes the next executeBindings rerun every theme assignment. Access to the bits is
 * synchronized, while mTheme itself is read without the lock.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;

/**
 * Upload screen: backgrounds, texts and the back and delete icons follow the theme; the map cover
 * takes the background colour until the route is drawn.
 */
public class ActivityUploadBindingImpl extends ActivityUploadBinding {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound values, mapped to slots 11 to 17 of the bindings array;
        // slot 0 is the root and slots 1 to 10 are the views that receive theme values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relMap, 11);
        sViewsWithIds.put(R.id.rvData, 12);
        sViewsWithIds.put(R.id.relBike, 13);
        sViewsWithIds.put(R.id.relUpload, 14);
        sViewsWithIds.put(R.id.switchStrava, 15);
        sViewsWithIds.put(R.id.btnUpload, 16);
        sViewsWithIds.put(R.id.txtUpload, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the array, slots 0 to 17, matching the highest index put into
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, which is why onFieldChange never
        // reports a change. Each slot is cast to its view type and passed in the order the parent
        // constructor takes them.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            );
        // The bound views were found by their tags; the tags are cleared now that the references
        // are held.
        this.btnBack.setTag(null);
        this.btnDelete.setTag(null);
        this.divider.setTag(null);
        this.etTitle.setTag(null);
        // Slot 0 is the layout's root RelativeLayout; only this class keeps it, because it takes
        // the background colour.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relFocus.setTag(null);
        this.relTopBar.setTag(null);
        this.txtBike.setTag(null);
        this.txtBikeLabel.setTag(null);
        this.txtSyncStrava.setTag(null);
        this.txtTitle.setTag(null);
        // Ties the root view to this binding, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views get the
        // theme, or zero values when none is set, without waiting for setTheme.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending 0x1 is replaced, which changes nothing
                // because 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted and routed to setTheme; any other id returns false so
        // callers know nothing was set. A value of the wrong type for id 10 fails at the cast.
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
        this.mTheme = Theme;
        synchronized(this) {
            // Example: flags at 0 become 0x1; executeBindings then sees 0x1 & 0x3 = 0x1 and
            // reapplies the theme.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 10 changed before the rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing besides setTheme and invalidateAll triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setTheme arriving during
            // this pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Theme theme = mTheme;
        // These zeros stay when theme is null, so each view then receives 0 as its colour or
        // drawable.
        int themeBackgroundColorMain = 0;
        int themeBackDrawable = 0;
        int themeValueColorsMain = 0;
        int themeDeleteDrawable = 0;
        int themeLineColor = 0;
        int themeLabelColorsMain = 0;

        // Either bit leads here: 0x1 from setTheme or 0x2 from invalidateAll. Example: after
        // invalidateAll alone, 0x2 & 0x3 = 0x2, so the reads run.
        if ((dirtyFlags & 0x3L) != 0) {

                if (theme != null) {
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                    // read theme.backDrawable
                    themeBackDrawable = theme.backDrawable;
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.deleteDrawable
                    themeDeleteDrawable = theme.deleteDrawable;
                    // read theme.lineColor
                    themeLineColor = theme.lineColor;
                    // read theme.labelColorsMain
                    themeLabelColorsMain = theme.labelColorsMain;
                }
        }
        // Same test as above: all assignments rerun together, never one on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            // Background colours are wrapped into drawables by Converters.convertColorToDrawable
            // before ViewBindingAdapter.setBackground applies them.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.relTopBar, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            // Drawable resource ids go through the app's BindingAdapters, while text colours go
            // through BikeViewModel.setTextViewColor.
            com.rennetix.utils.BindingAdapters.setImageViewResource(this.btnBack, themeBackDrawable);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtTitle, themeValueColorsMain);
            com.rennetix.utils.BindingAdapters.setImageViewResource(this.btnDelete, themeDeleteDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(themeLineColor));
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.etTitle, themeValueColorsMain);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.relFocus, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtBikeLabel, themeLabelColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtBike, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtSyncStrava, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
