/*
 * Fills a six-cell stat grid with an Activity's distance, moving time, elevation gain, average and
 * maximum speed, and average temperature. bind has to come first: it keeps the root view for show
 * and hide, lets ButterKnife fill the fields and gives all twelve text fields one medium typeface.
 * setupOverlay1 shows all six cells and the three dividers. setupOverlay2 shows four cells and
 * blanks the elevation cell, the temperature cell and the third divider. Each setup call sets
 * every cell's visibility before writing text, so one holder can switch between the two layouts.
 */
package com.rennetix.sharing.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.v2.Activity;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;

public class OverlayType4ViewHolder {
    private View view;
    @Bind(R.id.linT4Data1) LinearLayout linT4Data1;
    @Bind(R.id.txtT4Data1) TextView txtT4Data1;
    @Bind(R.id.txtT4Metric1) TextView txtT4Metric1;
    @Bind(R.id.linT4Data2) LinearLayout linT4Data2;
    @Bind(R.id.txtT4Data2) TextView txtT4Data2;
    @Bind(R.id.txtT4Metric2) TextView txtT4Metric2;
    @Bind(R.id.linT4Data3) LinearLayout linT4Data3;
    @Bind(R.id.txtT4Data3) TextView txtT4Data3;
    @Bind(R.id.txtT4Metric3) TextView txtT4Metric3;
    @Bind(R.id.linT4Data4) LinearLayout linT4Data4;
    @Bind(R.id.txtT4Data4) TextView txtT4Data4;
    @Bind(R.id.txtT4Metric4) TextView txtT4Metric4;
    @Bind(R.id.linT4Data5) LinearLayout linT4Data5;
    @Bind(R.id.txtT4Data5) TextView txtT4Data5;
    @Bind(R.id.txtT4Metric5) TextView txtT4Metric5;
    @Bind(R.id.linT4Data6) LinearLayout linT4Data6;
    @Bind(R.id.txtT4Data6) TextView txtT4Data6;
    @Bind(R.id.txtT4Metric6) TextView txtT4Metric6;
    @Bind(R.id.viewDivider1) View viewDivider1;
    @Bind(R.id.viewDivider2) View viewDivider2;
    @Bind(R.id.viewDivider3) View viewDivider3;


    public void bind(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
        txtT4Data1.setTypeface(FontManager.get().helvProMedium);
        txtT4Metric1.setTypeface(FontManager.get().helvProMedium);
        txtT4Data2.setTypeface(FontManager.get().helvProMedium);
        txtT4Metric2.setTypeface(FontManager.get().helvProMedium);
        txtT4Data3.setTypeface(FontManager.get().helvProMedium);
        txtT4Metric3.setTypeface(FontManager.get().helvProMedium);
        txtT4Data4.setTypeface(FontManager.get().helvProMedium);
        txtT4Metric4.setTypeface(FontManager.get().helvProMedium);
        txtT4Data5.setTypeface(FontManager.get().helvProMedium);
        txtT4Metric5.setTypeface(FontManager.get().helvProMedium);
        txtT4Data6.setTypeface(FontManager.get().helvProMedium);
        txtT4Metric6.setTypeface(FontManager.get().helvProMedium);
    }

    /**
     * Reads the root saved by bind, so calling this before bind throws on null.
     */
    public void hide() {
        this.view.setVisibility(View.GONE);
    }

