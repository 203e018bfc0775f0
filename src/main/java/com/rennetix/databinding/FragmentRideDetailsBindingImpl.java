/*
 * Applies a Theme to the ride details views. setTheme stores the theme, sets dirty bit 0x1 and
 * schedules a rebind; invalidateAll instead sets bit 0x2. executeBindings later reads the theme's
 * drawables and colors and pushes them onto four icons, an unexposed divider view and two text
 * views. One long of dirty bits, guarded by the object's monitor, is the only state the setters
 * share with executeBindings. The constructor gathers the layout's views into a fifteen-slot
 * array, hands them to the base class and then invalidates, so the first pass styles every bound
 * view.
 */
package com.rennetix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.profile.viewmodels.BikeViewModel;
import com.rennetix.utils.BindingAdapters;

public class FragmentRideDetailsBindingImpl extends FragmentRideDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views reached by id rather than by binding tag. Each entry maps a view id to
        // the slot of the bindings array it fills: slots 8 to 14 here, above the tagged slots 0 to
        // 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgUser, 8);
        sViewsWithIds.put(R.id.txtActivityTitle, 9);
        sViewsWithIds.put(R.id.viewDivider, 10);
        sViewsWithIds.put(R.id.txtDistance, 11);
        sViewsWithIds.put(R.id.imgRoute, 12);
        sViewsWithIds.put(R.id.linShare, 13);
        sViewsWithIds.put(R.id.rvData, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The view in slot 7 has no public field. Its background is set from the theme's line color in
     * executeBindings, and color 0 there gives a transparent ColorDrawable.
     */
    @NonNull
    private final View mboundView7;

    public FragmentRideDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The fifteen slots hold the tagged views 0 to 7 plus the seven id-mapped views 8 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRideDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable object is tracked, so onFieldChange
        // has nothing to react to. Each cast reads a fixed slot, so slot numbers must agree with
        // the id map and the layout's tags: for example imgRoute comes from id slot 12, while
        // imgDelete comes from tagged slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[12]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (View) bindings[10]
            );
        // Only the views found through binding tags, slots 0 to 7, have their tags set to null.
        // imgRoute, imgUser, linShare, rvData, txtActivityTitle, txtDistance and viewDivider were
        // found by id and keep their tags.
        this.imgDelete.setTag(null);
        this.imgExport.setTag(null);
        this.imgShare.setTag(null);
        this.imgSync.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.txtDate.setTag(null);
        this.txtUser.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind applies the current theme, or the zero
        // defaults if no theme is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value and any
                // pending theme bit. This loses nothing, because 0x2 alone passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags, since the
            // constructor always invalidates.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of theme
        if (10 == variableId) {
            // The cast is unchecked, so a value of another type under this id throws
            // ClassCastException. Any other id returns false and leaves the binding unchanged.
            setTheme((Theme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable Theme theme) {
        this.mTheme = theme;
        synchronized(this) {
            // ORs in the theme bit so that an invalidation still pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable accepts for the theme. The views
        // are not touched here; they update only when the scheduled executeBindings runs.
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
        // The flags are copied and cleared under the lock. A setTheme that runs during the view
        // updates below therefore sets its bit after the clear and gets its own later pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeValueColorsMain = 0;
        int themeLineColor = 0;
        int themeShareDrawable = 0;
        int themeSyncDrawable = 0;
        int themeDeleteActivityDrawable = 0;
        int themeGpxDrawable = 0;
        Theme theme = mTheme;

        // Passes for the theme bit, the invalidate bit or both. After setTheme alone the flags are
        // 0x1, and 0x1 & 0x3 is 1; after invalidateAll they are 0x2, and 0x2 & 0x3 is 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null theme every value keeps its zero default. The views are then still
                // given resource id 0 and color 0 rather than being skipped.
                if (theme != null) {
                    // read theme.valueColorsMain
                    themeValueColorsMain = theme.valueColorsMain;
                    // read theme.deleteActivityDrawable
                    themeDeleteActivityDrawable = theme.deleteActivityDrawable;
                    // read theme.syncDrawable
                    themeSyncDrawable = theme.syncDrawable;
                    // read theme.gpxDrawable
                    themeGpxDrawable = theme.gpxDrawable;
                    // read theme.shareDrawable
                    themeShareDrawable = theme.shareDrawable;
                    // read theme.lineColor
                    themeLineColor = theme.lineColor;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageViewResource(this.imgDelete, themeDeleteActivityDrawable);
            BindingAdapters.setImageViewResource(this.imgExport, themeGpxDrawable);
            BindingAdapters.setImageViewResource(this.imgShare, themeShareDrawable);
            BindingAdapters.setImageViewResource(this.imgSync, themeSyncDrawable);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(themeLineColor));
            BikeViewModel.setTextViewColor(this.txtDate, themeValueColorsMain);
            BikeViewModel.setTextViewColor(this.txtUser, themeValueColorsMain);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
