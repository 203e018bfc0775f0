/*
 * Declares the typed handle for the toolbar layout. It holds five view fields, set once by the
 * constructor, and a bindable theme kept in mTheme, which a subclass sets through setTheme. The
 * static inflate and bind methods create a binding for R.layout.toolbar or attach one to an
 * existing view. The shorter overloads pass the default binding component, while the deprecated
 * ones take the component explicitly and delegate to the library's inflateInternal or bind.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final android.widget.ImageView btnBack;
    public final android.widget.ImageView imgClose;
    public final android.widget.RelativeLayout toolbar;
    public final android.widget.TextView txtAction;
    public final android.widget.TextView txtTitle;
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnBack, android.widget.ImageView imgClose, android.widget.RelativeLayout toolbar, android.widget.TextView txtAction, android.widget.TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.imgClose = imgClose;
        this.toolbar = toolbar;
        this.txtAction = txtAction;
        this.txtTitle = txtTitle;
    }

    /**
     * ToolbarBindingImpl stores the theme, marks it dirty and requests a rebind.
     */
    public abstract void setTheme(com.rennetix.pro.Theme Theme);

    public com.rennetix.pro.Theme getTheme() {
        // Returns the last theme set, or null until setTheme is called.
        return mTheme;
    }

    public static ToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast narrows the library's result to this type for R.layout.toolbar; the parent and
        // attachToRoot are handled as in LayoutInflater.inflate.
        return ((ToolbarBinding)androidx.databinding.ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component));
    }

    public static ToolbarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the root view
        // to a hierarchy itself.
        return ((ToolbarBinding)androidx.databinding.ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component));
    }

    public static ToolbarBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarBinding bind(android.view.View view, Object component) {
        // Binds an existing view tree using the mapping registered for R.layout.toolbar instead of
        // inflating a new one.
        return (ToolbarBinding)bind(component, view, R.layout.toolbar);
    }
}
