/*
 * Shows a registration dialog that checks the email, the password length and the password
 * confirmation locally, then posts the credentials to the register endpoint. On success it stores
 * the returned user and token, shows a confirmation toast, notifies the optional callback, posts
 * UserLoggedIn, records a registration event through FabricUtils and closes. The click path runs
 * from register() through validate() to register(email, password). The two-argument overload keeps
 * the values it was given, so a retry after a token refresh resends the same credentials without
 * reading the fields again.
 */
package com.rennetix.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.databinding.DialogFragmentRegisterBinding;
import com.rennetix.interfaces.TokenReceivedCallback;
import com.rennetix.interfaces.UserLoggedIn;
import com.rennetix.models.wrappers.LoginRegisterWrapper;
import com.rennetix.models.wrappers.RegisterWrapper;
import com.rennetix.networking.TokenHandler;
import com.rennetix.pro.Theme;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.ErrorUtils;
import com.rennetix.utils.FabricUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.RetrofitUtils;
import com.rennetix.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterDialogFragment extends DialogFragment {

    TextView txtTitle;
    EditText etEmail;
    EditText etPassword;
    EditText etConfirmPassword;
    Button btnRegister;
    Button btnCancel;

    /**
     * Optional, and set through setRegisterCallback. When it is null, success is announced only by
     * the toast and the bus event.
     */
    private IRegisterCallback registerCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogFragmentRegisterBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_register, container, false);
        View view = binding.getRoot();
        binding.setTheme(Theme.get());
        // Binding must come before the font calls, which use the fields it fills.
        ButterKnife.bind(this, view);

        txtTitle.setTypeface(FontManager.get().gtRegular);
        etEmail.setTypeface(FontManager.get().gtRegular);
        etPassword.setTypeface(FontManager.get().gtRegular);
        etConfirmPassword.setTypeface(FontManager.get().gtRegular);
        btnRegister.setTypeface(FontManager.get().gtRegular);
        btnCancel.setTypeface(FontManager.get().gtRegular);

        return view;
    }

    public void cancel() {
        this.dismiss();
    }

    /**
     * Nothing is sent unless validate passes, and validate has already shown the reason for any
     * failure as a toast.
     */
    public void register() {
        if (!validate()) {
            return;
        }

        register(etEmail.getText().toString(), etPassword.getText().toString());
    }

    /**
     * This overload can be called directly with credentials, which skips validate, so the caller
     * must supply usable input. It is also the method the token-refresh retry below calls again.
     */
    public void register(final String email, final String password) {
        RegisterWrapper registerWrapper = new RegisterWrapper();
        registerWrapper.setEmail(email);
        registerWrapper.setPassword(password);

        RenneTix.get().getApi().register(registerWrapper).enqueue(new Callback<LoginRegisterWrapper>() {
            @Override
            public void onResponse(Call<LoginRegisterWrapper> call, Response<LoginRegisterWrapper> response) {
                // On an unauthenticated reply, a token is fetched and this overload reruns with
                // the captured email and password. A failed fetch ends the attempt without any
                // message.
                if (RetrofitUtils.isUnauthenticated(response)) {
                    TokenHandler.getToken(new TokenReceivedCallback() {
                        @Override
                        public void onSuccess() {
                            register(email, password);
                        }

                        @Override
                        public void onFailure() {

                        }
                    }, false);

                    return;
                }

                if (RetrofitUtils.checkResponse(response)) {
                    // The body must hold both a user and a non-empty token. A success status
                    // without them gets the generic error and leaves the dialog open.
                    if (response.body().getUser() != null && !TextUtils.isEmpty(response.body().getToken())) {
                        DataSingleton.get().storeUser(response.body().getUser());
                        TokenHandler.onTokenReceived(response.body().getToken(), false);

                        // A long toast is used, so the confirmation stays on screen after the
                        // dialog closes below.
                        AlertUtils.longToast(R.string.user_registered);

                        if (registerCallback != null) {
                            registerCallback.registrationSuccess();
                        }

                        RenneTix.bus.post(new UserLoggedIn());

                        FabricUtils.sendRegistrationEvent();

                        Utils.hideSoftKeyboard(getContext(), etPassword);
                        // The state-loss variant is used because the reply can arrive after the
                        // host has saved its state.
                        dismissAllowingStateLoss();
                    } else {
                        AlertUtils.shortToast(R.string.err_generic);
                    }
                } else {
                    // For a non-success status, the error body is parsed into a message that is
                    // shown as a toast.
                    AlertUtils.shortToast(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<LoginRegisterWrapper> call, Throwable t) {
                AlertUtils.shortToast(R.string.err_generic);
            }
        });
    }

    public void setRegisterCallback(IRegisterCallback registerCallback) {
        this.registerCallback = registerCallback;
    }

    public boolean validate() {
        String email = etEmail.getText().toString();
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();

        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            AlertUtils.longToast(R.string.validation_err_empty_field);
            return false;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            AlertUtils.longToast(R.string.validation_err_invalid_email);
            return false;
        }

        // The length counts characters without trimming, so exactly six characters, even six
        // spaces, is accepted.
        if (password.length() < 6) {
            AlertUtils.longToast(R.string.validation_err_invalid_password);
            return false;
        }

        // The comparison is an exact, case-sensitive string match with no trimming.
        if (!password.equals(confirmPassword)) {
            AlertUtils.longToast(R.string.validation_err_password_mismatch);
            return false;
        }

        return true;
    }
}
