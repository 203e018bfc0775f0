/*
 * Binds a bike-list row that leads to activities. For the current user it shows a fixed label and
 * hides the distance text; for other users it shows a formatted count. Logged-out users see the
 * row greyed, with a disabled icon.
 */
package com.rennetix.profile.viewholders;

import android.view.View;

import com.rennetix.R;
import com.rennetix.models.profile.Bike;
import com.rennetix.pro.Theme;
import com.rennetix.utils.DataSingleton;

public class ActivityCountViewHolder extends BaseBikeViewHolder {

    public ActivityCountViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Bike bike) {
        // The base class sets the typefaces first, and the theme binding runs at once so the
        // colours set below come after it.
        super.bind(bike);

        // 10 is the data binding id of the theme variable
        binding.setVariable(10, Theme.get());
        binding.executePendingBindings();

        if (DataSingleton.get().isMe(bike.getUserId())) {
            txtName.setText(R.string.view_my_activities);
            txtDistance.setVisibility(View.GONE);
        } else {
            // The activities_count format gets bike.getDistance() as its argument. The distance
            // text is made visible again because a recycled holder may still have it hidden.
            txtName.setText(itemView.getContext().getResources().getString(R.string.activities_count, bike.getDistance()));
            txtDistance.setVisibility(View.VISIBLE);
        }

        if (!DataSingleton.get().isUserLoggedIn()) {
            txtName.setTextColor(itemView.getContext().getResources().getColor(R.color.text_disabled));
            txtDistance.setTextColor(itemView.getContext().getResources().getColor(R.color.text_disabled));
            // Only the left compound drawable is set; the zeros leave top, right and bottom empty.
            txtName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_profile_activities_disabled, 0, 0, 0);
        } else {
            txtName.setTextColor(Theme.get().valueColorsMain);
            txtDistance.setTextColor(itemView.getContext().getResources().getColor(R.color.red));
            txtName.setCompoundDrawablesWithIntrinsicBounds(Theme.get().profileActivitiesIcon, 0, 0, 0);
        }
    }
}
