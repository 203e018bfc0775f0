/*
 * Hosts one settings sub-screen, chosen by the "fragment" string extra of the launching intent.
 * onCreate inflates a layout with a placeholder container and swaps in the matching fragment.
 * startFragment replaces whatever occupies the placeholder and can also record the change on the
 * back stack.
 */
package com.rennetix.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.base.BaseThemeActivity;
import com.rennetix.wizard.EmergencyContactsFragment;

public class SubSettingsActivity extends BaseThemeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sub_settings);
        ButterKnife.bind(this);

        String fragment = getIntent().getStringExtra("fragment");
        // The extra must be present, because switching on a null String throws
        // NullPointerException. An unrecognized value matches no case and leaves the placeholder
        // empty.
        switch (fragment) {
            case "MyContacts":
                // Not added to the back stack, so a back press finishes the activity rather than
                // revealing an empty placeholder.
                startFragment(EmergencyContactsFragment.newInstance(), fragment, false);
                break;
            case "EmergencyMessage":
                startFragment(EmergencyMessageFragment.newInstance(), fragment, false);
                break;
            case "About":
                startFragment(AboutFragment.newInstance(), fragment, false);
                break;
        }
    }

    /**
     * The tag names the fragment for findFragmentByTag and, when addToBackStack is true, also
     * names the back stack entry.
     */
    public void startFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();

        ft.replace(R.id.fragmentPlaceholder, fragment, tag);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        if(addToBackStack) {
            ft.addToBackStack(tag);
        }

        // commit schedules the transaction on the main thread instead of running it immediately.
        ft.commit();
    }
}
