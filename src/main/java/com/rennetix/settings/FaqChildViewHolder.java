/*
 * Shows one FAQ answer with the app font and the current theme's text colour. Only the row whose
 * text equals the last answers array entry gets a click action.
 */
package com.rennetix.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.Utils;

public class FaqChildViewHolder extends ChildViewHolder {
    @Bind(R.id.txtAnswer)
    TextView txtAnswer;

    public FaqChildViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final String text){
        txtAnswer.setTypeface(FontManager.get().gtRegular);
        txtAnswer.setText(text);
        txtAnswer.setTextColor(Theme.get().valueColorsMain);
        // The match is by text, so any answer equal to the last entry also becomes clickable, and
        // a null text throws.
        String[] strings = itemView.getContext().getResources().getStringArray(R.array.faq_anwers);
        // The last answer links to the weather data provider
        if(text.equals(strings[strings.length-1])) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.openLink("https://darksky.net/poweredby/", itemView.getContext());
                }
            });
        } else {
            // Rows are recycled, so a holder that once showed the last answer would keep its click
            // action if it were not cleared here.
            itemView.setOnClickListener(null);
        }
    }
}
