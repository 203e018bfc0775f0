/*
 * Lets the user pick a height as feet and inches from two spinners and hands the converted value
 * to an IEditTextDialogCallback when OK is pressed. onCreate caches the activity, and onCreateView
 * loads the feet and inch label arrays from resources. ok() maps each spinner's selected position
 * back to its label, parses the number and converts the pair.
 */
package com.rennetix.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.interfaces.IEditTextDialogCallback;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;

public class FeetInchesDialogFragment extends DialogFragment {

    TextView txtTitle;
    Spinner spinFeet;
    Spinner spinInches;
    TextView txtOk;

    private Activity activity;
    /**
     * ok() indexes these by each spinner's selected position, so they must hold the same entries
     * in the same order as the spinners show.
     */
    private String[] arrFeet, arrInches;
    private IEditTextDialogCallback buttonClickCallback;

    public void ok() {
        // The foot mark is stripped before parsing, so an entry 6' gives 6. Any entry that is not
        // a whole number once the mark is gone makes parseInt throw.
        int feet = Integer.parseInt(arrFeet[spinFeet.getSelectedItemPosition()].replace("'", ""));
        int inches = Integer.parseInt(arrInches[spinInches.getSelectedItemPosition()].replace("\"", ""));
        // The callback receives the height in centimetres, as EditMetricDialogFragment reports it.
        // There is no null check here, so a callback must be set before OK is pressed.
        buttonClickCallback.onPositiveButtonClicked(String.valueOf(MetricUtils.feetInchesToCm(feet, inches)));
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because onCreateView reads the string arrays through it.
        activity = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_feet_inches, container, false);
        ButterKnife.bind(this, v);

        arrFeet = activity.getResources().getStringArray(R.array.arr_feet);
        arrInches = activity.getResources().getStringArray(R.array.arr_inches);

        txtTitle.setTypeface(FontManager.get().gtMedium);
        txtOk.setTypeface(FontManager.get().gtRegular);

        return v;
    }

    public void setButtonClickCallback(IEditTextDialogCallback buttonClickCallback) {
        this.buttonClickCallback = buttonClickCallback;
    }
}
