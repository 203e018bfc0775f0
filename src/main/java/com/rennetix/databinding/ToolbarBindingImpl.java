/*
 * Binds the toolbar layout to a theme. The back icon, the toolbar background and the title color
 * follow that theme. Construction maps five view slots, hands them to ToolbarBinding's fields and
 * schedules a full first pass. setTheme marks bit 0x1 and requests a rebind. executeBindings
 * copies and clears the dirty bits under the object lock, reads three theme values (zero when no
 * theme is set) and pushes them to the views through binding adapters.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class ToolbarBindingImpl extends ToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only txtAction and imgClose are looked up by id. Slots 0, 1 and 2 (the toolbar root,
        // btnBack and txtTitle) come from binding tags, which is why those three have their tags
        // cleared below.
        sViewsWithIds.put(R.id.txtAction, 3);
        sViewsWithIds.put(R.id.imgClose, 4);
    }

    public ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, indices 0 to 4, one per view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnBack.setTag(null);
        this.toolbar.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the icon, background and title color are set even before a
        // theme arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; the 0x3 mask in executeBindings treats it like a
                // theme change.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the "theme" binding variable
        if (10 == variableId) {
            setTheme((com.rennetix.pro.Theme) variable);
        }
        else {
            // Any id other than the theme variable is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(com.rennetix.pro.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // OR keeps a pending full-refresh bit so the next pass still sees it.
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
            // Clearing inside the lock means a setTheme during this pass schedules a new pass
            // rather than being dropped.
            mDirtyFlags = 0;
        }
        com.rennetix.pro.Theme theme = mTheme;
        int themeValueColorsMain = 0;
        int themeBackDrawable = 0;
        int themeBackgroundColorMain = 0;

        // Example: after setTheme the flags are 0x1, and 0x1 & 0x3 = 0x1, so all three theme
        // values are re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null theme leaves a 0 resource id for the back icon and color 0 for the
                // background and title.
                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.backDrawable
                    themeBackDrawable = theme.backDrawable;
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The theme supplies a drawable resource id, not a drawable, and the project adapter
            // sets it on the image view.
            com.rennetix.utils.BindingAdapters.setImageViewResource(this.btnBack, themeBackDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtTitle, themeValueColorsMain);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
