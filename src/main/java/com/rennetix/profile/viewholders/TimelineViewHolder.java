/*
 * Shows one month as a date label, a bar whose width follows the month's distance against the
 * largest distance, and a distance label. The constructor sets the theme, the typefaces and the
 * maximum bar width once per holder. bind stores the item first because the bar drawable and text
 * colours read it. Colours and drawables distinguish later months, months with distance and months
 * without.
 */
package com.rennetix.profile.viewholders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.profile.TimelineItem;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.UIUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class TimelineViewHolder extends RecyclerView.ViewHolder {

    TextView txtDate;

    View bar;

    TextView txtDistance;

    private TimelineItem item;
    /**
     * Maximum extra bar width in dp, read from an integer resource.
     */
    private int maxWidthDp;

    public TimelineViewHolder(View itemView) {
        super(itemView);

        ViewDataBinding binding = DataBindingUtil.bind(itemView);
        // 10 is the data binding id of the theme variable
        binding.setVariable(10, Theme.get());
        // The theme is set only here, so a recycled holder keeps the theme it had when it was
        // created.
        binding.executePendingBindings();

        ButterKnife.bind(this, itemView);

        maxWidthDp = itemView.getContext().getResources().getInteger(R.integer.max_width_timeline);

        txtDate.setTypeface(FontManager.get().gtRegular);
        txtDistance.setTypeface(FontManager.get().gtRegular);
    }

    /**
     * Width in dp is 8 plus maxWidthDp scaled by distance over distanceMax. With maxWidthDp 100,
     * distance 30 and maximum 60, that is 100 * 0.5 + 8 = 58 dp. A zero distance gives the 8 dp
     * minimum.
     */
    private void adjustBarWidth(float distance, float distanceMax) {
        int widthDp = 8;

        if (distance != 0) {
            widthDp = (int) (maxWidthDp * (distance / distanceMax)) + 8;
        }

        // The existing params object is edited directly, and the cast requires the bar to sit in a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bar.getLayoutParams();
        params.width = UIUtils.dpToPxRounded(widthDp, itemView.getContext());
        bar.setBackgroundDrawable(getCorrectBarDrawable());
    }

    /**
     * Needs item to be set. Item months are 1-based, hence Calendar.MONTH + 1. Months after the
     * current one get the yearly drawable, earlier or current months with distance get red, and
     * the rest get the monthly drawable. Only the month is compared, not the year.
     */
    private Drawable getCorrectBarDrawable() {
        Calendar today = Calendar.getInstance(TimeZone.getDefault());
        int todayMonth = today.get(Calendar.MONTH) + 1;

        if (item.getMonth() > todayMonth) {
            return itemView.getContext().getResources().getDrawable(Theme.get().verticalBarYearly);
        } else if (item.getDistance() > 0f) {
            return itemView.getContext().getResources().getDrawable(R.drawable.vertical_bar_red);
        }
        return itemView.getContext().getResources().getDrawable(Theme.get().verticalBarMonthly);
    }

    /**
     * Uses the same three cases as the bar drawable, so the text and bar colours agree.
     */
    private int getCorrectTextColor() {
        Calendar today = Calendar.getInstance(TimeZone.getDefault());
        int todayMonth = today.get(Calendar.MONTH) + 1;

        if (item.getMonth() > todayMonth) {
            return Theme.get().valueColorsMain;
        } else if (item.getDistance() > 0f) {
            return itemView.getContext().getResources().getColor(R.color.red);
        }
        return Theme.get().profileGrey;
    }

    public void bind(TimelineItem model, float distanceMax) {
        // Must be assigned before adjustBarWidth, whose drawable choice reads it.
        this.item = model;

        // The bar uses the rounded distance, while label visibility and colours use the exact
        // distance.
        adjustBarWidth(model.getDistanceRounded(), distanceMax);

        txtDate.setText(model.getLocalizedTime());

        txtDistance.setText(model.getDistanceInPreferredMetric());
        txtDistance.setVisibility(model.getDistance() == 0 ? View.GONE : View.VISIBLE);

        txtDate.setTextColor(getCorrectTextColor());
        txtDistance.setTextColor(getCorrectTextColor());
    }
}
