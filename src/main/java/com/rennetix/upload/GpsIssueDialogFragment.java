/*
 * Presents a dialog about location problems. It adds a device line for a few manufacturers and
 * offers either to close or to open the GPS troubleshooting screen. onCreateView inflates and
 * binds the layout, applies fonts, then calls detectDevice, which relies on the bound txtDevice.
 */
package com.rennetix.upload;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennetix.R;
import com.rennetix.base.BaseDialogFragment;
import com.rennetix.utils.FontManager;

public class GpsIssueDialogFragment extends BaseDialogFragment {
	
	@Bind(R.id.txtTitle)			TextView txtTitle;
	@Bind(R.id.txtDescription)		TextView txtDescription;
	@Bind(R.id.txtDevice)			TextView txtDevice;
	@Bind(R.id.txtGpsIssues)		TextView txtGpsIssues;
	
	@Bind(R.id.btnOk)				Button btnOk;
	
	/**
	 * Build.MANUFACTURER is compared against four names, ignoring case. Any other maker leaves
	 * txtDevice with the text the layout gives it.
	 */
	private void detectDevice() {
		if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
			txtDevice.setText(R.string.samsung_device);
		} else if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
			txtDevice.setText(R.string.huawei_device);
		} else if (Build.MANUFACTURER.equalsIgnoreCase("htc")) {
			txtDevice.setText(R.string.htc_device);
		} else if (Build.MANUFACTURER.equalsIgnoreCase("lg")) {
			txtDevice.setText(R.string.lg_device);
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
		final View v = inflater.inflate(R.layout.dialog_fragment_gps_issue, container, false);
		ButterKnife.bind(this, v);

		txtTitle.setTypeface(FontManager.get().gtMedium);
		txtDescription.setTypeface(FontManager.get().gtRegular);
		txtDevice.setTypeface(FontManager.get().gtBold);
		btnOk.setTypeface(FontManager.get().gtRegular);
		txtGpsIssues.setTypeface(FontManager.get().gtBold);
		
		detectDevice();
		
		return v;
	}
	
	@OnClick( { R.id.btnOk, R.id.txtGpsIssues } )
	public void click(View v) {
		switch (v.getId()) {
		case R.id.btnOk:
			// Dismisses while allowing state loss, so closing does not throw if the host's state
			// has already been saved.
			dismissAllowingStateLoss();
			break;
		case R.id.txtGpsIssues:
			// Starts the troubleshooting activity from the activity field, then closes this
			// dialog. Falling into default does nothing more.
			startActivity(new Intent(activity, TroubleshootingGpsActivity.class));
			dismiss();
		default:
			break;
		}
	}
}
