/*
 * Applies a Theme's six icon resources to six image views on the main screen. setTheme stores the
 * theme, sets dirty bit 0x1 and requests a rebind, while invalidateAll replaces the flags with
 * 0x2. executeBindings takes and clears the flags under the object lock. If either bit is set, it
 * copies the six icon ids from the theme, or keeps 0 for a null theme, and sets them on the image
 * views. The pager, navigation bar, center and main display layouts and two other image views are
 * only located by id and never themed here.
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

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Six views are found by id and fill slots 7 to 12; the root and six image views take slots 0
    // to 6.
    sViewsWithIds.put(R.id.viewPager, 7);
    sViewsWithIds.put(R.id.navigationBar, 8);
    sViewsWithIds.put(R.id.imgLce, 9);
    sViewsWithIds.put(R.id.relCenterDisplay, 10);
    sViewsWithIds.put(R.id.relMainDisplay, 11);
    sViewsWithIds.put(R.id.imgProfile, 12);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the bindings array size, indexes 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order, so the parameter
    // list and these casts must change together.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[11]
        , (com.rennetix.map.MapViewPager) bindings[7]
        );
    this.imgFeed.setTag(null);
    this.imgFinish.setTag(null);
    this.imgMainDisplay.setTag(null);
    this.imgMap.setTag(null);
    this.imgRecord.setTag(null);
    this.imgStop.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // First pass: with no theme set yet, every icon receives resource id 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 drops any pending theme bit, but 0x2 still passes the 0x3 mask, so all six
        // icons are reset.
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
    // 10 matches the id that setTheme reports through notifyPropertyChanged; other ids return
    // false.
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
      // Clearing under the lock means a theme set during this pass sets a new bit and schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.rennetix.pro.Theme theme = mTheme;
    int themeFinishIcon = 0;
    int themeFeedIcon = 0;
    int themePauseIcon = 0;
    int themeRecordIcon = 0;
    int themeMapIcon = 0;
    int themeMainDisplayIcon = 0;

    // Example: setTheme leaves the flags at 0x1, and 0x1 & 0x3 = 1, so all six icon ids are read
    // from the theme.
    if ((dirtyFlags & 0x3L) != 0) {



                    if (theme != null) {
                        // read theme.finishIcon
                        themeFinishIcon = theme.finishIcon;
                        // read theme.feedIcon
                        themeFeedIcon = theme.feedIcon;
                        // read theme.pauseIcon
                        themePauseIcon = theme.pauseIcon;
                        // read theme.recordIcon
                        themeRecordIcon = theme.recordIcon;
                        // read theme.mapIcon
                        themeMapIcon = theme.mapIcon;
                        // read theme.mainDisplayIcon
                        themeMainDisplayIcon = theme.mainDisplayIcon;
                    }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.rennetix.utils.BindingAdapters.setImageViewResource(this.imgFeed, themeFeedIcon);
        com.rennetix.utils.BindingAdapters.setImageViewResource(this.imgFinish, themeFinishIcon);
        com.rennetix.utils.BindingAdapters.setImageViewResource(this.imgMainDisplay, themeMainDisplayIcon);
        com.rennetix.utils.BindingAdapters.setImageViewResource(this.imgMap, themeMapIcon);
        com.rennetix.utils.BindingAdapters.setImageViewResource(this.imgRecord, themeRecordIcon);
        // The stop image receives the theme's pause icon, not a separate stop icon.
        com.rennetix.utils.BindingAdapters.setImageViewResource(this.imgStop, themePauseIcon);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): theme
      flag 1 (0x2L): null
    flag mapping end*/
}
