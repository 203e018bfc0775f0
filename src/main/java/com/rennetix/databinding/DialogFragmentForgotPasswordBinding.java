/*
 * Holds the forgot-password dialog's email field, its recover and cancel buttons and its title
 * label, plus the theme value that a subclass applies. The non-deprecated inflate and bind
 * overloads add DataBindingUtil's default component and call the deprecated ones, which inflate or
 * bind dialog_fragment_forgot_password through ViewDataBinding.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_fragment_forgot_password: its views with ids and the bindable theme.
 */
public abstract class DialogFragmentForgotPasswordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnRecover;
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.TextView lblForgotPassword;
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    /**
     * The four views arrive in parameter order and are stored unchanged; the watched-field count
     * goes straight to ViewDataBinding.
     */
    protected DialogFragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel
        , android.widget.Button btnRecover
        , android.widget.EditText etEmail
        , android.widget.TextView lblForgotPassword
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnRecover = btnRecover;
        this.etEmail = etEmail;
        this.lblForgotPassword = lblForgotPassword;
    }

    /**
     * Left to the subclass, which records the theme and schedules a rebind; null is accepted.
     */
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        return mTheme;
    }

    /**
     * attachToRoot decides whether the inflated dialog layout is added to root.
     */
    @NonNull
    public static DialogFragmentForgotPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static DialogFragmentForgotPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from dialog_fragment_forgot_password instead of inflating a
     * new one.
     */
    @NonNull
    public static DialogFragmentForgotPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentForgotPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Still the path the non-deprecated overloads reach; bindingComponent may be null.
        return ViewDataBinding.<DialogFragmentForgotPasswordBinding>inflateInternal(inflater, com.rennetix.R.layout.dialog_fragment_forgot_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogFragmentForgotPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogFragmentForgotPasswordBinding>inflateInternal(inflater, com.rennetix.R.layout.dialog_fragment_forgot_password, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogFragmentForgotPasswordBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The static bind returns a ViewDataBinding, narrowed here to this type for the dialog's
        // layout.
        return (DialogFragmentForgotPasswordBinding)bind(bindingComponent, view, com.rennetix.R.layout.dialog_fragment_forgot_password);
    }
}
