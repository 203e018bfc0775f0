/*
 * Shows a dialog with no title bar that presents a challenge's progress. It shows a percentage, a
 * "progress/total km" line, an optional icon, and a bar whose filled part is scaled to the
 * percentage. The values come from the "total", "progress" and "image_url" arguments. Without
 * arguments, only the fonts are applied.
 */
package com.rennetix.lce;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.utils.FontManager;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class ChallengeProgressDialogFragment extends DialogFragment {

    TextView txtTitle;
    TextView txtPercentage;
    TextView txtValue;
    View totalValue;
    View progressValue;
    ImageView imgChallenge;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_challenge_progress, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            float valueTotal = getArguments().getFloat("total", 0f);
            final float valueProgress = getArguments().getFloat("progress", 0f);
            // Example: progress 3.5 and total 10 give 35.0. A total of 0, which is also the
            // default for a missing key, gives Infinity, or NaN when progress is 0 too. Either is
            // then formatted as text.
            final float percentage = (valueProgress / valueTotal) * 100f;

            String iconUrl = getArguments().getString("image_url", null);

            // The icon stays as laid out when "image_url" is absent.
            if (iconUrl != null) {
                Picasso.get()
                        .load(iconUrl)
                        .into(imgChallenge);
            }

            txtPercentage.setText(String.format(Locale.US, "%.1f", percentage) + "%");
            // String.valueOf prints floats in Java's own form, so 3.5 and 10 show as "3.5/10.0
            // km".
            txtValue.setText(String.valueOf(valueProgress) + "/" + String.valueOf(valueTotal) + " km");

            // The bar width is only known after layout, so size the progress part afterwards
            totalValue.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Example: a 200-pixel bar at 35 percent gives 70 pixels.
                        float progressWidth = totalValue.getWidth() * (percentage / 100f);

                        // A zero or negative width, as with zero progress, becomes 2 so a thin bar
                        // still shows. NaN fails this test and becomes 0 after the int cast below.
                        if (progressWidth <= 0f) {
                            progressWidth = 2f;
                        }

                        // The cast requires progressValue to sit in a RelativeLayout. Any
                        // exception in this block is caught, and the bar then keeps its layout
                        // width.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressValue.getLayoutParams();
                        layoutParams.width = (int) progressWidth;

                    } catch (Exception e) {

                    }
                }
            });

        }

        // Fonts are applied whether or not arguments were supplied.
        txtTitle.setTypeface(FontManager.get().gtRegular);
        txtPercentage.setTypeface(FontManager.get().gtRegular);
        txtValue.setTypeface(FontManager.get().gtRegular);

        return view;
    }

}
