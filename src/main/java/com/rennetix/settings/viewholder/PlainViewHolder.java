/*
 * Settings row holder that uses only the base behaviour: title text, font, colour and click
 * handler.
 */
package com.rennetix.settings.viewholder;

import android.view.View;

import com.rennetix.settings.AboutItem;

public class PlainViewHolder extends BaseViewHolder {

    public PlainViewHolder(View v) {
        super(v);
    }

    @Override
    public void bind(AboutItem item) {
        super.bind(item);
    }
}
