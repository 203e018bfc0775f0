/*
 * A subclass maps the layout's views and passes them to the constructor, which keeps them as
 * public final fields, while mTheme holds the theme the subclass binds. The static inflate and
 * bind methods resolve to the concrete binding for fragment_activity_feed. The shorter overloads
 * only fill in DataBindingUtil's default component.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_activity_feed: its views with ids and the bindable theme.
 */
public abstract class FragmentActivityFeedBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView btnMessenger;
    @NonNull
    public final android.widget.LinearLayout linActivitiesPlaceholder;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout relRoot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFeed;
    @NonNull
    public final android.widget.TextView txtActivityFeed;
    @NonNull
    public final android.view.View viewOverlay;
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    /**
     * The views arrive already found and cast. _localFieldCount sizes the table of observed
     * fields, and the subclass passes it as 0.
     */
    protected FragmentActivityFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnMessenger
        , android.widget.LinearLayout linActivitiesPlaceholder
        , android.widget.ProgressBar progress
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.widget.RelativeLayout relRoot
        , androidx.recyclerview.widget.RecyclerView rvFeed
        , android.widget.TextView txtActivityFeed
        , android.view.View viewOverlay
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMessenger = btnMessenger;
        this.linActivitiesPlaceholder = linActivitiesPlaceholder;
        this.progress = progress;
        this.refreshLayout = refreshLayout;
        this.relRoot = relRoot;
        this.rvFeed = rvFeed;
        this.txtActivityFeed = txtActivityFeed;
        this.viewOverlay = viewOverlay;
    }

    /**
     * The implementation stores the theme, marks it dirty and requests a rebind, so views change
     * on the next bind pass, not during this call.
     */
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        // Null until setTheme is called; afterwards it holds whatever was last passed, including
        // null.
        return mTheme;
    }

    @NonNull
    public static FragmentActivityFeedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated root is added to root at once; with false, root is
        // used only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivityFeedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentActivityFeedBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentActivityFeedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout by id and returns the binding created for its root
        // view.
        return ViewDataBinding.<FragmentActivityFeedBinding>inflateInternal(inflater, com.rennetix.R.layout.fragment_activity_feed, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentActivityFeedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentActivityFeedBinding>inflateInternal(inflater, com.rennetix.R.layout.fragment_activity_feed, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentActivityFeedBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up the binding for view under the fragment_activity_feed layout id and casts it to
        // this type.
        return (FragmentActivityFeedBinding)bind(bindingComponent, view, com.rennetix.R.layout.fragment_activity_feed);
    }
}
