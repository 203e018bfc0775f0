/*
 * Shows one subscription plan tile with its duration, measurement and price, in one of two looks.
 * bind first sets fixed layout params on the whole row. Then, for a non-null item, it fills the
 * texts and applies either the highlighted look or the plain grey one. The highlighted look has a
 * larger tile and larger text, in gold for pro items and red otherwise. Fonts are set once in the
 * constructor because they never change between binds. Colours, sizes and tile dimensions are set
 * on every bind, because a recycled holder may last have shown the other look.
 */
package com.rennetix.pro.viewholders;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.pro.models.SubscriptionType;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.UIUtils;

public class SubscriptionTypeViewHolder extends RecyclerView.ViewHolder {

    LinearLayout linContainer;

    TextView txtDuration;

    TextView txtMeasurement;

    View divider;

    TextView txtPrice;

    public SubscriptionTypeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        txtDuration.setTypeface(FontManager.get().gtRegular);
        txtMeasurement.setTypeface(FontManager.get().gtRegular);
        txtPrice.setTypeface(FontManager.get().gtRegular);
    }

    public void bind(SubscriptionType item, boolean highlight, boolean strikeThroughPrice) {
        // Both dimensions start as MATCH_PARENT and the width is then overwritten. The result is a
        // row 105dp wide that is as tall as its parent allows.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = UIUtils.dpToPxRounded(105, itemView.getContext());
        itemView.setLayoutParams(params);

        // For a null item only the row's params change, and the texts and style stay as this
        // holder last showed them.
        if (item != null) {
            txtDuration.setText(item.getDuration());
            txtMeasurement.setText(item.getMeasurement());
            txtPrice.setText(item.getPrice());

            Resources resources = itemView.getContext().getResources();
            if (highlight) {
                linContainer.setBackgroundResource(item.isPro() ? R.drawable.subscription_type_bg_gold : R.drawable.subscription_type_bg_red);
                // The container's existing params object is changed in place, not replaced.
                linContainer.getLayoutParams().width = UIUtils.dpToPxRounded(105, itemView.getContext());
                linContainer.getLayoutParams().height = UIUtils.dpToPxRounded(128, itemView.getContext());
                // Each colour repeats the pro test, so with isPro true every part turns gold.
                divider.setBackgroundColor(resources.getColor(item.isPro() ? R.color.gold : R.color.red));
                txtDuration.setTextColor(resources.getColor(item.isPro() ? R.color.gold : R.color.red));
                txtMeasurement.setTextColor(resources.getColor(item.isPro() ? R.color.gold : R.color.red));
                txtPrice.setTextColor(resources.getColor(item.isPro() ? R.color.gold : R.color.red));

                // Sizes are in sp, so they scale with the user's font setting. Highlighted tiles
                // use 32/16/20 against 24/14/16 for plain ones.
                txtDuration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                txtMeasurement.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                txtPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }

            else {
                // Plain tiles are 92 by 107 dp, which is 13 by 21 dp smaller than highlighted
                // ones, and they look the same whether or not the item is pro.
                linContainer.setBackgroundResource(R.drawable.subscription_type_bg_grey);
                linContainer.getLayoutParams().width = UIUtils.dpToPxRounded(92, itemView.getContext());
                linContainer.getLayoutParams().height = UIUtils.dpToPxRounded(107, itemView.getContext());
                divider.setBackgroundColor(resources.getColor(R.color.grey2));
                txtDuration.setTextColor(resources.getColor(R.color.grey2));
                txtMeasurement.setTextColor(resources.getColor(R.color.grey2));
                txtPrice.setTextColor(resources.getColor(R.color.grey2));

                txtDuration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                txtMeasurement.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                txtPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            // View.setForeground and Context.getDrawable need API 23, hence the version check. On
            // older devices the price is shown without the line.
            if (strikeThroughPrice && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                txtPrice.setForeground(itemView.getContext().getDrawable(R.drawable.red_diagonal_line));
            }
        }
    }

}
