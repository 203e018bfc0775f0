/*
 * Shows a fixed ad row whose name and title come from string resources, not from the AdItem; the
 * item's message is used only as a link target. Tapping the row opens that message as a URI with
 * ACTION_VIEW and records the tap in shared preferences, then sends an analytics event.
 */
package com.rennetix.activityfeed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.feed.AdItem;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FabricUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.SharedPreferencesHelper;

public class AdKmsItemViewHolder extends RecyclerView.ViewHolder {

    ImageView imgUser;
    TextView txtUser;
    TextView txtActivityTitle;
    /**
     * imgPhoto is bound by the view binder, but bind never sets it, so it shows whatever the
     * layout defines.
     */
    ImageView imgPhoto;

    private ViewDataBinding binding;

    public AdKmsItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bind(final AdItem adItem) {
        binding.setVariable(10, Theme.get());
        binding.executePendingBindings();

        txtUser.setText(R.string.app_name);
        txtActivityTitle.setText(R.string.keep_me_safe);

        txtUser.setTypeface(FontManager.get().gtMedium);
        txtActivityTitle.setTypeface(FontManager.get().gtLight);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null message skips the preference flag and the link, yet the
                // analytics event below still fires on every tap.
                if (!TextUtils.isEmpty(adItem.getMessage())) {
                    SharedPreferencesHelper.putSharedPreferencesBoolean(
                            itemView.getContext(), "kms_ad_clicked", true);
                    itemView.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(adItem.getMessage())));
                }
                FabricUtils.sendAdClickedEvent();
            }
        });
    }
}
