/*
 * Shows one place Prediction's description as a list row and tints the row background when it is
 * the highlighted entry.
 */
package com.rennetix.profile.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.places.Prediction;
import com.rennetix.utils.FontManager;

public class CityViewHolder extends RecyclerView.ViewHolder {

    TextView txtCity;

    public CityViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void bind(Prediction model, boolean isHighlighted) {
        txtCity.setTypeface(FontManager.get().gtRegular);
        txtCity.setText(model.getDescription());

        // Both branches set the background, so a recycled row that was highlighted loses the tint
        // when it is bound to an item that is not highlighted.
        if (isHighlighted) {
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.city_highlight));
        } else {
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(android.R.color.transparent));
        }
    }
}
