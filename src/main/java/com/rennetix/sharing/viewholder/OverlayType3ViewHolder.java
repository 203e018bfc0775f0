/*
 * Fills one of three stat layouts for an Activity inside a shared overlay view. bind must run
 * first: it stores the root, has ButterKnife fill the annotated fields and gives every text field
 * the same medium typeface. hide, show and the setupOverlay methods all read those fields. Each
 * setupOverlay call first sets visibility on the big-value block, the title line and the three T1
 * rows, then writes text and icons. Because of that order, switching overlays on one holder leaves
 * no rows from the previous layout showing.
 */
package com.rennetix.sharing.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.v2.Activity;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;

public class OverlayType3ViewHolder {
    private View view;
    @Bind(R.id.imgT3BigIcon) ImageView imgT3BigIcon;
    @Bind(R.id.txtT3BigData1) TextView txtT3BigData1;
    @Bind(R.id.linT3BigData) LinearLayout linT3BigData;
    @Bind(R.id.txtT3BigData) TextView txtT3BigData;
    @Bind(R.id.txtT3BigMetric) TextView txtT3BigMetric;
    @Bind(R.id.linT1DataTop) LinearLayout linT1DataTop;
    @Bind(R.id.txtT1DataTop) TextView txtT1DataTop;
    @Bind(R.id.txtT1MetricTop) TextView txtT1MetricTop;
    @Bind(R.id.linT1DataMiddle) LinearLayout linT1DataMiddle;
    @Bind(R.id.txtT1DataMiddle) TextView txtT1DataMiddle;
    @Bind(R.id.txtT1MetricMiddle) TextView txtT1MetricMiddle;
    @Bind(R.id.linT1DataBottom) LinearLayout linT1DataBottom;
    @Bind(R.id.txtT1DataBottom) TextView txtT1DataBottom;
    @Bind(R.id.txtT1MetricBottom) TextView txtT1MetricBottom;

    public void bind(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
        txtT3BigData1.setTypeface(FontManager.get().helvProMedium);
        txtT3BigData.setTypeface(FontManager.get().helvProMedium);
        txtT3BigMetric.setTypeface(FontManager.get().helvProMedium);
        txtT1DataTop.setTypeface(FontManager.get().helvProMedium);
        txtT1MetricTop.setTypeface(FontManager.get().helvProMedium);
        txtT1DataMiddle.setTypeface(FontManager.get().helvProMedium);
        txtT1MetricMiddle.setTypeface(FontManager.get().helvProMedium);
        txtT1DataBottom.setTypeface(FontManager.get().helvProMedium);
        txtT1MetricBottom.setTypeface(FontManager.get().helvProMedium);
    }

    /**
     * Uses the root saved by bind; before bind that root is null and this call throws.
     */
    public void hide() {
        this.view.setVisibility(View.GONE);
    }

    public void setupOverlay1(Activity activity) {
        linT3BigData.setVisibility(View.GONE);
        txtT3BigData1.setVisibility(View.VISIBLE);
        linT1DataTop.setVisibility(View.VISIBLE);
        linT1DataMiddle.setVisibility(View.VISIBLE);
        linT1DataBottom.setVisibility(View.GONE);

        // The icon stays hidden in this layout even though a resource is assigned. setupOverlay3
        // assigns its own resource before making the icon visible.
        imgT3BigIcon.setVisibility(View.GONE);
        imgT3BigIcon.setImageResource(R.mipmap.icn_cloud_rain);
        txtT3BigData1.setText(activity.getTitle());
        // Zero resource ids clear every compound drawable, which removes the temperature icon that
        // setupOverlay2 puts on this same view.
        txtT3BigData1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        txtT1DataTop.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_distance_small, 0, 0, 0);
        // %.1f keeps one decimal with half-up rounding in the default locale. A converted distance
        // of 12.345 therefore shows as 12.3, or 12,3 where the locale uses a comma.
        txtT1DataTop.setText(String.format("%.1f", MetricUtils.getDistanceValue(activity.getDistance())));
        txtT1MetricTop.setText(MetricUtils.getDistanceUnitSymbol());
        txtT1DataMiddle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_time, 0, 0, 0);
        txtT1DataMiddle.setText(activity.getMovingTimeInHhMmSs());
        // The time string stands alone without a unit, and clearing the unit text removes anything
        // an earlier call may have left there.
        txtT1MetricMiddle.setText("");
    }

    public void setupOverlay2(Activity activity) {
        linT3BigData.setVisibility(View.GONE);
        txtT3BigData1.setVisibility(View.VISIBLE);
        linT1DataTop.setVisibility(View.VISIBLE);
        linT1DataMiddle.setVisibility(View.VISIBLE);
        linT1DataBottom.setVisibility(View.VISIBLE);
        
        imgT3BigIcon.setVisibility(View.GONE);
        imgT3BigIcon.setImageResource(R.mipmap.icn_cloud_sun);
        txtT3BigData1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_temperature_medium, 0, 0, 0);
        // The temperature value and its unit symbol are joined into one string on this line; no
        // separate unit view is used.
        txtT3BigData1.setText(MetricUtils.getTemperatureValue(activity.getTemperatureAvg()) + MetricUtils.getTemperatureUnitSymbol());

        txtT1DataTop.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_elevation, 0, 0, 0);
        // %.0f drops the decimals by half-up rounding, so an elevation of 152.5 in the chosen unit
        // reads 153.
        txtT1DataTop.setText(String.format("%.0f", MetricUtils.getElevationValue(activity.getElevationGain())));
        txtT1MetricTop.setText(MetricUtils.getElevationUnitSymbol());
        txtT1DataMiddle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_time, 0, 0, 0);
        txtT1DataMiddle.setText(activity.getMovingTimeInHhMmSs());
        txtT1MetricMiddle.setText("");
        txtT1DataBottom.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_distance_small, 0, 0, 0);
        txtT1DataBottom.setText(String.format("%.1f", MetricUtils.getDistanceValue(activity.getDistance())));
        txtT1MetricBottom.setText(MetricUtils.getDistanceUnitSymbol());
    }    
    
    /**
     * Shows only the large icon and the large elevation figure. The title and T1 rows are removed,
     * and their old text is left in place because nothing displays it while they are hidden.
     */
    public void setupOverlay3(Activity activity) {
        linT3BigData.setVisibility(View.VISIBLE);
        txtT3BigData1.setVisibility(View.GONE);
        linT1DataTop.setVisibility(View.GONE);
        linT1DataMiddle.setVisibility(View.GONE);
        linT1DataBottom.setVisibility(View.GONE);

        imgT3BigIcon.setVisibility(View.VISIBLE);
        imgT3BigIcon.setImageResource(R.mipmap.icn_elevation_large);
        txtT3BigData.setText(String.format("%.0f", MetricUtils.getElevationValue(activity.getElevationGain())));
        txtT3BigMetric.setText(MetricUtils.getElevationUnitSymbol());
    }

    /**
     * Like hide, this requires bind to have stored the root first.
     */
    public void show() {
        this.view.setVisibility(View.VISIBLE);
    }
}
