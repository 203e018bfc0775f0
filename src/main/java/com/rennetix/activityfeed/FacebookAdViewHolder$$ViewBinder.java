/*
 * Fills the view fields of a FacebookAdViewHolder from its item layout, and clears them again.
 * bind looks up each of the eight views by resource id inside source through the finder, casts it
 * to the field's type and assigns it straight to the holder. unbind sets the same eight fields
 * back to null. The ButterKnife.bind call in the holder's constructor leads here.
 */
package com.rennetix.activityfeed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.rennetix.R;

public class FacebookAdViewHolder$$ViewBinder<T extends FacebookAdViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails the whole bind when the id is absent from the layout, and castView
    // checks the view's class. The quoted field name only labels the error message.
    target.mvAdMedia = (MediaView) finder.castView((View) finder.findRequiredView(source, R.id.native_ad_media, "field 'mvAdMedia'"), R.id.native_ad_media, "field 'mvAdMedia'");
    target.ivAdIcon = (AdIconView) finder.castView((View) finder.findRequiredView(source, R.id.native_ad_icon, "field 'ivAdIcon'"), R.id.native_ad_icon, "field 'ivAdIcon'");
    target.tvAdTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.native_ad_title, "field 'tvAdTitle'"), R.id.native_ad_title, "field 'tvAdTitle'");
    target.tvAdBody = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.native_ad_body, "field 'tvAdBody'"), R.id.native_ad_body, "field 'tvAdBody'");
    target.tvAdSocialContext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.native_ad_social_context, "field 'tvAdSocialContext'"), R.id.native_ad_social_context, "field 'tvAdSocialContext'");
    target.tvAdSponsoredLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.native_ad_sponsored_label, "field 'tvAdSponsoredLabel'"), R.id.native_ad_sponsored_label, "field 'tvAdSponsoredLabel'");
    target.btnAdCallToAction = (Button) finder.castView((View) finder.findRequiredView(source, R.id.native_ad_call_to_action, "field 'btnAdCallToAction'"), R.id.native_ad_call_to_action, "field 'btnAdCallToAction'");
    target.adChoicesContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ad_choices_container, "field 'adChoicesContainer'"), R.id.ad_choices_container, "field 'adChoicesContainer'");
  }

  /**
   * Nulling every field lets the holder drop its references to the item's views. The list must
   * match the eight fields set in bind.
   */
  @Override public void unbind(T target) {
    target.mvAdMedia = null;
    target.ivAdIcon = null;
    target.tvAdTitle = null;
    target.tvAdBody = null;
    target.tvAdSocialContext = null;
    target.tvAdSponsoredLabel = null;
    target.btnAdCallToAction = null;
    target.adChoicesContainer = null;
  }
}
