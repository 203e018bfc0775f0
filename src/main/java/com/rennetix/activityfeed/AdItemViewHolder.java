/*
 * Shows one promotional feed row. The holder gets its views from ButterKnife and a data binding
 * for the theme, then bind fills the logo, title, text and button from an AdItem. The button
 * forwards presses to whichever IButtonClickCallback is set at the moment of the click.
 */
package com.rennetix.activityfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.interfaces.IButtonClickCallback;
import com.rennetix.models.feed.AdItem;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;

public class AdItemViewHolder extends RecyclerView.ViewHolder {

    ImageView imgLogo;
    TextView txtTitle;
    TextView txtText;
    TextView txtButton;

    /**
     * Read at click time, not at bind time, so setting it after bind still takes effect; while it
     * is null, presses do nothing.
     */
    private IButtonClickCallback callback;

    private ViewDataBinding binding;

    public AdItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bind(final AdItem item) {
        // The theme goes into binding variable 10, and executePendingBindings applies it at once
        // rather than on the next frame.
        binding.setVariable(10, Theme.get());
        binding.executePendingBindings();

        txtTitle.setTypeface(FontManager.get().gtMedium);
        txtText.setTypeface(FontManager.get().gtRegular);
        txtButton.setTypeface(FontManager.get().gtRegular);

        imgLogo.setImageResource(item.getImageResId());
        txtTitle.setText(item.getTitle());
        txtText.setText(item.getMessage());
        txtButton.setText(item.getButtonText());
        txtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onPositiveButtonClicked();
            }
        });
    }

    public void setButtonClickCallback(IButtonClickCallback callback) {
        this.callback = callback;
    }
}
