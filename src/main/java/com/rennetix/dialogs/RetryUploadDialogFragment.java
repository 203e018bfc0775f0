/*
 * Shows a title and message with yes and no buttons and forwards the choice to an optional
 * IButtonClickCallback. Either button then closes the dialog.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennetix.R;
import com.rennetix.interfaces.IButtonClickCallback;
import com.rennetix.utils.FontManager;

public class RetryUploadDialogFragment extends DialogFragment {
    @Bind(R.id.txtTitle) TextView txtTitle;
    @Bind(R.id.txtMessage) TextView txtMessage;
    @Bind(R.id.txtButtonYes) TextView txtButtonYes;
    @Bind(R.id.txtButtonNo) TextView txtButtonNo;

    /**
     * Set only through the setter and not kept in arguments, so a fragment the system re-creates
     * has it null and its buttons only dismiss.
     */
    private IButtonClickCallback buttonClickCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_retry_upload, container, false);
        ButterKnife.bind(this, view);

        txtTitle.setTypeface(FontManager.get().gtMedium);
        txtMessage.setTypeface(FontManager.get().gtRegular);
        txtButtonYes.setTypeface(FontManager.get().gtRegular);
        txtButtonNo.setTypeface(FontManager.get().gtRegular);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before DialogFragment puts the inflated view into the window. After that point
        // requestFeature is no longer allowed.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick(R.id.txtButtonYes)
    public void onPositiveButtonClicked() {
        if (buttonClickCallback != null) {
            buttonClickCallback.onPositiveButtonClicked();
        }
        dismiss();
    }

    @OnClick(R.id.txtButtonNo)
    public void onNegativeButtonClicked() {
        if (buttonClickCallback != null) {
            // The negative choice passes false to the callback.
            buttonClickCallback.onNegativeButtonClicked(false);
        }
        // The dialog is dismissed whether or not a callback is set, after the callback returns.
        dismiss();
    }

    public void setButtonClickCallback(IButtonClickCallback buttonClickCallback) {
        this.buttonClickCallback = buttonClickCallback;
    }
}
