/*
 * Shows one native Facebook ad as a list row. The constructor wires the view fields through
 * ButterKnife and attaches a data binding to the same view. bind then pushes the current Theme
 * into that binding and sets fonts. When an ad is given, it also fills the texts, adds a fresh
 * AdChoicesView and registers the row with the ad SDK for clicks.
 */
package com.rennetix.activityfeed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;

import java.util.ArrayList;
import java.util.List;

public class FacebookAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fields stay package-private because FacebookAdViewHolder$$ViewBinder assigns them directly.
     */
    @Bind(R.id.native_ad_media)
    MediaView mvAdMedia;

    @Bind(R.id.native_ad_icon)
    AdIconView ivAdIcon;

    @Bind(R.id.native_ad_title)
    TextView tvAdTitle;

    @Bind(R.id.native_ad_body)
    TextView tvAdBody;

    @Bind(R.id.native_ad_social_context)
    TextView tvAdSocialContext;

    @Bind(R.id.native_ad_sponsored_label)
    TextView tvAdSponsoredLabel;

    @Bind(R.id.native_ad_call_to_action)
    Button btnAdCallToAction;

    @Bind(R.id.ad_choices_container)
    LinearLayout adChoicesContainer;

    private ViewDataBinding binding;

    public FacebookAdViewHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
        binding = DataBindingUtil.bind(view);
    }

    public void bind(final NativeAd ad) {
        // 10 is the generated binding variable id of the theme
        binding.setVariable(10, Theme.get());
        // Applies the theme colors now rather than on a later frame, so the row's colors are set
        // before it is shown.
        binding.executePendingBindings();

        // Rows are reused, so the AdChoicesView added by an earlier bind is removed before a new
        // one is added.
        adChoicesContainer.removeAllViews();

        tvAdTitle.setTypeface(FontManager.get().gtMedium);
        tvAdBody.setTypeface(FontManager.get().gtLight);
        tvAdSocialContext.setTypeface(FontManager.get().gtLight);
        tvAdSponsoredLabel.setTypeface(FontManager.get().gtLight);
        btnAdCallToAction.setTypeface(FontManager.get().gtRegular);

        // With a null ad, only the theme, the emptied choices container and the fonts are applied.
        if (ad != null) {
            tvAdTitle.setText(ad.getAdvertiserName());
            tvAdBody.setText(ad.getAdBodyText());
            tvAdSocialContext.setText(ad.getAdSocialContext());
            tvAdSponsoredLabel.setText(ad.getSponsoredTranslation());
            btnAdCallToAction.setText(ad.getAdCallToAction());
            // INVISIBLE keeps the button's space in the row, so the layout does not shift between
            // ads with and without a call to action.
            btnAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

            AdChoicesView adChoicesView = new AdChoicesView(itemView.getContext(), ad, true);
            adChoicesContainer.addView(adChoicesView, 0);

            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(ivAdIcon);
            clickableViews.add(mvAdMedia);
            clickableViews.add(btnAdCallToAction);

            // Icon, media and button are the clickable parts, and the media and icon views also
            // receive the ad's content.
            ad.registerViewForInteraction(itemView, mvAdMedia, ivAdIcon, clickableViews);
        }
    }
}
