/*
 * Shows a frameless announcement dialog with a link to the app store listing and a dismiss action.
 * onCreate fixes the style and keeps the host activity, and this must happen before the dialog and
 * view are built. onCreateView inflates and binds the layout, then applies fonts. click dispatches
 * on the clicked view's id.
 */
package com.rennetix.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennetix.R;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.Utils;

public class SkiTrackerDialogFragment extends DialogFragment
{
    @Bind(R.id.txtBikeComputer)
    TextView txtBikeComputer;
    @Bind(R.id.txtSkier)
    TextView txtSkier;
    @Bind(R.id.txtAnnouncement)
    TextView txtAnnouncement;
    @Bind(R.id.txtDismiss)
    TextView txtDismiss;

    private Activity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_fragment_ski_tracker, container, false);
        ButterKnife.bind(this, view);
        initFonts();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);

        // Cached here so click can pass it on; the field stays null until onCreate runs.
        activity = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    private void initFonts()
    {
        txtBikeComputer.setTypeface(FontManager.get().gtRegular);
        txtSkier.setTypeface(FontManager.get().gtMedium);
        txtAnnouncement.setTypeface(FontManager.get().gtRegular);
        txtDismiss.setTypeface(FontManager.get().gtRegular);
    }

    @OnClick({R.id.imgGooglePlay, R.id.txtDismiss})
    public void click(View view)
    {
        // Any id other than these two falls through and does nothing.
        switch (view.getId())
        {
            case R.id.imgGooglePlay:
                Utils.openGooglePlayApp(activity);
                break;
            case R.id.txtDismiss:
                dismiss();
                break;
        }
    }
}
