/*
 * Applies a Theme to the device-list screen: the back icon, the root background color and the text
 * color of both labels. setTheme stores the theme, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears those flags under the object
 * lock. If either bit is set, it reads three theme values and pushes them to all four views. A
 * null theme leaves every value at 0.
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

public class ActivityDeviceListBindingImpl extends ActivityDeviceListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only rvDevices is located by id, into slot 4; the views whose tags are cleared in the
    // constructor fill slots 0 to 3.
    sViewsWithIds.put(R.id.rvDevices, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the size of the bindings array, indexes 0 to 4, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityDeviceListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.btnBack.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtDeviceDiscovery.setTag(null);
    this.txtScan.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the views receive theme values, all 0 if no theme is set yet,
    // before they are first drawn.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORs, dropping a pending theme bit; 0x2 alone still passes the 0x3
        // mask, so every view is rewritten anyway.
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
    // 10 is the same id that setTheme passes to notifyPropertyChanged; any other id returns false
    // to show the variable was not taken.
    if (10 == variableId) {
      // A non-null object that is not a Theme throws ClassCastException here.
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    // The rebind is deferred, so several setTheme calls before the next pass lead to a single
    // executeBindings.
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
      // Copying and clearing under the lock means a setTheme arriving mid-pass sets a fresh bit
      // and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.rennetix.pro.Theme theme = mTheme;
    int themeValueColorsMain = 0;
    int themeBackDrawable = 0;
    int themeBackgroundColorMain = 0;

    // Example: after setTheme the flags are 0x1, and 0x1 & 0x3 = 1, so the theme is read; after
    // invalidateAll, 0x2 & 0x3 = 2 also passes.
    if ((dirtyFlags & 0x3L) != 0) {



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

        // There is no per-property bit, so any theme change rewrites all four views together.
        com.rennetix.utils.BindingAdapters.setImageViewResource(this.btnBack, themeBackDrawable);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
        com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtDeviceDiscovery, themeValueColorsMain);
        com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtScan, themeValueColorsMain);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): theme
      flag 1 (0x2L): null
    flag mapping end*/
}
