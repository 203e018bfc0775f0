/*
 * Runs a fall simulation by showing FallAlertDialogFragment and, when its timer runs out, sending
 * a test SMS through the backend to each stored contact that has a phone number. A fragment
 * lifecycle callback watches for that dialog being destroyed and then closes the activity with
 * RESULT_OK. The dialog is looked up by its tag first, so a recreated activity reattaches its
 * callback instead of showing a second alert.
 */
package com.rennetix.wizard;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rennetix.R;
import com.rennetix.base.BaseThemeActivity;
import com.rennetix.bikemonitor.FallAlertDialogFragment;
import com.rennetix.interfaces.IAlertCallback;
import com.rennetix.models.Contact;
import com.rennetix.utils.KmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fall simulation: runs the real fall alert. If it is not cancelled in time, the contacts get the
 * test message. The screen closes with RESULT_OK once the alert is gone.
 */
public class SimulationActivity extends BaseThemeActivity implements IAlertCallback {

    /**
     * Does nothing; closing is left to the destroy callback registered in onCreate.
     */
    @Override
    public void okClicked() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulation);

        FragmentManager fm = getSupportFragmentManager();
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // On a rotation the dialog fragment is destroyed and rebuilt, so finishing here
                // then would end the simulation early.
                if (f instanceof FallAlertDialogFragment && !isChangingConfigurations()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, false);

        // Reusing the tagged fragment after recreation keeps one alert and its running timer.
        FallAlertDialogFragment dialog = (FallAlertDialogFragment) fm.findFragmentByTag("fallAlert");
        if (dialog == null) {
            dialog = new FallAlertDialogFragment();
            dialog.show(fm, "fallAlert");
        }
        dialog.setCallback(this);
    }

    @Override
    public void timerEnded() {
        List<String> numbers = new ArrayList<>();
        // TextUtils.isEmpty also covers a null phone, so such contacts are skipped; with none
        // left, no request is sent.
        for (Contact contact : Contact.listAll(Contact.class)) {
            if (!TextUtils.isEmpty(contact.getPhone())) {
                numbers.add(contact.getPhone());
            }
        }
        // A test message carries no location.
        if (!numbers.isEmpty()) {
            KmsUtils.sendSmsViaBackend(null, true, numbers, this, 0);
        }
    }
}
