/*
 * Shows an activity's figures on the type 1 overlay: a large distance with its unit, an optional
 * title with a divider, and up to three rows that each pair an icon with a value and a unit label.
 * bind must come first, since it keeps the root view used by show and hide and fills the widget
 * fields through ButterKnife before setting their font. After that, any one of the five
 * setupOverlay methods picks which optional parts are visible and fills them from the Activity,
 * with units and numbers taken from MetricUtils.
 */
package com.rennetix.sharing.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.v2.Activity;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;

public class OverlayType1ViewHolder {
	/**
	 * Package-private so the binder in this package can assign them; they stay null until bind
	 * runs.
	 */
	TextView txtT1Place;
	View viewT1Divider;
	TextView txtT1Distance;
	TextView txtT1DistanceMetric;
	LinearLayout linT1DataTop;
	TextView txtT1DataTop;
	TextView txtT1MetricTop;
	LinearLayout linT1DataMiddle;
	TextView txtT1DataMiddle;
	TextView txtT1MetricMiddle;
	LinearLayout linT1DataBottom;
	TextView txtT1DataBottom;
	TextView txtT1MetricBottom;

	/**
	 * Root of the overlay; it is null before bind, so calling show or hide earlier throws a
	 * NullPointerException.
	 */
	private View view;

	public void bind(View rootView) {
		view = rootView;
		ButterKnife.bind(this, view);
		// These calls depend on ButterKnife.bind above having filled the fields; each one reads
		// the same medium typeface from FontManager.
		txtT1Place.setTypeface(FontManager.get().helvProMedium);
		txtT1Distance.setTypeface(FontManager.get().helvProMedium);
		txtT1DistanceMetric.setTypeface(FontManager.get().helvProMedium);
		txtT1DataTop.setTypeface(FontManager.get().helvProMedium);
		txtT1MetricTop.setTypeface(FontManager.get().helvProMedium);
		txtT1DataMiddle.setTypeface(FontManager.get().helvProMedium);
		txtT1MetricMiddle.setTypeface(FontManager.get().helvProMedium);
		txtT1DataBottom.setTypeface(FontManager.get().helvProMedium);
		txtT1MetricBottom.setTypeface(FontManager.get().helvProMedium);
	}

	public void show() {
		view.setVisibility(View.VISIBLE);
	}

	public void hide() {
		view.setVisibility(View.GONE);
	}

	/**
	 * Every setupOverlay method sets the visibility of all five optional parts, not only the ones
	 * it uses. So switching arrangements on the same holder leaves no row or title showing from an
	 * earlier call.
	 */
	public void setupOverlay1(Activity activity) {
		txtT1Place.setVisibility(View.GONE);
		viewT1Divider.setVisibility(View.GONE);
		linT1DataTop.setVisibility(View.VISIBLE);
		linT1DataMiddle.setVisibility(View.VISIBLE);
		linT1DataBottom.setVisibility(View.GONE);

		// String.format uses the default locale, so 12.34 becomes "12.3", or "12,3" in some
		// locales.
		txtT1Distance.setText(String.format("%.1f", MetricUtils.getDistanceValue(activity.getDistance())));
		txtT1DistanceMetric.setText(MetricUtils.getDistanceUnitSymbol());

		txtT1DataTop.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_time, 0, 0, 0);
		txtT1DataTop.setText(activity.getMovingTimeInHhMmSs());
		// The time string has no separate unit, so the label is blanked; this also clears a unit
		// that an earlier arrangement left here.
		txtT1MetricTop.setText("");

