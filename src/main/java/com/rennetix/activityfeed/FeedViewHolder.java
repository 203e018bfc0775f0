/*
 * Shows one activity in the feed list and handles taps on it. bind stores the activity, loads the
 * route image and avatar, fills in the title, distance and date, and picks the sync icon from the
 * activity's synced state. The tap handlers all read that stored activity, so bind must run before
 * any tap. click opens details for synced activities when the network is up. onSyncClicked offers
 * a retry for a failed upload by posting RetryUpload on the app bus, and openProfile opens the
 * author's profile when the row is not in a FeedActivity.
 */
package com.rennetix.activityfeed;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.bikemonitor.MainActivity;
import com.rennetix.details.DetailsActivity;
import com.rennetix.dialogs.RetryUploadDialogFragment;
import com.rennetix.interfaces.IButtonClickCallback;
import com.rennetix.interfaces.RetryUpload;
import com.rennetix.models.v2.Activity;
import com.rennetix.pro.Theme;
import com.rennetix.profile.ProfileActivity;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.StringUtils;
import com.rennetix.utils.UIUtils;
import com.rennetix.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class FeedViewHolder extends RecyclerView.ViewHolder {

  LinearLayout linRoot;
  ImageView imgUser;
  TextView txtUser;
  TextView txtActivityTitle;
  View viewDivider;
  TextView txtDistance;
  TextView txtDate;
  ImageView imgRoute;
  ImageView imgSyncing;
  /**
   * Set by bind and read by every tap handler, so the handlers depend on bind having run.
   */
  private Activity activity;

  private ViewDataBinding binding;

  public FeedViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    binding = DataBindingUtil.bind(itemView);
  }

  public void bind(Activity activity) {
    binding.setVariable(10, Theme.get());
    binding.executePendingBindings();

    this.activity = activity;

    // New params with weight 1 are set on every bind, so the title takes the width left over in
    // its LinearLayout row.
    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
    titleParams.weight = 1;
    txtActivityTitle.setLayoutParams(titleParams);

    if (!TextUtils.isEmpty(activity.getRideImagePath())) {
      // A path that starts with http is treated as remote and loaded by Glide. Any other non-empty
      // path is treated as a local file and loaded by Picasso. On error, both show the theme's
      // route placeholder.
      if (activity.getRideImagePath().startsWith("http")) {
        Glide.with(itemView.getContext())
            .load(activity.getRideImagePath())
            .error(Theme.get().feedRoutePlaceholder)
            .into(imgRoute);
      } else {
        Picasso.get()
            .load(new File(activity.getRideImagePath()))
            .error(Theme.get().feedRoutePlaceholder)
            .into(imgRoute);
      }
    } else {
      // Set explicitly so a recycled holder doesn't keep the route image from the row it showed
      // before.
      imgRoute.setImageResource(Theme.get().feedRoutePlaceholder);
    }

    // With no user, this bind doesn't touch the name or the avatar.
    if (activity.getUser() != null) {
      txtUser.setText(activity.getUser().getName());
      if (!TextUtils.isEmpty(activity.getUser().getProfilePhoto())) {
        Glide.with(itemView.getContext())
            .load(activity.getUser().getProfilePhoto())
            .transform(new CropCircleTransformation())
            .error(R.mipmap.icn_gray_circle)
            .into(imgUser);
      } else {
        // Without a photo URL, the icn_gray_circle mipmap is loaded at the user_image dimension
        // and center-cropped.
        Picasso.get()
            .load(R.mipmap.icn_gray_circle)
            .resizeDimen(R.dimen.user_image, R.dimen.user_image)
            .centerCrop()
            .into(imgUser);
      }
    }

    // The divider follows the title: both are hidden when the title is null or empty, and both are
    // shown otherwise.
    if (TextUtils.isEmpty(activity.getTitle())) {
      txtActivityTitle.setVisibility(View.GONE);
      viewDivider.setVisibility(View.GONE);
    } else {
      txtActivityTitle.setText(activity.getTitle());
      txtActivityTitle.setVisibility(View.VISIBLE);
      viewDivider.setVisibility(View.VISIBLE);
    }

    // State 0 shows the animated syncing icon (the cast assumes the theme's syncing icon is an
    // AnimationDrawable), state 1 the failed icon.
    if (activity.getSynced() == 0) {
      imgSyncing.setVisibility(View.VISIBLE);
      imgSyncing.setImageResource(Theme.get().syncingIcon);
      ((AnimationDrawable) imgSyncing.getDrawable()).start();
    } else if (activity.getSynced() == 1) {
      imgSyncing.setVisibility(View.VISIBLE);
      imgSyncing.setImageResource(Theme.get().syncFailedIcon);
    } else if (activity.getSynced() == 2) {
      imgSyncing.setVisibility(View.VISIBLE);
      imgSyncing.setImageResource(Theme.get().syncSuccessIcon);
      UIUtils.animateHide(imgSyncing, 500, 4000, new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {
          imgSyncing.setVisibility(View.VISIBLE);
        }

        @Override public void onAnimationEnd(Animation animation) {
          imgSyncing.setVisibility(View.GONE);
          activity.setSynced(-1);
        }

        @Override public void onAnimationRepeat(Animation animation) {

        }
      });
    } else {
      // Any other state, including -1 after a success, hides the icon.
      imgSyncing.setVisibility(View.GONE);
    }

    // The distance view is made visible on every bind and shows the text from getDistanceAndMetric
    // unchanged.
    txtDistance.setVisibility(View.VISIBLE);
    txtDistance.setText(activity.getDistanceAndMetric());

    txtDate.setText(StringUtils.getFormattedFeedDate(activity.getCreatedAt()));

    txtUser.setTypeface(FontManager.get().gtMedium);
    txtActivityTitle.setTypeface(FontManager.get().gtLight);
    txtDistance.setTypeface(FontManager.get().gtLight);
    txtDate.setTypeface(FontManager.get().gtLight);

  }

  /**
   * For a syncing (0) or failed (1) activity, a tap only shows a toast. Otherwise, details open
   * only when the network check passes, and a different toast is shown when it fails.
   */
  public void click() {
    if (activity.getSynced() == 0 || activity.getSynced() == 1) {
      AlertUtils.shortToast(R.string.activity_not_synced);
    } else if (Utils.isNetworkAvailable(itemView.getContext())) {
      Intent intent = new Intent(itemView.getContext(), DetailsActivity.class);
      intent.putExtra("activityId", activity.getActivityId());
      // The adapter position and whether the row is in a FeedActivity's list rather than the main
      // feed are passed along so the details screen can refer back to this row.
      intent.putExtra("listPosition", getAdapterPosition());
      intent.putExtra("userFeed", itemView.getContext() instanceof FeedActivity);
      itemView.getContext().startActivity(intent);
    } else {
      AlertUtils.shortToast(R.string.cannot_open_details);
    }
  }

  /**
   * Reacts only to the failed state (1). The dialog's positive button posts RetryUpload for this
   * activity on RenneTix.bus, and its negative button does nothing.
   */
  public void onSyncClicked() {
    if (activity.getSynced() == 1) {
      RetryUploadDialogFragment dialog = new RetryUploadDialogFragment();
      dialog.setButtonClickCallback(new IButtonClickCallback() {
        @Override public void onNegativeButtonClicked(boolean dontShowAgain) {

        }

        @Override public void onPositiveButtonClicked() {
          RenneTix.bus.post(new RetryUpload(activity));
        }
      });
      // The cast requires the row's context to be a MainActivity whenever a failed row is tapped.
      dialog.show(((MainActivity) itemView.getContext()).getSupportFragmentManager(), "Retry upload");
    }
  }

  public void openProfile() {
    // A profile opens only outside FeedActivity and only when the activity has a user; in a
    // FeedActivity, taps on the avatar or name do nothing.
    if (!(itemView.getContext() instanceof FeedActivity) && activity.getUser() != null) {
      Intent intent = new Intent(itemView.getContext(), ProfileActivity.class);
      intent.putExtra("user_id", activity.getUser().getId());
      itemView.getContext().startActivity(intent);
    }
  }
}
