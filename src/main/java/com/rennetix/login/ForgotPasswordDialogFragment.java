/*
 * Asks for an email address and requests a password reset through the app's API. onCreateView
 * inflates a themed data-binding layout and binds its views. The recover button runs validate,
 * then sends the email asynchronously and shows a toast with the outcome, closing the dialog only
 * on success. Cancel closes it at once.
 */
package com.rennetix.login;

import android.app.Activity;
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
import com.rennetix.databinding.DialogFragmentForgotPasswordBinding;
import com.rennetix.models.v2.response.MessageResponse;
import com.rennetix.models.wrappers.EmailWrapper;
import com.rennetix.pro.Theme;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.ErrorUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.RetrofitUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordDialogFragment extends DialogFragment {

    TextView lblForgotPassword;

    EditText etEmail;

    Button btnRecover;

    Button btnCancel;

    private View view;

    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No title bar, with the app's dialog style; set in onCreate so it is in place before the
        // dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);

        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogFragmentForgotPasswordBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_forgot_password, container, false);
        view = binding.getRoot();
        binding.setTheme(Theme.get());

        // Butter Knife binds to the same root the data binding inflated, so both refer to the same
        // views.
        ButterKnife.bind(this, view);

        lblForgotPassword.setTypeface(FontManager.get().gtRegular);
        etEmail.setTypeface(FontManager.get().gtRegular);
        btnRecover.setTypeface(FontManager.get().gtRegular);
        btnCancel.setTypeface(FontManager.get().gtRegular);

        return view;
    }

    public void recover() {
        if (!validate()) {
            return;
        }

        EmailWrapper wrapper = new EmailWrapper();
        // Sent exactly as typed; validate has already required a non-empty string that matches the
        // email pattern.
        wrapper.setEmail(etEmail.getText().toString());

        RenneTix.get()
                .getApi()
                .forgotPassword(wrapper)
                .enqueue(new Callback<MessageResponse>() {
                    @Override
                    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                        if (RetrofitUtils.checkResponse(response)) {
                            AlertUtils.shortToast(R.string.forgot_password_submitted);
                            // Allows state loss because the response can arrive after the host has
                            // saved its state, when a plain dismiss would throw.
                            dismissAllowingStateLoss();
                        } else {
                            // Other responses show the message ErrorUtils extracts from the
                            // response and leave the dialog open for another try.
                            AlertUtils.shortToast(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageResponse> call, Throwable t) {
                        // Network or processing failures show a generic error, and the dialog
                        // stays open.
                        AlertUtils.shortToast(R.string.err_generic);
                    }
                });
    }

    public void cancel() {
        dismiss();
    }

    /**
     * Emptiness is checked first so an empty field gets its own message; a lone space passes that
     * check and then fails the email pattern.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(etEmail.getText().toString())) {
            AlertUtils.longToast(R.string.validation_err_empty_field);
            return false;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
            AlertUtils.longToast(R.string.validation_err_invalid_email);
            return false;
        }

        return true;
    }
}
