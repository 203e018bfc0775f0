/*
 * Shows a dialog with one text view, in the regular font, holding the text passed in the
 * "description" argument.
 */
package com.rennetix.lce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.utils.FontManager;

public class ChallengeFullDescriptionDialogFragment extends DialogFragment {

    TextView txtDescription;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_challenge_full_description, container, false);
        ButterKnife.bind(this, view);

        txtDescription.setTypeface(FontManager.get().gtRegular);

        // Without arguments, the text keeps whatever the layout sets. With arguments but no
        // "description" key, the text becomes empty, because the default is an empty string.
        if (getArguments() != null) {
            txtDescription.setText(getArguments().getString("description", ""));
        }

        return view;
    }
}
