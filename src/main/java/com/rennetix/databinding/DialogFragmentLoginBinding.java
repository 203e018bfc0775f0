/*
 * Declares the typed handle for the login dialog layout. It holds six view references fixed at
 * construction and a nullable Theme that a subclass applies through setTheme. Callers get an
 * instance from the static inflate or bind methods. The short forms supply DataBindingUtil's
 * default component, and every path ends in a ViewDataBinding helper pinned to
 * dialog_fragment_login. Views can be read at once, but the theme reaches the screen only after a
 * subclass's setTheme has run and its scheduled bind has executed.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_fragment_login: its views with ids and the bindable theme.
 */
public abstract class DialogFragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.TextView lblLogin;
    @NonNull
    public final android.widget.TextView txtForgotPassword;
    /**
     * Holds the last theme passed to setTheme and stays null until one is set; with null, the
     * concrete binding applies colour 0.
     */
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    /**
     * Each view is stored exactly as passed; the concrete binding pulls them from its mapped array
     * in this parameter order, so the order here and there must stay in step.
     */
    protected DialogFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel
        , android.widget.Button btnLogin
        , android.widget.EditText etEmail
        , android.widget.EditText etPassword
        , android.widget.TextView lblLogin
        , android.widget.TextView txtForgotPassword
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnLogin = btnLogin;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.lblLogin = lblLogin;
        this.txtForgotPassword = txtForgotPassword;
    }

    /**
     * Left abstract so the concrete binding can both store the value and mark it dirty for the
     * next bind pass.
     */
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        // Returns only what was last stored in mTheme, not anything read back from the views.
        return mTheme;
    }

    @NonNull
    public static DialogFragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Convenience form: same as the four-argument inflate with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses no parent and attachToRoot false, so the caller must add the returned root view to
        // a hierarchy itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentLoginBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload in this class ends here with the dialog_fragment_login layout
        // resource.
        return ViewDataBinding.<DialogFragmentLoginBinding>inflateInternal(inflater, com.rennetix.R.layout.dialog_fragment_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogFragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the form above with a null root and attachToRoot false.
        return ViewDataBinding.<DialogFragmentLoginBinding>inflateInternal(inflater, com.rennetix.R.layout.dialog_fragment_login, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogFragmentLoginBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast narrows the general binding that the base helper returns to this layout's type.
        return (DialogFragmentLoginBinding)bind(bindingComponent, view, com.rennetix.R.layout.dialog_fragment_login);
    }
}
