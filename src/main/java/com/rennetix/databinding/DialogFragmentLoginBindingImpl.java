/*
 * Applies the Theme to the login dialog: the root LinearLayout background and the lblLogin text
 * colour. Construction maps seven views into an array, hands six of them to the parent, then calls
 * invalidateAll so that the first scheduled pass applies the theme. setTheme and invalidateAll
 * only set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings later
 * takes and clears those bits and, if either bit is set, rereads both colours and applies them.
 * With no theme set, both colours stay 0.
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
 * Colours the login dialog from the theme: background and title.
 */
public class DialogFragmentLoginBindingImpl extends DialogFragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 2 to 6. Slots 0 (the root) and 1 (lblLogin) are absent from
        // this map, so they are found through their view tags, and those tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etEmail, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.btnLogin, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.txtForgotPassword, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogFragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 covers indices 0 to 6, one for each bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogFragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched; onFieldChange
        // matches this by returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that let mapBindings find this view.
        this.lblLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the parent fields and mboundView0 are assigned before the scheduled bind
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x2 outright instead of OR-ing; that bit alone passes the 0x3
                // mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a bind has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Any other id returns false so the caller knows the
        // value was ignored; a non-Theme value for id 10 throws ClassCastException at the cast.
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
            // OR-ing bit 0 keeps a pending 0x2 from invalidateAll, so the flags become 0x3 if both
            // are outstanding.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for id 10 first, then schedules the view update.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock. A setTheme arriving after this
        // sets a new bit and requests another pass, so its change is not dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both colours come from the same theme object.
        Theme theme = mTheme;
        int themeBackgroundColorMain = 0;
        int themeValueColorsMain = 0;

        // Example: after setTheme alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // colours are reread.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null theme leaves both values at 0, which as an ARGB colour is fully
                // transparent.
                if (theme != null) {
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // convertColorToDrawable wraps the int colour in a ColorDrawable so it can serve as
            // the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            // The text colour goes through a static helper on BikeViewModel rather than a direct
            // setTextColor call.
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.lblLogin, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
