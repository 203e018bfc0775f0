/*
 * Asks the user to log in, shows an optional message from the arguments, and passes the tap on the
 * login button to an IButtonClickCallback. The loginStarted flag links the click handler to
 * onDismiss: a hosting ProfileActivity is finished only by a dismissal that did not come from the
 * login button.
 */
package com.rennetix.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennetix.R;
import com.rennetix.interfaces.IButtonClickCallback;
import com.rennetix.profile.ProfileActivity;
import com.rennetix.utils.FontManager;

public class LoginFacebookDialogFragment extends DialogFragment {
    @Bind(R.id.txtTitle) TextView txtTitle;
    @Bind(R.id.txtMessage) TextView txtMessage;
    @Bind(R.id.txtButtonLogin) TextView txtButtonLogin;

    /**
     * Optional; without it the login button only dismisses the dialog.
     */
    private IButtonClickCallback buttonClickCallback;

    /**
     * Stays false for any dismissal not caused by the login button.
     */
    private boolean loginStarted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_login_facebook, container, false);
        ButterKnife.bind(this, view);

        txtTitle.setTypeface(FontManager.get().gtMedium);
        txtMessage.setTypeface(FontManager.get().gtRegular);

        txtButtonLogin.setTypeface(FontManager.get().gtRegular);

        // The message view keeps its layout text unless the arguments carry a message key.
        if (getArguments() != null && getArguments().containsKey("message")) {
            txtMessage.setText(getArguments().getString("message"));
        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // if dismissed without starting the login, close ProfileActivity

        Activity activity = getActivity();

        if (activity != null && activity instanceof ProfileActivity && !loginStarted) {
            activity.finish();
        }
    }

    @OnClick(R.id.txtButtonLogin)
    public void onPositiveButtonClicked() {
        if (buttonClickCallback != null) {
            buttonClickCallback.onPositiveButtonClicked();
        }
        // Set before dismiss() so that the onDismiss caused by this dismissal sees true and leaves
        // ProfileActivity open.
        loginStarted = true;
        dismiss();
    }

    public void setButtonClickCallback(IButtonClickCallback buttonClickCallback) {
        this.buttonClickCallback = buttonClickCallback;
    }
}