		txtT1DataMiddle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_elevation, 0, 0, 0);
		// Elevation is rounded to a whole number, so 153.6 becomes "154".
		txtT1DataMiddle.setText(String.format("%.0f", MetricUtils.getElevationValue(activity.getElevationGain())));
		txtT1MetricMiddle.setText(MetricUtils.getElevationUnitSymbol());
	}

	/**
	 * The only arrangement that shows the bottom row: maximum speed, then moving time, then
	 * elevation.
	 */
	public void setupOverlay2(Activity activity) {
		txtT1Place.setVisibility(View.GONE);
		viewT1Divider.setVisibility(View.GONE);
		linT1DataTop.setVisibility(View.VISIBLE);
		linT1DataMiddle.setVisibility(View.VISIBLE);
		linT1DataBottom.setVisibility(View.VISIBLE);

		txtT1Distance.setText(String.format("%.1f", MetricUtils.getDistanceValue(activity.getDistance())));
		txtT1DistanceMetric.setText(MetricUtils.getDistanceUnitSymbol());

		txtT1DataTop.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_speed_max, 0, 0, 0);
		txtT1DataTop.setText(String.format("%.1f", MetricUtils.getSpeedValue(activity.getSpeedMax(), false)));
		txtT1MetricTop.setText(MetricUtils.getSpeedUnitSymbol());

		txtT1DataMiddle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_time, 0, 0, 0);
		txtT1DataMiddle.setText(activity.getMovingTimeInHhMmSs());
		txtT1MetricMiddle.setText("");

		txtT1DataBottom.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_elevation, 0, 0, 0);
		txtT1DataBottom.setText(String.format("%.0f", MetricUtils.getElevationValue(activity.getElevationGain())));
		txtT1MetricBottom.setText(MetricUtils.getElevationUnitSymbol());
	}

	/**
	 * Same rows as setupOverlay4, except that the middle row uses maximum rather than average
	 * speed.
	 */
	public void setupOverlay3(Activity activity) {
		txtT1Place.setVisibility(View.GONE);
		viewT1Divider.setVisibility(View.GONE);
		linT1DataTop.setVisibility(View.VISIBLE);
		linT1DataMiddle.setVisibility(View.VISIBLE);
		linT1DataBottom.setVisibility(View.GONE);

		txtT1Distance.setText(String.format("%.1f", MetricUtils.getDistanceValue(activity.getDistance())));
		txtT1DistanceMetric.setText(MetricUtils.getDistanceUnitSymbol());

		txtT1DataTop.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_time, 0, 0, 0);
		txtT1DataTop.setText(activity.getMovingTimeInHhMmSs());
		txtT1MetricTop.setText("");

		txtT1DataMiddle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_speed_max, 0, 0, 0);
		txtT1DataMiddle.setText(String.format("%.1f", MetricUtils.getSpeedValue(activity.getSpeedMax(), false)));
		txtT1MetricMiddle.setText(MetricUtils.getSpeedUnitSymbol());
	}

	public void setupOverlay4(Activity activity) {
		txtT1Place.setVisibility(View.GONE);
		viewT1Divider.setVisibility(View.GONE);
		linT1DataTop.setVisibility(View.VISIBLE);
		linT1DataMiddle.setVisibility(View.VISIBLE);
		linT1DataBottom.setVisibility(View.GONE);

		txtT1Distance.setText(String.format("%.1f", MetricUtils.getDistanceValue(activity.getDistance())));
		txtT1DistanceMetric.setText(MetricUtils.getDistanceUnitSymbol());

		txtT1DataTop.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_time, 0, 0, 0);
		txtT1DataTop.setText(activity.getMovingTimeInHhMmSs());
		txtT1MetricTop.setText("");

		txtT1DataMiddle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_speed_avg, 0, 0, 0);
		txtT1DataMiddle.setText(String.format("%.1f", MetricUtils.getSpeedValue(activity.getSpeedAvg(), false)));
		txtT1MetricMiddle.setText(MetricUtils.getSpeedUnitSymbol());
	}

	/**
	 * The only arrangement that shows the title and divider, with average temperature above moving
	 * time.
	 */
	public void setupOverlay5(Activity activity) {
		txtT1Place.setVisibility(View.VISIBLE);
		viewT1Divider.setVisibility(View.VISIBLE);
		linT1DataTop.setVisibility(View.VISIBLE);
		linT1DataMiddle.setVisibility(View.VISIBLE);
		linT1DataBottom.setVisibility(View.GONE);

		txtT1Place.setText(activity.getTitle());
		txtT1Distance.setText(String.format("%.1f", MetricUtils.getDistanceValue(activity.getDistance())));
		txtT1DistanceMetric.setText(MetricUtils.getDistanceUnitSymbol());

		txtT1DataTop.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_temperature, 0, 0, 0);
		// Value and unit symbol are joined into the data text itself, so the separate unit label
		// beside it is blanked.
		txtT1DataTop.setText(MetricUtils.getTemperatureValue(activity.getTemperatureAvg()) + MetricUtils.getTemperatureUnitSymbol());
		txtT1MetricTop.setText("");

		txtT1DataMiddle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_time, 0, 0, 0);
		txtT1DataMiddle.setText(activity.getMovingTimeInHhMmSs());
		txtT1MetricMiddle.setText("");
	}
}
