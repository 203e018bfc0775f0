/*
 * Shows a titled text field for editing one metric value. On the positive button it checks and
 * normalises the entry, then hands the result to a registered callback. onCreateView reads title,
 * value and an integer type from the arguments, and that type picks the keyboard here and the
 * validation and rounding rules in click. Without setCallback the dialog still validates and
 * closes, but the value reaches no one.
 */
package com.rennetix.upload;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennetix.R;
import com.rennetix.base.BaseDialogFragment;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.FontManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class AdjustMetricDialogFragment extends BaseDialogFragment {
	
	public interface IAdjustMetric {
		void metricAdjusted(String value);
	}

	@Bind(R.id.txtTitle)					TextView txtTitle;
	@Bind(R.id.etValue)						EditText etValue;
	@Bind(R.id.txtButtonPositive)			TextView txtButtonPositive;
	@Bind(R.id.txtButtonNegative)			TextView txtButtonNegative;
	
	private IAdjustMetric callback;
	
	private int type;
	
	
	
	/**
	 * Accepts anything Double.parseDouble does, such as "1e3" or a value with surrounding spaces.
	 * An empty field throws, so it returns false.
	 */
	private boolean checkNumberFormat(String number) {
		try {
			Double.parseDouble(number);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * DateFormat.parse fails only when the start of the text cannot be read. So "01:02:03" passes,
	 * and characters after a valid time are ignored.
	 */
	private boolean checkTimeFormat(String time) {
		final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss");
		try {
			format.parse(time);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	@OnClick( { R.id.txtButtonNegative, R.id.txtButtonPositive } )
	public void click(View v) {
		switch (v.getId()) {

		case R.id.txtButtonPositive:
			String newValue = etValue.getText().toString();
			// Type 4 is checked against the time pattern. Every other type must parse as a number
			// before the rounding below runs, so Double.parseDouble there cannot fail.
			if (type == 4) {
				if (!checkTimeFormat(newValue)) {
					AlertUtils.shortToast(R.string.err_time_format);
					return;
				}
			} else {
				if (!checkNumberFormat(newValue)) {
					AlertUtils.shortToast(R.string.err_number_format);
					return;
				}
			}
			// truncate to a whole number
			if (type == 7) {
				// The cast drops the fraction toward zero: "12.9" becomes "12" and "-3.7" becomes
				// "-3".
				newValue = String.valueOf((int) (Double.parseDouble(newValue)));
			}
			
			// format to 1 decimal digit
			if (type == 1 || 
				type == 6 ||
				type == 13) {
				// For example, "3.14" becomes "3.1" and "5" becomes "5.0".
				DecimalFormat decimalFormat = new DecimalFormat("#0.0");
				newValue = decimalFormat.format(Double.parseDouble(newValue));
			}
			if (callback != null) {
				callback.metricAdjusted(newValue);
			}
			
		// The positive case has no break, so after notifying the callback it falls through here.
		// Either button therefore closes the dialog.
		case R.id.txtButtonNegative:
			dismiss();
			break;
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.dialog_fragment_edit_text, container, false);
		ButterKnife.bind(this, v);

		txtTitle.setTypeface(FontManager.get().gtMedium);
		etValue.setTypeface(FontManager.get().gtRegular);
		txtButtonNegative.setTypeface(FontManager.get().gtRegular);
		txtButtonPositive.setTypeface(FontManager.get().gtRegular);
		
		txtTitle.setText(getArguments().getString("title"));
		etValue.setText(getArguments().getString("value"));
		type = getArguments().getInt("type");
		
		// Numeric types get a number keyboard with a decimal point. Type 4 gets the date and time
		// keyboard to match its time check.
		if (type != 4) {
			etValue.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | 
						InputType.TYPE_CLASS_NUMBER);
		} else {
			etValue.setInputType(InputType.TYPE_CLASS_DATETIME);
		}
		
		return v;
	}
	
	public void setCallback(IAdjustMetric callback) {
		this.callback = callback;
	}

}
