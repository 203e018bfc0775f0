/*
 * Connects the FAQ layout's views to a Theme value: the constructor maps four view slots,
 * including an embedded toolbar binding and the rvFaq list. setTheme or invalidateAll marks dirty
 * bits and requests a rebind. A later executeBindings pass reads the bits and paints the root and
 * the slot-1 view from the theme's colours. It also hands the theme to the toolbar binding and
 * runs the toolbar binding on every pass.
 */
package com.rennetix.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rennetix.R;
import com.rennetix.pro.Theme;

public class FragmentFaqBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private Theme mTheme;
    /**
     * Bit 0x1 means the theme changed and bit 0x2 means everything was invalidated;
     * executeBindings tests both with the mask 0x3. The initial -1 sets every bit until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final ToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final View mboundView1;
    @NonNull
    public final RecyclerView rvFaq;

    static {
        // Slot map used by mapBindings: slot 0 holds the root and the include named "toolbar"
        // fills slot 2 from R.layout.toolbar, while rvFaq is found by id into slot 3. That leaves
        // slot 1 for the other tagged view.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        (sViewsWithIds = new SparseIntArray()).put(R.id.rvFaq, 3);
    }

    public FragmentFaqBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The array has four entries indexed as in the static tables, so the casts below depend on
        // those indexes staying in step with the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, FragmentFaqBinding.sIncludes, FragmentFaqBinding.sViewsWithIds);
        this.mboundView0 = (ToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this one, so it belongs to this binding
        // rather than standing alone.
        this.setContainedBinding(this.mboundView0);
        (this.mboundView01 = (LinearLayout) bindings[0]).setTag(null);
        (this.mboundView1 = (View) bindings[1]).setTag(null);
        this.rvFaq = (RecyclerView) bindings[3];
        this.setRootTag(root);
        // Marks everything dirty so the first pass applies colours even if setTheme is never
        // called; with a null theme both colours stay 0.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentFaqBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFaqBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a view whose tag matches this layout is accepted; a view inflated from any other
        // layout throws here.
        if (!"layout/fragment_faq_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFaqBinding(dataBindingComponent, view);
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, so the root is never attached to a container.
        return bind(layoutInflater.inflate(R.layout.fragment_faq, null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.<FragmentFaqBinding>inflate(layoutInflater, R.layout.fragment_faq, root, attachToRoot, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setTheme that runs after the
        // snapshot sets its bit again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Drawable rootBackground = null;
        Theme theme = this.mTheme;
        int themeBackgroundColorMain = 0;
        int themeLineColor = 0;
        // A null theme leaves both colours at 0, which gives transparent ColorDrawables, and the
        // toolbar receives null.
        if ((dirtyFlags & 0x3L) != 0x0L && theme != null) {
            themeBackgroundColorMain = theme.backgroundColorMain;
            themeLineColor = theme.lineColor;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.mboundView0.setTheme(theme);
            rootBackground = Converters.convertColorToDrawable(themeBackgroundColorMain);
            final Drawable dividerBackground = Converters.convertColorToDrawable(themeLineColor);
            ViewBindingAdapter.setBackground(this.mboundView01, rootBackground);
            ViewBindingAdapter.setBackground(this.mboundView1, dividerBackground);
        }
        // Runs even when no bit was dirty, so pending changes in the toolbar binding are still
        // applied.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @Nullable
    public Theme getTheme() {
        return this.mTheme;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        // Reports pending work if either this binding or the toolbar binding has dirty state.
        return this.mboundView0.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 0x2 remains; it passes the same 0x3 mask as a
            // theme change.
            this.mDirtyFlags = 2L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor registered zero observed fields, so there is never a change to react to.
        return false;
    }

    public void setTheme(@Nullable final Theme theme) {
        this.mTheme = theme;
        synchronized (this) {
            // Setting the field before the bit lets a pass that sees the bit read the new theme;
            // the pass itself is deferred through requestRebind.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 10 is the only variable this binding accepts; any other id returns false and leaves
        // the state untouched.
        if (10 == variableId) {
            this.setTheme((Theme) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
