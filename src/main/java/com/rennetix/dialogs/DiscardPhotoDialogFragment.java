/*
 * Asks for confirmation before discarding a photo. The texts come from the layout, and code only
 * sets their fonts. Each button notifies an optional IButtonClickCallback before dismissing. It
 * has no factory or arguments, so it is created with its plain constructor.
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

public class DiscardPhotoDialogFragment extends DialogFragment {

    TextView txtTitle;
    TextView txtMessage;
    TextView txtButtonYes;
    TextView txtButtonNo;

    /**
     * Set by the caller through setButtonClickCallback; when it is left null, both buttons just
     * close the dialog.
     */
    private IButtonClickCallback buttonClickCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_discard_photo, container, false);
        ButterKnife.bind(this, v);

        txtTitle.setTypeface(FontManager.get().gtMedium);
        txtMessage.setTypeface(FontManager.get().gtRegular);
        txtButtonYes.setTypeface(FontManager.get().gtRegular);
        txtButtonNo.setTypeface(FontManager.get().gtRegular);

        return v;
    }

    public void onNegativeButtonClicked() {
        if (buttonClickCallback != null) {
            // The don't-show-again flag is always false from this dialog.
            buttonClickCallback.onNegativeButtonClicked(false);
        }
        dismiss();
    }

    public void onPositiveButtonClicked() {
        if (buttonClickCallback != null) {
            // The positive callback runs first, and dismiss follows whether or not a callback is
            // set.
            buttonClickCallback.onPositiveButtonClicked();
        }
        dismiss();
    }

    public void setButtonClickCallback(IButtonClickCallback buttonClickCallback) {
        this.buttonClickCallback = buttonClickCallback;
    }
}
