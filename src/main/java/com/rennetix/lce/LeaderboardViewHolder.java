/*
 * Fills one leaderboard row from a User: the avatar, a "position. name" label and a formatted
 * total distance, with the current user's row drawn in red. The constructor attaches both Butter
 * Knife view fields and a data binding to the same item view, and initUI relies on both being in
 * place.
 */
package com.rennetix.lce;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.models.v2.User;
import com.rennetix.pro.Theme;
import com.rennetix.utils.CircleTransformation;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;
import com.squareup.picasso.Picasso;

public class LeaderboardViewHolder extends RecyclerView.ViewHolder {

    ImageView imgUser;

    TextView txtUser;

    TextView txtDistance;

    private ViewDataBinding binding;

    public LeaderboardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void initUI(User user) {
        // Applies the current Theme to binding variable 10 and flushes it at once, before the
        // colors below are set.
        binding.setVariable(10, Theme.get());
        binding.executePendingBindings();

        // A null or empty photo falls back to the placeholder icon, center-cropped instead of
        // circled.
        if (!TextUtils.isEmpty(user.getProfilePhoto())) {
            Picasso.get()
                    .load(user.getProfilePhoto())
                    .transform(new CircleTransformation())
                    .resizeDimen(R.dimen.user_image_lce, R.dimen.user_image_lce)
                    .into(imgUser);
        } else  {
            Picasso.get()
                    .load(R.mipmap.icn_empty_leaderboard)
                    .resizeDimen(R.dimen.user_image_lce, R.dimen.user_image_lce)
                    .centerCrop()
                    .into(imgUser);
        }



        txtUser.setText(user.getPosition() + ". " + user.getName());
        // Double.parseDouble throws when the total is null or not numeric, so the row fails to
        // bind.
        txtDistance.setText(MetricUtils.getDistanceAndMetric(Double.parseDouble(user.getTotalDistance())));

        txtUser.setTypeface(FontManager.get().gtRegular);
        txtDistance.setTypeface(FontManager.get().gtRegular);

        // Both branches set both colors, so a recycled row that last showed the current user does
        // not stay red.
        if (user.getId() == DataSingleton.get().getUser().getId()) {
            txtUser.setTextColor(RenneTix.get().getResources().getColor(R.color.red));
            txtDistance.setTextColor(RenneTix.get().getResources().getColor(R.color.red));
        } else {
            txtUser.setTextColor(Theme.get().valueColorsMain);
            txtDistance.setTextColor(Color.parseColor("#BDC0C5"));
        }
    }
}
