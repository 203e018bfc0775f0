/*
 * Fills a bike row through a fresh BikeViewModel bound to the layout, then colours the name and
 * distance text itself. With no user logged in the row is greyed with a disabled bike icon;
 * otherwise it is themed, and the distance colour comes from the view model.
 */
package com.rennetix.profile.viewholders;

import android.view.View;

import com.rennetix.R;
import com.rennetix.models.profile.Bike;
import com.rennetix.pro.Theme;
import com.rennetix.profile.viewmodels.BikeViewModel;
import com.rennetix.utils.DataSingleton;

public class BikeViewHolder extends BaseBikeViewHolder {

    /**
     * Kept after binding so the distance colour below is read from the same model the layout
     * shows.
     */
    private BikeViewModel bikeViewModel;

    public BikeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Bike bike) {
        super.bind(bike);

        bikeViewModel = new BikeViewModel();
        bikeViewModel.setBike(bike);

        // data binding ids: 2 is the bike view model, 10 the theme
        binding.setVariable(2, bikeViewModel);
        binding.setVariable(10, Theme.get());

        // Applies the bound values now, before the manual colour and icon changes below.
        binding.executePendingBindings();

        if (!DataSingleton.get().isUserLoggedIn()) {
            txtName.setTextColor(itemView.getContext().getResources().getColor(R.color.text_disabled));
            txtDistance.setTextColor(itemView.getContext().getResources().getColor(R.color.text_disabled));
            // Only the left compound drawable is set; the zeros clear the other three sides.
            txtName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icn_profile_bike_disabled, 0, 0, 0);
        } else {
            txtName.setTextColor(Theme.get().valueColorsMain);
            txtDistance.setTextColor(bikeViewModel.getTextColor());
            txtName.setCompoundDrawablesWithIntrinsicBounds(Theme.get().profileBikeIcon, 0, 0, 0);
        }
    }
}
