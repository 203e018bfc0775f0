/*
 * Exposes the register dialog's views (two buttons, three text fields, a title) and a nullable
 * bindable Theme. Instances come from the static inflate or bind methods. The overloads without a
 * component pass DataBindingUtil's default one, and all of them resolve through ViewDataBinding
 * helpers with dialog_fragment_register. setTheme is left abstract so the concrete binding both
 * stores the theme and schedules it to be applied.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_fragment_register: its views with ids and the bindable theme.
 */
public abstract class DialogFragmentRegisterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnRegister;
    @NonNull
    public final android.widget.EditText etConfirmPassword;
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.TextView txtTitle;
    /**
     * Stays null until setTheme is called; until then the concrete binding renders colour 0.
     */
    @Bindable
    protected com.rennetix.pro.Theme mTheme;

    /**
     * Stores the six views exactly as handed in; the concrete binding must pass them in this
     * parameter order.
     */
    protected DialogFragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel
        , android.widget.Button btnRegister
        , android.widget.EditText etConfirmPassword
        , android.widget.EditText etEmail
        , android.widget.EditText etPassword
        , android.widget.TextView txtTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnRegister = btnRegister;
        this.etConfirmPassword = etConfirmPassword;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.txtTitle = txtTitle;
    }

    /**
     * The concrete binding implements this by storing the value, flagging it dirty and requesting
     * a rebind.
     */
    public abstract void setTheme(@Nullable com.rennetix.pro.Theme Theme);
    @Nullable
    public com.rennetix.pro.Theme getTheme() {
        // Reports the stored theme, which is null before the first setTheme.
        return mTheme;
    }

    @NonNull
    public static DialogFragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The root comes back without a parent, so the caller must attach it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogFragmentRegisterBinding bind(@NonNull android.view.View view) {
        // Wraps an existing, already inflated view with this binding type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload in this class arrives here with dialog_fragment_register.
        return ViewDataBinding.<DialogFragmentRegisterBinding>inflateInternal(inflater, com.rennetix.R.layout.dialog_fragment_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogFragmentRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Fixed null parent and attachToRoot false.
        return ViewDataBinding.<DialogFragmentRegisterBinding>inflateInternal(inflater, com.rennetix.R.layout.dialog_fragment_register, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogFragmentRegisterBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Narrows the base helper's general result to this layout's binding type.
        return (DialogFragmentRegisterBinding)bind(bindingComponent, view, com.rennetix.R.layout.dialog_fragment_register);
    }
}