    public void setupOverlay1(Activity activity) {
        linT4Data1.setVisibility(View.VISIBLE);
        linT4Data2.setVisibility(View.VISIBLE);
        linT4Data3.setVisibility(View.VISIBLE);
        linT4Data4.setVisibility(View.VISIBLE);
        linT4Data5.setVisibility(View.VISIBLE);
        linT4Data6.setVisibility(View.VISIBLE);
        viewDivider1.setVisibility(View.VISIBLE);
        viewDivider2.setVisibility(View.VISIBLE);
        viewDivider3.setVisibility(View.VISIBLE);

        // Each value view gets a left icon through its compound drawables, replacing whatever icon
        // it had before; the unit sits in its own text view.
        txtT4Data1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_distance_small, 0, 0, 0);
        // %.1f rounds half-up to one decimal in the default locale, so a converted distance of
        // 7.25 prints as 7.3.
        txtT4Data1.setText(String.format("%.1f", MetricUtils.getDistanceValue(activity.getDistance())));
        txtT4Metric1.setText(MetricUtils.getDistanceUnitSymbol());
        txtT4Data2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_time, 0, 0, 0);
        txtT4Data2.setText(activity.getMovingTimeInHhMmSs());
        // Moving time carries its own formatting, so the unit text is emptied, which also clears
        // anything left from an earlier call.
        txtT4Metric2.setText("");
        txtT4Data3.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_elevation, 0, 0, 0);
        txtT4Data3.setText(String.format("%.0f", MetricUtils.getElevationValue(activity.getElevationGain())));
        txtT4Metric3.setText(MetricUtils.getElevationUnitSymbol());
        txtT4Data4.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_speed_avg, 0, 0, 0);
        // The false argument goes to getSpeedValue for both average and maximum speed, so both
        // cells show speed in the same form and share one unit symbol.
        txtT4Data4.setText(String.format("%.1f", MetricUtils.getSpeedValue(activity.getSpeedAvg(), false)));
        txtT4Metric4.setText(MetricUtils.getSpeedUnitSymbol());
        txtT4Data5.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_speed_max, 0, 0, 0);
        txtT4Data5.setText(String.format("%.1f", MetricUtils.getSpeedValue(activity.getSpeedMax(), false)));
        txtT4Metric5.setText(MetricUtils.getSpeedUnitSymbol());
        txtT4Data6.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_temperature, 0, 0, 0);
        // String.valueOf prints the temperature with no fixed number of decimals, unlike the other
        // numeric cells.
        txtT4Data6.setText(String.valueOf(MetricUtils.getTemperatureValue(activity.getTemperatureAvg())));
        txtT4Metric6.setText(MetricUtils.getTemperatureUnitSymbol());
    }    
    
    public void setupOverlay2(Activity activity) {
        linT4Data1.setVisibility(View.VISIBLE);
        linT4Data2.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the cell's space, so the remaining cells stay in the same
        // positions they have in setupOverlay1.
        linT4Data3.setVisibility(View.INVISIBLE);
        linT4Data4.setVisibility(View.VISIBLE);
        linT4Data5.setVisibility(View.VISIBLE);
        linT4Data6.setVisibility(View.INVISIBLE);
        viewDivider1.setVisibility(View.VISIBLE);
        viewDivider2.setVisibility(View.VISIBLE);
        viewDivider3.setVisibility(View.INVISIBLE);

        txtT4Data1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_distance_small, 0, 0, 0);
        txtT4Data1.setText(String.format("%.1f", MetricUtils.getDistanceValue(activity.getDistance())));
        txtT4Metric1.setText(MetricUtils.getDistanceUnitSymbol());
        txtT4Data2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_time, 0, 0, 0);
        txtT4Data2.setText(activity.getMovingTimeInHhMmSs());
        // Cells 3 and 6 are not written here and keep any earlier text while invisible.
        // setupOverlay1 rewrites them before showing them again.
        txtT4Metric2.setText("");
        txtT4Data4.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_speed_avg, 0, 0, 0);
        txtT4Data4.setText(String.format("%.1f", MetricUtils.getSpeedValue(activity.getSpeedAvg(), false)));
        txtT4Metric4.setText(MetricUtils.getSpeedUnitSymbol());
        txtT4Data5.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_speed_max, 0, 0, 0);
        txtT4Data5.setText(String.format("%.1f", MetricUtils.getSpeedValue(activity.getSpeedMax(), false)));
        txtT4Metric5.setText(MetricUtils.getSpeedUnitSymbol());
    }

    /**
     * Needs bind to have stored the root first.
     */
    public void show() {
        this.view.setVisibility(View.VISIBLE);
    }
}
