/*
 * Holds a bike row whose name appears either in a checkbox with a given checked state or in a
 * plain text view, chosen on each bind by the singleChoice flag.
 */
package com.rennetix.profile.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.models.profile.Bike;
import com.rennetix.utils.FontManager;

public class BikeManagementViewHolder extends RecyclerView.ViewHolder {

    TextView txtBike;

    CheckBox chbBike;

    protected ViewDataBinding binding;

    public BikeManagementViewHolder(View itemView) {
        super(itemView);

        binding = DataBindingUtil.bind(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Each branch hides the other view because a recycled row may arrive showing either one. The
     * checked flag is ignored when singleChoice is false, and only the visible view gets the
     * typeface and the name.
     */
    public void bind(Bike bike, boolean singleChoice, boolean checked) {
        if (singleChoice) {
            txtBike.setVisibility(View.GONE);

            chbBike.setVisibility(View.VISIBLE);
            chbBike.setTypeface(FontManager.get().gtRegular);
            chbBike.setText(bike.getName());
            chbBike.setChecked(checked);
        } else {
            chbBike.setVisibility(View.GONE);

            txtBike.setVisibility(View.VISIBLE);
            txtBike.setTypeface(FontManager.get().gtRegular);
            txtBike.setText(bike.getName());
        }
    }
}
