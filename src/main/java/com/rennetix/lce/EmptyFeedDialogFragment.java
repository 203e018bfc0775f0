/*
 * Untitled dialog that shows a message taken from its arguments in a TextView set to the app's
 * regular typeface.
 */
package com.rennetix.lce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.base.BaseDialogFragment;
import com.rennetix.utils.FontManager;

public class EmptyFeedDialogFragment extends BaseDialogFragment {

    TextView txtMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_empty_feed, container, false);
        ButterKnife.bind(this, v);
        txtMessage.setTypeface(FontManager.get().gtRegular);

        // -1 marks an absent int argument. Any other "message" value is passed to setText as a
        // string resource id.
        if (getArguments() != null && getArguments().getInt("message", -1) != -1) {
            txtMessage.setText(getArguments().getInt("message"));
        }

        // "message_str" is applied after the resource id, so when both are given the string wins.
        // With neither argument, the layout's own text stays.
        if (getArguments() != null && getArguments().getString("message_str", null) != null) {
            txtMessage.setText(getArguments().getString("message_str"));
        }

        return v;
    }
}
