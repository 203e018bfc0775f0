/*
 * Base for settings-row holders: the constructor binds the title view, and bind fills it from an
 * AboutItem with font, theme colour and the item's click handler. Subclasses call super.bind
 * before handling their own views.
 */
package com.rennetix.settings.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.pro.Theme;
import com.rennetix.settings.AboutItem;
import com.rennetix.utils.FontManager;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    TextView txtTitle;

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(AboutItem item) {
        if (txtTitle == null) {
            return;
        }

        // A title of 0 skips setText, so a recycled row keeps whatever text it showed before.
        if (item.getTitle() != 0) {
            txtTitle.setText(item.getTitle());
        }
        txtTitle.setTypeface(FontManager.get().gtRegular);

        if (!(this instanceof HeaderViewHolder)) {
            txtTitle.setTextColor(Theme.get().valueColorsMain);
        }

        if (item.getClickListener() != null) {
            itemView.setOnClickListener(item.getClickListener());
        } else {
            // Clearing the listener stops a recycled row from keeping an earlier item's click
            // handler.
            itemView.setOnClickListener(null);
        }
    }
}
