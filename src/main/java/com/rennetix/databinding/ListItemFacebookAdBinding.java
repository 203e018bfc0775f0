/*
 * Connects the list_item_facebook_ad layout to a Theme. The constructor collects the layout's
 * views into public fields and marks everything dirty. setTheme stores the theme and sets a dirty
 * bit. executeBindings, run on the rebind, takes and clears the bits; if any relevant bit was set,
 * it paints the root background and the title and body text with the theme's colors. The static
 * inflate and bind methods build an instance from a new or existing view.
 */
package com.rennetix.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.profile.viewmodels.BikeViewModel;

@SuppressWarnings("unchecked")
public class ListItemFacebookAdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array mapBindings returns. Slots 0 to 2 are not listed;
        // they hold the root, title and body, the views whose properties executeBindings sets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.native_ad_icon, 3);
        sViewsWithIds.put(R.id.native_ad_sponsored_label, 4);
        sViewsWithIds.put(R.id.ad_choices_container, 5);
        sViewsWithIds.put(R.id.native_ad_media, 6);
        sViewsWithIds.put(R.id.native_ad_social_context, 7);
        sViewsWithIds.put(R.id.native_ad_call_to_action, 8);
    }
    @NonNull
    public final LinearLayout adChoicesContainer;
    @NonNull
    public final LinearLayout adUnit;
    @NonNull
    public final TextView nativeAdBody;
    @NonNull
    public final Button nativeAdCallToAction;
    @NonNull
    public final AdIconView nativeAdIcon;
    @NonNull
    public final MediaView nativeAdMedia;
    @NonNull
    public final TextView nativeAdSocialContext;
    @NonNull
    public final TextView nativeAdSponsoredLabel;
    @NonNull
    public final TextView nativeAdTitle;
    @Nullable
    private Theme mTheme;
    /**
     * Bit 0x1 means the theme changed and 0x2 forces a full rebind. The initial -1 has every bit
     * set until invalidateAll replaces it in the constructor.
     */
    private long mDirtyFlags = -1;

    public ListItemFacebookAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.adChoicesContainer = (LinearLayout) bindings[5];
        this.adUnit = (LinearLayout) bindings[0];
        this.adUnit.setTag(null);
        this.nativeAdBody = (TextView) bindings[2];
        this.nativeAdBody.setTag(null);
        this.nativeAdCallToAction = (Button) bindings[8];
        this.nativeAdIcon = (AdIconView) bindings[3];
        this.nativeAdMedia = (MediaView) bindings[6];
        this.nativeAdSocialContext = (TextView) bindings[7];
        this.nativeAdSponsoredLabel = (TextView) bindings[4];
        this.nativeAdTitle = (TextView) bindings[1];
        this.nativeAdTitle.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings applies colors even if no theme is ever
        // set. With a null theme, those colors are 0.
        invalidateAll();
    }

    @NonNull
    public static ListItemFacebookAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_item_facebook_ad, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemFacebookAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's marker, using a RuntimeException that quotes
     * the actual tag. This keeps a view of another layout from being cast into these fields.
     */
    @NonNull
    public static ListItemFacebookAdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a string ID to help match layout variations
        if (!"layout/list_item_facebook_ad_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ListItemFacebookAdBinding(bindingComponent, view);
    }

    @NonNull
    public static ListItemFacebookAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemFacebookAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemFacebookAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil
                .<ListItemFacebookAdBinding>inflate(inflater, R.layout.list_item_facebook_ad,
                        root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so a pending theme bit is dropped. 0x2 alone still
                // passes the 0x3 test in executeBindings, so the theme is reapplied anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 10 is the generated binding variable id of the theme
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10, the theme, is accepted; any other id returns false and changes nothing.
        if (10 == variableId) {
            setTheme((Theme) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTheme(@Nullable Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // requestRebind schedules executeBindings rather than running it here.
        // FacebookAdViewHolder forces it at once with executePendingBindings.
        super.requestRebind();
    }
    @Nullable
    public Theme getTheme() {
        return mTheme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setTheme call arriving
            // during this run sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final int themeValueColorsMain;
        final int themeBackgroundColorMain;
        final Theme theme = mTheme;

        // Example: a null theme with dirty bit 0x2 gives both colors 0. With no bit of 0x3 set,
        // they are also 0 but unused, because the block below is skipped.
        themeValueColorsMain = ((dirtyFlags & 0x3L) != 0) ? ((theme) != null ? theme.valueColorsMain : 0) : 0;
        themeBackgroundColorMain = ((dirtyFlags & 0x3L) != 0) ? ((theme) != null ? theme.backgroundColorMain : 0) : 0;
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.adUnit, Converters.convertColorToDrawable(themeBackgroundColorMain));
            // Only title and body get the text color; the social context, sponsored label and
            // button keep what the layout defines.
            BikeViewModel.setTextViewColor(this.nativeAdBody, themeValueColorsMain);
            BikeViewModel.setTextViewColor(this.nativeAdTitle, themeValueColorsMain);
        }
    }

    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
