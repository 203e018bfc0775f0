/*
 * Binds the activity feed page's theme. setTheme stores it and sets a dirty bit, and
 * executeBindings later applies backgroundColorMain to relRoot, valueColorsMain to txtActivityFeed
 * and the whole theme to the included placeholder binding. Only these three targets depend on the
 * theme; the other five mapped views are handed to the superclass untouched. The included binding
 * is invalidated, given the lifecycle owner and executed alongside this one.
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
 * Activity feed page: background and title colours, and the theme handed to the included
 * placeholder row.
 */
public class FragmentActivityFeedBindingImpl extends FragmentActivityFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is relRoot, 1 is txtActivityFeed, 2 is linActivitiesPlaceholder,
        // 3 is the feed_placeholder binding included inside slot 2, and 4 to 8 are the views with
        // ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, new String[] {"feed_placeholder"}, new int[] {3}, new int[] {R.layout.feed_placeholder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.rvFeed, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.btnMessenger, 7);
        sViewsWithIds.put(R.id.viewOverlay, 8);
    }
    // views
    @NonNull
    private final com.rennetix.databinding.FeedPlaceholderBinding mboundView2;

    public FragmentActivityFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentActivityFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order, so each index must match
        // the view its parameter expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // These three views were found through their tags, which are cleared once the references
        // are held.
        this.linActivitiesPlaceholder.setTag(null);
        this.mboundView2 = (com.rennetix.databinding.FeedPlaceholderBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        this.relRoot.setTag(null);
        this.txtActivityFeed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The placeholder keeps its own dirty flags, so without this call it would keep stale
        // values after a full invalidate.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the placeholder counts as pending here, since this binding executes it.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the placeholder's LiveData observation on the same lifecycle as this binding.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Theme theme = mTheme;
        int themeBackgroundColorMain = 0;
        int themeValueColorsMain = 0;

        // Mask 0x3 covers both bits, so either a setTheme (0x1) or an invalidateAll (0x2)
        // reapplies all three targets. With a null theme both colours stay 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (theme != null) {
                    // read theme.backgroundColorMain
                    themeBackgroundColorMain = theme.backgroundColorMain;
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.relRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            // The title colour goes through BikeViewModel.setTextViewColor and is 0 when no theme
            // is set.
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtActivityFeed, themeValueColorsMain);
            this.mboundView2.setTheme(theme);
        }
        // Executed on every pass, so the placeholder's own pending bindings run even when this
        // binding had nothing dirty.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
