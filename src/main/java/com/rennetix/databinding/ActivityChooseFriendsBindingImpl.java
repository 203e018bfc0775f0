/*
 * Applies the Theme to the choose-friends screen and keeps the included toolbar binding in step.
 * In mDirtyFlags, bit 1 marks a toolbar change, bit 2 a new theme and bit 4 a full refresh.
 * setTheme and invalidateAll set bits and request a rebind. When bit 2 or 4 is set,
 * executeBindings clears the flags, sets the root background and passes the theme to the toolbar.
 * It then always runs the toolbar's own pending bindings.
 */
package com.rennetix.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public class ActivityChooseFriendsBindingImpl extends ActivityChooseFriendsBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with bit 4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Registers the toolbar include inside the root view, index 0, and puts its binding in
        // slot 1 of the bindings array.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.viewDivider, 2);
        sViewsWithIds.put(R.id.rvFriends, 3);
    }

    public ActivityChooseFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityChooseFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the toolbar binding arrives as field 0, which is why
        // onFieldChange checks for localFieldId 0.
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (ToolbarBinding) bindings[1], (View) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers toolbar as a child of this binding, so the two are tracked together.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Invalidates the child as well, so a full refresh also redraws the toolbar.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setTheme((Theme) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTheme(@Nullable Theme Theme) {
        this.mTheme = Theme;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets the toolbar bit; any other id returns false without marking
        // anything.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        Drawable rootBackground;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Theme theme = this.mTheme;
        // Mask 6 is bit 2 for the theme plus bit 4 for a full refresh; a change to the toolbar
        // alone (bit 1) skips this block.
        if ((dirtyFlags & 6) != 0) {
            if (theme != null) {
                rootBackground = Converters.convertColorToDrawable(theme.backgroundColorMain);
            } else {
                rootBackground = Converters.convertColorToDrawable(0);
            }
            ViewBindingAdapter.setBackground(this.mboundView0, rootBackground);
            this.toolbar.setTheme(theme);
        }
        // This runs outside the mask check, so the toolbar's own changes are applied even when the
        // theme did not change.
        executeBindingsOn(this.toolbar);
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down, so the toolbar's observations follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
