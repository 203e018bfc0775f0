/*
 * Builds the dialog from the title, message and button texts that newInstance stores in its
 * arguments. onCreateView fills the shared layout and hides its extra views. A click calls the
 * callback's positive method if one was set, then dismisses the dialog. The callback is held only
 * in a field, so it has to be set through setButtonClickCallback after the dialog is built.
 */
package com.rennetix.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.rennetix.R;
import com.rennetix.interfaces.IButtonClickCallback;
import com.rennetix.utils.FontManager;

/**
 * One-button message dialog. It reuses the yes/no dialog layout with the no button, logo and
 * reminder hidden; the button reports to the callback's positive method.
 */
public class InfoDialogFragment extends DialogFragment {

    private IButtonClickCallback buttonClickCallback;

    public static InfoDialogFragment newInstance(String title, String message, String button) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        // The texts go into arguments rather than constructor fields, so they survive the fragment
        // being recreated.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("button", button);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to come before the dialog's content is set, and DialogFragment sets
        // that content after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_delete_activity, container, false);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtButton = view.findViewById(R.id.txtButtonYes);

        // getArguments is non-null only for instances made by newInstance, and a missing key gives
        // null text.
        txtTitle.setText(getArguments().getString("title"));
        txtMessage.setText(getArguments().getString("message"));
        txtButton.setText(getArguments().getString("button"));
        view.findViewById(R.id.txtButtonNo).setVisibility(View.GONE);
        view.findViewById(R.id.imgLogo).setVisibility(View.GONE);
        view.findViewById(R.id.chkRemind).setVisibility(View.GONE);

        txtTitle.setTypeface(FontManager.get().gtMedium);
        txtMessage.setTypeface(FontManager.get().gtRegular);
        txtButton.setTypeface(FontManager.get().gtRegular);

        txtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickCallback != null) {
                    buttonClickCallback.onPositiveButtonClicked();
                }
                // Dismisses even after the host's state has been saved, where a plain dismiss
                // would throw.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    /**
     * With a null or unset callback, the button only closes the dialog.
     */
    public void setButtonClickCallback(IButtonClickCallback buttonClickCallback) {
        this.buttonClickCallback = buttonClickCallback;
    }
}
