/*
 * Shows a confirmation dialog with no title bar. Its title, message, optional image and optional
 * reminder checkbox come from the fragment's argument bundle. onCreateView inflates the layout,
 * binds the views through ButterKnife, fills them and applies fonts. The view binder routes the
 * two buttons to onPositiveButtonClicked and onNegativeButtonClicked. Each of these reports to the
 * callback given through setButtonClickCallback, if any, and then dismisses.
 */
package com.rennetix.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.interfaces.IButtonClickCallback;
import com.rennetix.utils.FontManager;
import com.squareup.picasso.Picasso;

public class YesNoDialogFragment extends DialogFragment {

    TextView txtTitle;
    TextView txtMessage;
    TextView txtButtonYes;
    TextView txtButtonNo;
    ImageView imgLogo;
    CheckBox chkRemind;

    private IButtonClickCallback buttonClickCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog gets its content, which is why it is called
        // here rather than once the view exists.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_delete_activity, container, false);
        ButterKnife.bind(this, view);

        // Requires an arguments bundle, because getArguments() is used without a null check. A
        // missing "title" or "message" key yields null text.
        txtTitle.setText(getArguments().getString("title"));
        txtMessage.setText(getArguments().getString("message"));
        // The image view is made visible and loaded only when "image" holds a non-empty string.
        // Otherwise it keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(getArguments().getString("image"))) {
            imgLogo.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(getArguments().getString("image"))
                    .into(imgLogo);
        }
        // getBoolean defaults to false, so the checkbox keeps its layout visibility unless
        // "show_reminder" is true.
        if (getArguments().getBoolean("show_reminder")) {
            chkRemind.setVisibility(View.VISIBLE);
        }

        txtTitle.setTypeface(FontManager.get().gtMedium);
        txtMessage.setTypeface(FontManager.get().gtRegular);
        txtButtonYes.setTypeface(FontManager.get().gtRegular);
        txtButtonNo.setTypeface(FontManager.get().gtRegular);
        chkRemind.setTypeface(FontManager.get().gtRegular);

        return view;
    }

    /**
     * Passes the checkbox state even when the checkbox was never shown, and dismisses whether or
     * not a callback is set.
     */
    public void onNegativeButtonClicked() {
        if (buttonClickCallback!= null) {
            buttonClickCallback.onNegativeButtonClicked(chkRemind.isChecked());
        }
        dismiss();
    }

    public void onPositiveButtonClicked() {
        // dismiss throws IllegalStateException once the fragment's state has been saved. That
        // exception, or one from the callback, is caught here, and the dialog then stays open.
        try {
            if (buttonClickCallback != null) {
                buttonClickCallback.onPositiveButtonClicked();
            }
            dismiss();
        } catch (IllegalStateException ignored) { }
    }

    /**
     * Only a callback set before a click receives it. With null, both buttons just dismiss.
     */
    public void setButtonClickCallback(IButtonClickCallback buttonClickCallback) {
        this.buttonClickCallback = buttonClickCallback;
    }
}
