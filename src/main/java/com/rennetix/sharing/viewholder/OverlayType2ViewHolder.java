/*
 * Shows an activity on the type 2 overlay as a title over one row of three icon-labeled values:
 * distance, moving time and average temperature. bind must run before show, hide or setupOverlay1,
 * because it stores the root view and fills the fields they use.
 */
package com.rennetix.sharing.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.v2.Activity;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;

public class OverlayType2ViewHolder {
	TextView txtT2Place;
	TextView txtT2DataLeft;
	TextView txtT2DataMiddle;
	TextView txtT2DataRight;

	private View view;

	public void bind(View rootView) {
		view = rootView;
        ButterKnife.bind(this, rootView);
		txtT2Place.setTypeface(FontManager.get().helvProMedium);
		txtT2DataLeft.setTypeface(FontManager.get().helvProMedium);
		txtT2DataMiddle.setTypeface(FontManager.get().helvProMedium);
		txtT2DataRight.setTypeface(FontManager.get().helvProMedium);
	}

	public void show() {
		view.setVisibility(View.VISIBLE);
	}

	public void hide() {
		view.setVisibility(View.GONE);
	}

	/**
	 * Sets no visibility, unlike the type 1 arrangements, since this single arrangement fills all
	 * four widgets.
	 */
	public void setupOverlay1(Activity activity) {
		txtT2Place.setText(activity.getTitle());
		txtT2DataLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_distance_medium, 0, 0, 0);
		txtT2DataLeft.setText(String.format("%.1f", MetricUtils.getDistanceValue(activity.getDistance())));
		txtT2DataMiddle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_time_medium, 0, 0, 0);
		txtT2DataMiddle.setText(activity.getMovingTimeInHhMmSs());
		txtT2DataRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_temperature_medium, 0, 0, 0);
		// Only a degree sign follows the value, with no unit letter, and the distance on the left
		// carries no unit.
		txtT2DataRight.setText(MetricUtils.getTemperatureValue(activity.getTemperatureAvg()) + "\u00B0");
	}
}
