/*
 * Lets the user edit one body measurement, weight or height, and hands the result back as a
 * string. newInstance stores the title, value, type and button labels in the arguments.
 * onCreateView shows either a single field with its unit or, for height outside centimetre mode,
 * separate feet and inches fields, filled from the stored value through MetricUtils.
 * onPositiveButtonClicked parses those fields, converts them back through MetricUtils and passes
 * the text to the IEditTextDialogCallback from setDialogCallback; both buttons then dismiss, which
 * also hides the keyboard.
 */
package com.rennetix.profile.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.interfaces.IEditTextDialogCallback;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.MinMaxInputFilter;
import com.rennetix.utils.Utils;

public class EditMetricDialogFragment extends DialogFragment {

    TextView txtTitle;

    RelativeLayout relHeightImperial;

    RelativeLayout relSingleMetric;

    /**
     * etFeet and etInches belong to the feet-and-inches container, etValue and txtMetric to the
     * single-value one.
     */
    AppCompatEditText etFeet;

    TextView txtFeet;

    AppCompatEditText etInches;

    TextView txtInches;

    AppCompatEditText etValue;

    TextView txtMetric;

    TextView txtButtonPositive;

    TextView txtButtonNegative;

    private IEditTextDialogCallback dialogCallback;

    /**
     * Holds TYPE_WEIGHT or TYPE_HEIGHT from the arguments; it stays 0, the weight value, until
     * onCreateView reads them.
     */
    private int type;

    public static final int TYPE_WEIGHT = 0;
    public static final int TYPE_HEIGHT = 1;

    /**
     * type must be TYPE_WEIGHT or TYPE_HEIGHT: any other number leaves the fields unfilled and
     * makes the positive button send nothing.
     */
    public static EditMetricDialogFragment newInstance(String title, float value, int type,
                                                       String positiveTitle, String negativeTitle) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putFloat("value", value);
        args.putInt("type", type);

        args.putString("button_positive", positiveTitle);
        args.putString("button_negative", negativeTitle);

        EditMetricDialogFragment fragment = new EditMetricDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        // Hides the keyboard through etValue before closing, since onCreateView forces it open;
        // both button handlers end here.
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
        View view = inflater.inflate(R.layout.dialog_fragment_edit_metric, container, false);

        ButterKnife.bind(this, view);

        txtTitle.setTypeface(FontManager.get().gtRegular);

        etFeet.setTypeface(FontManager.get().gtRegular);
        txtFeet.setTypeface(FontManager.get().gtRegular);

        etInches.setTypeface(FontManager.get().gtRegular);
        txtInches.setTypeface(FontManager.get().gtRegular);


        etValue.setTypeface(FontManager.get().gtRegular);
        txtMetric.setTypeface(FontManager.get().gtRegular);
        txtButtonPositive.setTypeface(FontManager.get().gtRegular);
        txtButtonNegative.setTypeface(FontManager.get().gtRegular);

        // The filters get bounds 0 to 8 for feet and 0 to 11 for inches; 11 is the largest
        // remainder the twelve-inch split below can give.
        etFeet.setFilters(new InputFilter[] {  new MinMaxInputFilter(0, 8) });
        etInches.setFilters(new InputFilter[] {  new MinMaxInputFilter(0, 11) });

        // Without arguments nothing is filled in and the keyboard is not forced open.
        if (getArguments() != null) {
            txtTitle.setText(getArguments().getString("title"));
            txtButtonPositive.setText(getArguments().getString("button_positive"));
            txtButtonNegative.setText(getArguments().getString("button_negative"));

            float value = getArguments().getFloat("value");
            type = getArguments().getInt("type");
            if (type == TYPE_WEIGHT) {
                relHeightImperial.setVisibility(View.GONE);
                relSingleMetric.setVisibility(View.VISIBLE);

                txtMetric.setText(MetricUtils.getWeightUnitSymbol());
                // The caret is put after the shown number and focus moves to etValue, so typing
                // continues from the end.
                etValue.setText(String.valueOf(MetricUtils.getWeightValue(value)));
                etValue.setSelection(etValue.getText().length());
                etValue.requestFocus();
            } else if (type == TYPE_HEIGHT) {
                // The unit setting is read here and again in onPositiveButtonClicked, and both
                // must see the same setting for the parsed fields to be the ones shown.
                if (DataSingleton.get().isCentimeters()) {
                    relHeightImperial.setVisibility(View.GONE);
                    relSingleMetric.setVisibility(View.VISIBLE);

                    txtMetric.setText(MetricUtils.getHeightUnitSymbol());
                    etValue.setText(String.valueOf(MetricUtils.getHeightValue(value)));
                    etValue.setSelection(etValue.getText().length());
                    etValue.requestFocus();
                } else {
                    relHeightImperial.setVisibility(View.VISIBLE);
                    relSingleMetric.setVisibility(View.GONE);

                    // split the total height into feet and remaining inches
                    int totalInches = MetricUtils.getHeightValue(value);
                    // Splits total inches into feet and inches, e.g. 70 gives 5 feet and 10
                    // inches.
                    int feet = totalInches / 12;
                    int inches = totalInches % 12;
                    // Inches is filled first, but the caret and focus go to feet, the first field
                    // of the pair.
                    etInches.setText(String.valueOf(inches));
                    etFeet.setText(String.valueOf(feet));
                    etFeet.setSelection(etFeet.getText().length());
                    etFeet.requestFocus();
                }
            }
            Utils.showSoftKeyboardForced(getContext());
        }

        return view;
    }

    public void onNegativeButtonClicked() {
        if (dialogCallback != null)
            dialogCallback.onNegativeButtonClicked();
        dismiss();
    }

    public void onPositiveButtonClicked() {
        if (dialogCallback != null) {
            try {
                // Each branch parses whole numbers only, so text such as 72.5 or an empty field
                // throws and the catch below reports "0".
                if (type == TYPE_WEIGHT) {
                    int weightInt = Integer.parseInt(etValue.getText().toString());
                    float weightKg = MetricUtils.getWeightInKg(weightInt);
                    dialogCallback.onPositiveButtonClicked(String.valueOf(weightKg));
                } else if (type == TYPE_HEIGHT) {
                    if (DataSingleton.get().isCentimeters()) {
                        int heightCentimeters = MetricUtils.getHeightInCentimeters(Integer.parseInt(etValue.getText().toString()));
                        dialogCallback.onPositiveButtonClicked(String.valueOf(heightCentimeters));
                    } else {
                        int feet = Integer.parseInt(etFeet.getText().toString());
                        int inches = Integer.parseInt(etInches.getText().toString());
                        // Feet and inches are joined back into total inches first, e.g. 5 feet 10
                        // inches gives 5 * 12 + 10 = 70.
                        int heightCentimeters = MetricUtils.getHeightInCentimeters(feet * 12 + inches);
                        dialogCallback.onPositiveButtonClicked(String.valueOf(heightCentimeters));
                    }
                }
            } catch (Exception exc) {
                // Any failure in the try block, from parsing or from conversion, still calls the
                // callback, with "0".
                dialogCallback.onPositiveButtonClicked("0");
            }
        }
        // Runs whether or not a callback was set and whether or not parsing succeeded.
        dismiss();
    }

    public void setDialogCallback(IEditTextDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

}
