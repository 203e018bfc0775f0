/*
 * Feed row whose whole item view calls Utils.openGooglePlayApp when tapped, once bindUI() has run.
 * The constructor fills the two text fields through ButterKnife and attaches a data binding to the
 * same view, and bindUI() then applies the theme, the fonts and the click listener.
 */
package com.rennetix.activityfeed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.Utils;

public class SkiTrackerViewHolder extends RecyclerView.ViewHolder {


    private ViewDataBinding binding;

    TextView txtUser;
    TextView txtDescription;

    public SkiTrackerViewHolder(View itemView) {
        super(itemView);
        // inject view using ButterKnife
        ButterKnife.bind(this, itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void bindUI() {
        binding.setVariable(10, Theme.get());
        binding.executePendingBindings();

        txtUser.setTypeface(FontManager.get().gtMedium);
        txtDescription.setTypeface(FontManager.get().gtLight);

        // Setting the listener again on each bindUI replaces the earlier one, so repeated binds of
        // a recycled row do not stack handlers.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openGooglePlayApp(itemView.getContext());
            }
        });
    }
}
