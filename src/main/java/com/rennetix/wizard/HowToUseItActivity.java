/*
 * Shows a static explanation screen: its four text views get FontManager's regular font, and the
 * back button simply closes the activity.
 */
package com.rennetix.wizard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rennetix.R;
import com.rennetix.base.BaseThemeActivity;
import com.rennetix.utils.FontManager;

/**
 * Explains Keep me safe: fall detection, the alarm and the message to the emergency contacts.
 */
public class HowToUseItActivity extends BaseThemeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use_it);

        // Each id must be a TextView in activity_how_to_use_it; a missing one makes findViewById
        // return null and the cast-and-call throws.
        int[] ids = {R.id.txtTitle, R.id.txtAbout, R.id.txtAlert, R.id.txtContacts};
        for (int id : ids) {
            ((TextView) findViewById(id)).setTypeface(FontManager.get().gtRegular);
        }

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
