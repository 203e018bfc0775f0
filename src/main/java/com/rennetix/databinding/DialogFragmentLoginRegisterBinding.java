/*
 * Gives typed access to the login-or-register chooser dialog: three buttons, a title and a
 * nullable Theme. The static factories either inflate dialog_fragment_login_register or bind an
 * existing view, and the shorter overloads fill in DataBindingUtil's default component. The
 * concrete subclass must implement setTheme so that a stored theme is also scheduled for applying
 * to the views.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_fragment_login_register: its views with ids and the bindable theme.
 */
public abstract class DialogFragmentLoginRegisterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnFacebook;
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.Button btnRegister;
    @NonNull
    public final android.widget.TextView txtTitle;
    /**
     * Stays null until setTheme stores a value; the concrete binding then falls back to colour 0
     * for every themed view.
     */
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    /**
     * Views arrive already looked up by the concrete binding, in exactly this parameter order, and
     * are kept for the binding's lifetime.
     */
    protected DialogFragmentLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnFacebook
        , android.widget.Button btnLogin
        , android.widget.Button btnRegister
        , android.widget.TextView txtTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFacebook = btnFacebook;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.txtTitle = txtTitle;
    }

    /**
     * Abstract because storing the theme must also flag a rebind, which only the concrete binding
     * tracks.
     */
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        // Returns the stored reference as is; it does not reflect any colour read back from the
        // views.
        return mTheme;
    }

    @NonNull
    public static DialogFragmentLoginRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Equivalent to the four-argument overload using the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentLoginRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned root must be attached by the caller.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentLoginRegisterBinding bind(@NonNull android.view.View view) {
        // Binds an existing view hierarchy rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentLoginRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload here reaches this call with the dialog_fragment_login_register
        // resource.
        return ViewDataBinding.<DialogFragmentLoginRegisterBinding>inflateInternal(inflater, com.rennetix.R.layout.dialog_fragment_login_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogFragmentLoginRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false, otherwise identical to the overload above.
        return ViewDataBinding.<DialogFragmentLoginRegisterBinding>inflateInternal(inflater, com.rennetix.R.layout.dialog_fragment_login_register, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogFragmentLoginRegisterBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast narrows the general ViewDataBinding returned by the base helper.
        return (DialogFragmentLoginRegisterBinding)bind(bindingComponent, view, com.rennetix.R.layout.dialog_fragment_login_register);
    }
}
