/*
 * Applies the Theme to the details screen and keeps its included toolbar binding in step. In
 * mDirtyFlags, bit 1 marks a toolbar change, bit 2 a new theme and bit 4 a full refresh. setTheme
 * and invalidateAll set bits and request a rebind. executeBindings takes and clears the flags
 * under the lock. When bit 2 or 4 is set, it colors the divider with lineColor and the root with
 * backgroundColorMain and passes the theme to viewToolbar. It then always runs the toolbar's
 * pending bindings.
 */
package com.rennetix.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.widgets.PagerIndicator;

public class ActivityDetailsBindingImpl extends ActivityDetailsBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with bit 4.
     */
    private long mDirtyFlags = -1;

    static {
        // The toolbar include sits in the root, index 0, and its binding takes slot 2; slot 1
        // holds the divider.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.svContents, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.pagerIndicator, 5);
        sViewsWithIds.put(R.id.pbLoading, 6);
        sViewsWithIds.put(R.id.relFragmentWrapper, 7);
    }

    public ActivityDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are: root at 0, divider at 1, toolbar at 2, then the views that only have
        // ids at 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // linRoot is bindings[0], the root itself, so the root background set in executeBindings
        // lands on it.
        super(bindingComponent, root, 1, (View) bindings[1], (RelativeLayout) bindings[0], (PagerIndicator) bindings[5], (ProgressBar) bindings[6], (RelativeLayout) bindings[7], (ScrollView) bindings[3], (ViewPager) bindings[4], (ToolbarBinding) bindings[2]);
        this.divider.setTag(null);
        this.linRoot.setTag(null);
        // Links viewToolbar as a child of this binding; its changes arrive through onFieldChange
        // as local field 0.
        setContainedBinding(this.viewToolbar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.viewToolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind also counts as pending here.
        if (this.viewToolbar.hasPendingBindings()) {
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
        return onChangeViewToolbar((ToolbarBinding) object, fieldId);
    }

    private boolean onChangeViewToolbar(ToolbarBinding ViewToolbar, int fieldId) {
        // Only fieldId 0 sets bit 1; any other id returns false and leaves the flags unchanged.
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
        Drawable dividerBackground;
        Drawable rootBackground;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Theme theme = this.mTheme;
        // Mask 6 is bits 2 and 4; after a change to the toolbar alone (bit 1), the colors are left
        // as they are.
        if ((dirtyFlags & 6) != 0) {
            if (theme != null) {
                dividerBackground = Converters.convertColorToDrawable(theme.lineColor);
                rootBackground = Converters.convertColorToDrawable(theme.backgroundColorMain);
            } else {
                dividerBackground = Converters.convertColorToDrawable(0);
                rootBackground = Converters.convertColorToDrawable(0);
            }
            ViewBindingAdapter.setBackground(this.divider, dividerBackground);
            ViewBindingAdapter.setBackground(this.linRoot, rootBackground);
            this.viewToolbar.setTheme(theme);
        }
        // This runs outside the mask check, so changes to the toolbar alone are still applied.
        executeBindingsOn(this.viewToolbar);
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down, so the toolbar observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.viewToolbar.setLifecycleOwner(lifecycleOwner);
    }
}
