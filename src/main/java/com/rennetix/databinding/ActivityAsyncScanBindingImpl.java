/*
 * Applies the current Theme to the scan screen: the back icon, the root background and two text
 * colors. setTheme stores the value, sets bit 1 in mDirtyFlags and requests a rebind, while
 * invalidateAll sets bit 2 instead. When the framework runs executeBindings, it takes and clears
 * the flags under the lock. If either bit is set, it reads the theme fields and pushes them onto
 * the views. The layout has no observable fields, so onFieldChange never marks anything dirty.
 */
package com.rennetix.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.profile.viewmodels.BikeViewModel;
import com.rennetix.utils.BindingAdapters;

public class ActivityAsyncScanBindingImpl extends ActivityAsyncScanBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with bit 2.
     * Bit 1 means the theme changed and bit 2 means a full refresh.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Views without binding expressions still get slots in the bindings array: indexes 4 to 7
        // for the two titles and the two device lists.
        sViewsWithIds.put(R.id.textView_AlreadyConnectedTitle, 4);
        sViewsWithIds.put(R.id.listView_AlreadyConnectedDevices, 5);
        sViewsWithIds.put(R.id.textView_FoundDeviceTitle, 6);
        sViewsWithIds.put(R.id.listView_FoundDevices, 7);
    }

    public ActivityAsyncScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 8 slots: the root at 0, the views bound to theme values at 1 to
        // 3, and the views that only have ids at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAsyncScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ListView) bindings[5], (ListView) bindings[7], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3]);
        // Clears the tags that mapBindings used to find these views.
        this.btnBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDeviceDiscovery.setTag(null);
        this.txtScan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the only variable id this layout accepts, for the theme; any other id leaves
        // everything untouched and returns false.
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
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int themeValueColorsMain;
        Drawable rootBackground;
        int themeBackDrawable;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Theme theme = this.mTheme;
        // Mask 3 covers both the theme bit and the full-refresh bit.
        if ((dirtyFlags & 3) != 0) {
            if (theme != null) {
                themeValueColorsMain = theme.valueColorsMain;
                themeBackDrawable = theme.backDrawable;
                rootBackground = Converters.convertColorToDrawable(theme.backgroundColorMain);
            } else {
                themeValueColorsMain = 0;
                rootBackground = Converters.convertColorToDrawable(0);
                themeBackDrawable = 0;
            }
            BindingAdapters.setImageViewResource(this.btnBack, themeBackDrawable);
            ViewBindingAdapter.setBackground(this.mboundView0, rootBackground);
            BikeViewModel.setTextViewColor(this.txtDeviceDiscovery, themeValueColorsMain);
            BikeViewModel.setTextViewColor(this.txtScan, themeValueColorsMain);
        }
    }
}
