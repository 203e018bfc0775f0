/*
 * Draws one day cell as a circle whose size grows with that day's distance, with a one-decimal
 * distance label. bind decides visibility, the drawable and the size. The drawable depends on
 * whether the day has distance and whether it falls on or before today's day of the month.
 */
package com.rennetix.profile.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.models.profile.TimelineItem;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.UIUtils;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DaysViewHolder extends RecyclerView.ViewHolder {

    TextView txtDistance;

    View viewDistance;

    public DaysViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void bind(TimelineItem item, float distanceMax) {
        int day = item.getDay();

        // A negative day marks a cell with nothing to draw. Both views are hidden and the rest of
        // bind is skipped.
        if (day < 0) {
            txtDistance.setVisibility(View.GONE);
            viewDistance.setVisibility(View.GONE);
            return;
        }

        float distance = MetricUtils.getDistanceValue(item.getDistance());

        // Locale.US keeps a dot as the decimal separator, so 3.456 becomes "3.5". The label shows
        // only when the converted distance is positive.
        txtDistance.setText(String.format(Locale.US, "%.1f", distance));
        txtDistance.setVisibility(distance > 0f ? View.VISIBLE : View.GONE);
        txtDistance.setTypeface(FontManager.get().gtRegular);

        // The drawable and the size use the raw item distance, while the label uses the converted
        // value.
        int correctDrawableId = getCorrectDrawable(item.getDay(), item.getDistance());
        int size = UIUtils.dpToPxRounded(getSize(item.getDistance(), distanceMax), itemView.getContext());

        viewDistance.setBackgroundDrawable(itemView.getContext().getResources().getDrawable(correctDrawableId));
        // The layout params are edited in place, and width equals height so the circle stays
        // square.
        viewDistance.getLayoutParams().height = size;
        viewDistance.getLayoutParams().width = size;
        viewDistance.setVisibility(View.VISIBLE);
    }

    /**
     * Any day with distance is red. Otherwise days up to today's day of the month are grey and
     * later days get the plain circle. Only the day of the month is compared, not the month or
     * year.
     */
    private int getCorrectDrawable(int day, float distance) {
        Calendar today = Calendar.getInstance(TimeZone.getDefault());
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

        if (distance > 0f) {
            return Theme.get().circleDayOfMonthRed;
        } else if (day <= todayDay) {
            return Theme.get().circleDayOfMonthGrey;
        } else {
            return Theme.get().circleDayOfMonth;
        }
    }

    /**
     * Returns dp: 15 plus 25 scaled by distance over distanceMax, so 4 of 10 gives 15 + 10 = 25. A
     * day without distance, or a zero maximum, gets 5.
     */
    private int getSize(float distance, float distanceMax) {
        if (distance > 0f && distanceMax > 0f) {
            return 15 + (int) (distance * 25f / distanceMax);
        }

        return 5;
    }
}
