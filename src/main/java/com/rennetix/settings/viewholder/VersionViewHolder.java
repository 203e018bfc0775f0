/*
 * Row holder showing a title next to the app's version string.
 */
package com.rennetix.settings.viewholder;

import android.view.View;
import android.widget.TextView;

import com.rennetix.RenneTix;
import com.rennetix.pro.Theme;
import com.rennetix.settings.AboutItem;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.Utils;

public class VersionViewHolder extends BaseViewHolder {

    TextView txtTitle;
    TextView txtValue;

    public VersionViewHolder(View v) {
        super(v);
    }

    @Override
    public void bind(AboutItem item) {
        // super.bind is not called, so this row gets no click listener and a medium-font title;
        // the version is read from the application on every bind.
        txtTitle.setTypeface(FontManager.get().gtMedium);
        txtTitle.setTextColor(Theme.get().valueColorsMain);
        txtTitle.setText(item.getTitle());

        txtValue.setTypeface(FontManager.get().gtRegular);
        txtValue.setText(Utils.getAppVersion(RenneTix.get()));
    }
}
