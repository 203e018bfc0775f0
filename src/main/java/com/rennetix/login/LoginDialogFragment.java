/*
 * Shows a modal email-and-password dialog and checks the input locally. It then sends the
 * credentials to the login endpoint; on success it stores the returned user and token, notifies
 * the optional callback, posts a UserLoggedIn event and closes itself. onCreateView inflates the
 * data-bound layout and binds the views, and login is reached through the button listener that the
 * view binder installs. An unauthenticated reply triggers a token fetch, after which the whole
 * login, validation included, runs again.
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
import com.rennetix.databinding.DialogFragmentLoginBinding;
import com.rennetix.interfaces.TokenReceivedCallback;
import com.rennetix.interfaces.UserLoggedIn;
import com.rennetix.models.wrappers.LoginRegisterWrapper;
import com.rennetix.models.wrappers.LoginWrapper;
import com.rennetix.networking.TokenHandler;
import com.rennetix.pro.Theme;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.ErrorUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.RetrofitUtils;
import com.rennetix.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginDialogFragment extends DialogFragment {
    /**
     * These fields are filled by the view binder in onCreateView and set to null on unbind. They
     * are package-private so that the binder in this package can write them.
     */
    TextView lblLogin;
    EditText etEmail;
    EditText etPassword;
    Button btnLogin;
    Button btnCancel;
    TextView txtForgotPassword;

    /**
     * Optional receiver of success and forgot-password events, set by the host through
     * setLoginCallback. Every use checks it for null, so the dialog also works without one.
     */
    private ILoginCallback loginCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the platform title bar and applies the app's dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogFragmentLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_login, container, false);
        View view = binding.getRoot();
        binding.setTheme(Theme.get());
        // This must come before the setTypeface calls below, because the view fields stay null
        // until bind assigns them.
        ButterKnife.bind(this, view);
        lblLogin.setTypeface(FontManager.get().gtRegular);
        etEmail.setTypeface(FontManager.get().gtRegular);
        etPassword.setTypeface(FontManager.get().gtRegular);
        btnLogin.setTypeface(FontManager.get().gtRegular);
        btnCancel.setTypeface(FontManager.get().gtRegular);
        txtForgotPassword.setTypeface(FontManager.get().gtRegular);
        return view;
    }

    private boolean validate() {
        if (etEmail.getText().toString().isEmpty() || etPassword.getText().toString().isEmpty()) {
            AlertUtils.shortToast(R.string.err_enter_data);
            return false;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
            AlertUtils.shortToast(R.string.err_invalid_email);
            return false;
        }

        return true;
    }

    public void cancel() {
        this.dismiss();
    }

    public void forgotPassword() {
        if (loginCallback != null) {
            loginCallback.forgotPassword();
        }
    }

    /**
     * The fields are read again on each call, so a retry after a token refresh sends whatever the
     * fields hold at that moment.
     */
    public void login() {
        if (!validate()) {
            return;
        }

        LoginWrapper loginWrapper = new LoginWrapper();
        loginWrapper.setEmail(etEmail.getText().toString());
        loginWrapper.setPassword(etPassword.getText().toString());

        RenneTix.get().getApi().login(loginWrapper).enqueue(new Callback<LoginRegisterWrapper>() {
            @Override
            public void onResponse(Call<LoginRegisterWrapper> call, Response<LoginRegisterWrapper> response) {
                // When the reply is flagged unauthenticated, a token is fetched and login() reruns
                // on success. If the fetch fails, nothing is shown to the user.
                if (RetrofitUtils.isUnauthenticated(response)) {
                    TokenHandler.getToken(new TokenReceivedCallback() {
                        @Override
                        public void onSuccess() {
                            login();
                        }

                        @Override
                        public void onFailure() {

                        }
                    }, false);

                    return;
                }

                if (RetrofitUtils.checkResponse(response)) {
                    // A success status alone is not enough: the body must carry both a user and a
                    // non-empty token. Otherwise the generic error is shown and the dialog stays
                    // open.
                    if (response.body().getUser() != null && !TextUtils.isEmpty(response.body().getToken())) {
                        DataSingleton.get().storeUser(response.body().getUser());
                        // The user and token are stored before the callback and the bus event
                        // fire, so both are in place when those react.
                        TokenHandler.onTokenReceived(response.body().getToken(), false);

                        if (loginCallback != null) {
                            loginCallback.loginSuccess();
                        }

                        RenneTix.bus.post(new UserLoggedIn());

                        Utils.hideSoftKeyboard(getContext(), etPassword);
                        // The state-loss variant is used because this runs in an asynchronous
                        // reply, which can arrive after the host's state was saved; a plain
                        // dismiss would throw in that case.
                        dismissAllowingStateLoss();
                    } else {
                        AlertUtils.shortToast(R.string.err_generic);
                    }

                } else {
                    // For a non-success status, the error message parsed from the response body is
                    // shown.
                    AlertUtils.shortToast(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<LoginRegisterWrapper> call, Throwable t) {
                // No HTTP response arrived, for example because of a network or conversion
                // failure, so only the generic message can be shown.
                AlertUtils.shortToast(R.string.err_generic);
            }
        });
    }

    public void setLoginCallback(ILoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }
}
