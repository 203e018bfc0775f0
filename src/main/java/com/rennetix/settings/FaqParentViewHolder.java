/*
 * Holds the question text of one expandable FAQ row; the view is looked up once in the constructor
 * and then reused each time the row is bound.
 */
package com.rennetix.settings;

import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;

/**
 * Question row of the FAQ; tapping it expands the answer below.
 */
public class FaqParentViewHolder extends ParentViewHolder {
    TextView txtQuestion;

    public FaqParentViewHolder(View itemView) {
        super(itemView);
        txtQuestion = itemView.findViewById(R.id.txtQuestion);
    }

    /**
     * Font, text and colour are all set on every bind, so a recycled row always takes the current
     * theme's colour and never keeps a stale one.
     */
    public void bind(String text) {
        txtQuestion.setTypeface(FontManager.get().gtMedium);
        txtQuestion.setText(text);
        txtQuestion.setTextColor(Theme.get().valueColorsMain);
    }
}
