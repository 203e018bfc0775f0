/*
 * Shows the GPS help layout with its title and tips in the app font, and closes itself from the
 * back button.
 */
package com.rennetix.upload;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennetix.R;
import com.rennetix.base.BaseThemeActivity;
import com.rennetix.utils.FontManager;

/**
 * Help screen with tips for a weak or lost GPS signal.
 */
public class TroubleshootingGpsActivity extends BaseThemeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, because they look up views
        // inside it.
        setContentView(R.layout.activity_troubleshooting_gps);

        TextView txtTitle = findViewById(R.id.txtTitle);
        TextView txtTips = findViewById(R.id.txtTips);
        txtTitle.setTypeface(FontManager.get().gtRegular);
        txtTips.setTypeface(FontManager.get().gtRegular);

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes only this screen and returns to whichever activity opened it.
                finish();
            }
        });
    }
}
