/*
 * Styles one placeholder feed row from the Theme: it sets the ImageView's image resource and gives
 * two plain Views the same background colour. No view has an id in the map, so all four slots come
 * from tags, and these views are kept as private fields only. The constructor ends with
 * invalidateAll to schedule the first bind. setTheme flags bit 0 and schedules another.
 * executeBindings takes the flags under the lock and, when needed, rereads the icon resource and
 * colour, falling back to 0 for both when there is no theme.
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
 * Placeholder row of the empty feed: the user icon and two grey bars follow the theme.
 */
public class FeedPlaceholderBindingImpl extends FeedPlaceholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because none of these views is looked up by id; each is found through its tag
        // instead.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public FeedPlaceholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the icon and two bars.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FeedPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent is given no views, so every view stays private to this class.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Comes after all four assignments, since the bind it schedules touches each view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which alone forces a full reread of the theme.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a bind has been requested but has not run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is handled; other ids return false, and the cast throws ClassCastException
        // for a non-Theme value.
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
            // OR keeps a pending 0x2, giving 0x3 when both requests are outstanding.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 10 hear about the change before the rebind is requested.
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
        // Reading and clearing in one locked block lets a later setTheme start a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Theme theme = mTheme;
        int themeFeedUserIcon = 0;
        int themeFeedPlaceholderColor = 0;

        // Example: 0x2 from the constructor gives 0x2 & 0x3 = 2, so this branch runs on the first
        // bind.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no theme, both the icon value and the colour stay 0.
                if (theme != null) {
                    // read theme.feedUserIcon
                    themeFeedUserIcon = theme.feedUserIcon;
                    // read theme.feedPlaceholderColor
                    themeFeedPlaceholderColor = theme.feedPlaceholderColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon value is handed to a project binding adapter as an image resource.
            com.rennetix.utils.BindingAdapters.setImageViewResource(this.mboundView1, themeFeedUserIcon);
            // Both bars receive the same colour, each wrapped in its own ColorDrawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFeedPlaceholderColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(themeFeedPlaceholderColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
