/*
 * Inflates the confirmation layout, sets the fonts of its title, message and button from
 * FontManager, and on OK dismisses itself and, when it is nested in another DialogFragment, that
 * parent as well.
 */
package com.rennetix.bikemonitor;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.rennetix.R;
import com.rennetix.utils.FontManager;

/**
 * Tells the rider that the emergency message went out. Shown over the fall alert, which closes
 * together with it.
 */
public class SmsSentDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed here because requestFeature has to run before the dialog's
        // content is set, which happens after onCreateDialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_sms_sent, container, false);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView btnOk = view.findViewById(R.id.btnOk);
        txtTitle.setTypeface(FontManager.get().gtMedium);
        txtMessage.setTypeface(FontManager.get().gtRegular);
        btnOk.setTypeface(FontManager.get().gtRegular);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok();
            }
        });
        return view;
    }

    public void ok() {
        // The parent is looked up first, while this fragment is still attached to it.
        Fragment parent = getParentFragment();
        // The state-loss variants let both dismissals go through even after the host has saved its
        // state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
        // Only a DialogFragment parent is closed; a plain Fragment parent, or no parent, is left
        // as it is.
        if (parent instanceof DialogFragment) {
            ((DialogFragment) parent).dismissAllowingStateLoss();
        }
    }
}
