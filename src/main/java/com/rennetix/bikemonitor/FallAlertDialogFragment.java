/*
 * Shows a full-screen, non-cancelable fall alert that counts down the configured safety interval,
 * with looping vibration and an alarm sound on a fresh alert. Tapping fine reports okClicked to
 * the IAlertCallback and stops the countdown. If the count runs out, timerEnded is reported and an
 * SmsSentDialogFragment is shown as a child. A startTime argument lets a recreated dialog resume
 * from the elapsed time without restarting the alarm. setCallback must be called before the user
 * can tap fine.
 */
package com.rennetix.bikemonitor;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.interfaces.IAlertCallback;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;
import com.rennetix.widgets.TimerTextView;

public class FallAlertDialogFragment extends DialogFragment {

    TimerTextView txtTimer;

    TextView txtFallAlert;

    TextView txtInfo;

    Button btnFine;

    private Vibrator v;
    private Handler handler;
    private Runnable runnable;
    private MediaPlayer mp;
    private Activity activity;

    private int seconds;
    private IAlertCallback callback;

    /**
     * Notifies first, then cancels the pending tick so timerEnded cannot follow, then closes.
     */
    public void fine() {
        callback.okClicked();
        handler.removeCallbacks(runnable);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Back presses and outside taps cannot dismiss the alert, so only fine or the timer ends
        // it.
        setCancelable(false);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_fall_alert, container, false);
        ButterKnife.bind(this, view);

        seconds = DataSingleton.get().getSafetyInterval();
        // Subtracts whole elapsed seconds from the interval. Example: interval 30 and a start 12.5
        // s ago give diff 12, leaving 18 seconds.
        if (getArguments() != null && getArguments().containsKey("startTime")) {
            long startingTime = getArguments().getLong("startTime");
            long currentTime = System.currentTimeMillis();
            int diff = (int)((currentTime - startingTime) / 1000);
            seconds -= diff;
        } else {
            // Repeat index 0 loops the pattern until onStop cancels it.
            long[] mVibratePattern = new long[]{0, 300, 200, 300, 500};
            v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(mVibratePattern, 0);

            mp = MediaPlayer.create(activity, R.raw.alarm);
            if (mp != null) {
                mp.setLooping(true);
                mp.start();
            }
        }

        txtTimer.setTypeface(FontManager.get().gtMedium);
        txtFallAlert.setTypeface(FontManager.get().gtMedium);
        txtInfo.setTypeface(FontManager.get().gtRegular);
        btnFine.setTypeface(FontManager.get().gtRegular);

        handler = new Handler();
        // Each tick shows seconds, decrements it and reschedules itself one second later; once
        // seconds is below zero it fires timerEnded and stops. Example: with 3 seconds, ticks at
        // 1, 2, 3 and 4 s show 3, 2, 1 and 0, and the tick at 5 s ends the alert.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (seconds < 0) {
                    if (callback != null) {
                        callback.timerEnded();
                    }

                    // Any exception from showing the child dialog is ignored.
                    try {
                        SmsSentDialogFragment sentDialogFragment = new SmsSentDialogFragment();
                        sentDialogFragment.show(getChildFragmentManager(), "sms_sent");
                    } catch (Exception ex) {}
                    return;
                }

                txtTimer.setText(String.valueOf(seconds));
                seconds--;

                handler.postDelayed(this, 1000);
            }
        };

        handler.postDelayed(runnable, 1000);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (v != null) {
            v.cancel();
        }

        if (mp != null) {
            mp.stop();
        }
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroyView();
    }

    public void setCallback(IAlertCallback callback) {
        this.callback = callback;
    }
}
