package com.rennetix.profile;

import android.os.Bundle;

import com.rennetix.R;
import com.rennetix.base.BaseThemeActivity;

/**
 * Another rider's profile, opened from the feed: hosts ProfileFragment for the "user_id" extra.
 */
public class ProfileActivity extends BaseThemeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            // false makes the fragment show another rider instead of the signed-in user.
            bundle.putBoolean("my_profile", false);
            // 0 when the extra is missing; callers must put "user_id" as an int, since a long or
            // string extra also reads as 0.
            bundle.putInt("user_id", getIntent().getIntExtra("user_id", 0));
            ProfileFragment fragment = new ProfileFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentPlaceholder, fragment)
                    .commit();
        }
    }
}
