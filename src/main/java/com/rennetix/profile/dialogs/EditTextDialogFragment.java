/*
 * Asks the user for one line of text and returns it through an IEditTextDialogCallback. Both
 * newInstance methods store the title, initial value and button labels in the arguments, and the
 * five-argument one adds a neutral label. onCreateView copies them into the views and reveals the
 * neutral button only when that label is present. Each button handler notifies the callback, if
 * setDialogCallback supplied one, and then dismisses, which also hides the keyboard.
 */
package com.rennetix.profile.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.interfaces.IEditTextDialogCallback;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.Utils;

public class EditTextDialogFragment extends DialogFragment {

    TextView txtTitle;

    AppCompatEditText etValue;

    TextView txtButtonPositive;

    TextView txtButtonNeutral;

    TextView txtButtonNegative;

    private IEditTextDialogCallback dialogCallback;

    /**
     * Leaves out button_neutral, so onCreateView reads a null label and does not make the neutral
     * button visible.
     */
    public static EditTextDialogFragment newInstance(String title, String value, String positiveTitle, String negativeTitle) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("value", value);

        args.putString("button_positive", positiveTitle);
        args.putString("button_negative", negativeTitle);

        EditTextDialogFragment fragment = new EditTextDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static EditTextDialogFragment newInstance(String title, String value, String positiveTitle,
                                                     String neutralTitle, String negativeTitle) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("value", value);

        args.putString("button_positive", positiveTitle);
        args.putString("button_neutral", neutralTitle);
        args.putString("button_negative", negativeTitle);

        EditTextDialogFragment fragment = new EditTextDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        // Closes the keyboard tied to etValue first; every button handler ends with this.
        Utils.hideSoftKeyboard(getContext(), etValue);
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested while the dialog still has no content, which requestFeature needs.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_edit_text, container, false);

        // Binding fills the view fields, so it must run before the setTypeface calls.
        ButterKnife.bind(this, view);

        txtTitle.setTypeface(FontManager.get().gtRegular);
        etValue.setTypeface(FontManager.get().gtRegular);

        txtButtonPositive.setTypeface(FontManager.get().gtRegular);
        txtButtonNeutral.setTypeface(FontManager.get().gtRegular);
        txtButtonNegative.setTypeface(FontManager.get().gtRegular);

        if (getArguments() != null) {
            txtTitle.setText(getArguments().getString("title"));
            // The initial value is shown as given; a null value leaves the field empty.
            etValue.setText(getArguments().getString("value"));

            txtButtonPositive.setText(getArguments().getString("button_positive"));
            txtButtonNegative.setText(getArguments().getString("button_negative"));

            String neutralValue = getArguments().getString("button_neutral");
            // Both null and "" count as missing, so only a non-empty label shows the button.
            if (!TextUtils.isEmpty(neutralValue)) {
                txtButtonNeutral.setVisibility(View.VISIBLE);
                txtButtonNeutral.setText(neutralValue);
            }
        }

        return view;
    }

    public void onNegativeButtonClicked() {
        if (dialogCallback != null)
            dialogCallback.onNegativeButtonClicked();
        dismiss();
    }

    public void onNeutralButtonClicked() {
        // The callback fires only if one is set; the dialog closes either way, as with the other
        // buttons.
        if (dialogCallback != null)
            dialogCallback.onNeutralButtonClicked();
        dismiss();
    }

    public void onPositiveButtonClicked() {
        // An empty field sends nothing, but the dialog still closes; non-empty text is passed on
        // with surrounding whitespace trimmed.
        if (dialogCallback != null && !TextUtils.isEmpty(etValue.getText().toString())) {
            dialogCallback.onPositiveButtonClicked(etValue.getText().toString().trim());
        }
        dismiss();
    }

    public void setDialogCallback(IEditTextDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

}
