/*
 * Asks whether to delete a named bike. newInstance puts the name in the arguments, and
 * onCreateView formats it into the message. The yes and no buttons report to an optional
 * IButtonClickCallback and then close the dialog. The callback is passed in through
 * setButtonClickCallback rather than the arguments.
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

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.interfaces.IButtonClickCallback;
import com.rennetix.utils.FontManager;

public class DeleteBikeDialogFragment extends DialogFragment {

    TextView txtTitle;
    TextView txtMessage;
    TextView txtButtonYes;
    TextView txtButtonNo;

    /**
     * Stays null until setButtonClickCallback is called; both handlers then skip the notification
     * but still dismiss.
     */
    private IButtonClickCallback buttonClickCallback;

    public static DeleteBikeDialogFragment newInstance(String bikeName) {
        final DeleteBikeDialogFragment fragment = new DeleteBikeDialogFragment();
        Bundle args = new Bundle();
        args.putString("bike_name", bikeName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_delete_bike, container, false);
        ButterKnife.bind(this, v);

        txtTitle.setTypeface(FontManager.get().gtMedium);
        txtMessage.setTypeface(FontManager.get().gtRegular);
        txtButtonYes.setTypeface(FontManager.get().gtRegular);
        txtButtonNo.setTypeface(FontManager.get().gtRegular);

        // Defaults to an empty string when there are no arguments, so the format string still gets
        // a value for its placeholder.
        String bikeName = "";
        if (getArguments() != null) {
            bikeName = getArguments().getString("bike_name");
        }

        txtMessage.setText(getContext().getResources().getString(R.string.delete_bike_message, bikeName));
        return v;
    }

    public void onNegativeButtonClicked() {
        if (buttonClickCallback != null) {
            // The don't-show-again flag is always false from this dialog.
            buttonClickCallback.onNegativeButtonClicked(false);
        }
        // Dismisses only after the callback has returned, so the callback runs while the dialog is
        // still attached.
        dismiss();
    }

    public void onPositiveButtonClicked() {
        if (buttonClickCallback != null) {
            buttonClickCallback.onPositiveButtonClicked();
        }
        dismiss();
    }

    public void setButtonClickCallback(IButtonClickCallback buttonClickCallback) {
        this.buttonClickCallback = buttonClickCallback;
    }
}
