/*
 * Applies a Theme to the feed screen: the root background, the separator color and the theme of
 * the included toolbar binding. It also watches the toolbar as local field 0. Flag 0x1 marks a
 * toolbar change, 0x2 a new theme and 0x4 a full invalidate. executeBindings rewrites colors only
 * when a bit in the 0x6 mask is set, but it runs the toolbar's pending bindings on every pass.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the toolbar, so the
 * toolbar is refreshed along with this binding.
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

public class ActivityFeedBindingImpl extends ActivityFeedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven binding slots; the include rooted at index 0 puts the toolbar binding in slot 2,
    // inflated from R.layout.toolbar.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.rennetix.R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.rvFeed, 4);
    sViewsWithIds.put(R.id.progress, 5);
    sViewsWithIds.put(R.id.viewOverlay, 6);
  }

  public ActivityFeedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots are 0 root, 1 separator, 2 toolbar, and 3 to 6 for the views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityFeedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the toolbar binding, which onFieldChange handles as local field 0.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[6]
        , (com.rennetix.databinding.ToolbarBinding) bindings[2]
        );
    this.linRoot.setTag(null);
    this.separator.setTag(null);
    // Links the toolbar binding to this one as its container.
    setContainedBinding(this.viewToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Also invalidates the toolbar, so a full refresh rebinds the included layout too.
    viewToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending here, since executeBindings runs the toolbar's
    // bindings.
    if (viewToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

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

  @Override
  public void setTheme(@Nullable Theme Theme) {
    this.mTheme = Theme;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the toolbar the same owner so its lifecycle-aware bindings follow this screen.
    this.viewToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewToolbar((com.rennetix.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewToolbar(com.rennetix.databinding.ToolbarBinding ViewToolbar, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole object changed; bit 0x1 lies outside the 0x6 mask, so only the
      // toolbar pass runs.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.rennetix.pro.Theme theme = mTheme;
    int themeBackgroundColorMain = 0;
    int themeLineColor = 0;

    // Example: after setTheme the flags are 0x2, and 0x2 & 0x6 = 2, so the colors are read; with
    // only 0x1, 0x1 & 0x6 = 0, so they are skipped.
    if ((dirtyFlags & 0x6L) != 0) {



                    if (theme != null) {
                        // read theme.backgroundColorMain
                        themeBackgroundColorMain = theme.backgroundColorMain;
                        // read theme.lineColor
                        themeLineColor = theme.lineColor;
                    }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separator, androidx.databinding.adapters.Converters.convertColorToDrawable(themeLineColor));
        // The theme, even when null, is passed to the toolbar so its views follow the same theme
        // as this screen.
        this.viewToolbar.setTheme(theme);
    }
    // Runs unconditionally, so a toolbar-only change still reaches the toolbar's views.
    executeBindingsOn(viewToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewToolbar
      flag 1 (0x2L): theme
      flag 2 (0x4L): null
    flag mapping end*/
}
