/*
 * Header row holder that adds to the base title handling by pushing the current Theme into the
 * row's data binding, and shows the lock icon and edit label only for the private-data header.
 */
package com.rennetix.settings.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.settings.AboutItem;

public class HeaderViewHolder extends BaseViewHolder {

    TextView txtEdit;
    ImageView imgLocker;

    private ViewDataBinding binding;

    public HeaderViewHolder(View v) {
        super(v);
        binding = DataBindingUtil.bind(v);
    }

    @Override
    public void bind(AboutItem item) {
        super.bind(item);
        // Data binding variable id of the theme
        binding.setVariable(10, Theme.get());
        // Runs the pending binding now so the theme is applied before the row is drawn, not on a
        // later frame.
        binding.executePendingBindings();

        if (item.getTitle() == R.string.private_data) {
            imgLocker.setVisibility(View.VISIBLE);
            txtEdit.setVisibility(View.VISIBLE);
        }
        else {
            imgLocker.setVisibility(View.GONE);
            txtEdit.setVisibility(View.GONE);
        }

        if (item.getClickListener() != null) {
            txtEdit.setOnClickListener(item.getClickListener());
        }
    }
}
