/*
 * Lets the user edit the emergency alert message. onCreateView fills the edit box with the stored
 * message or, if none is stored, a default built from a string template and a name from
 * DataSingleton. Tapping the action saves non-empty text to shared preferences under the
 * "emergency_message" key and then leaves the screen. The back button leaves without saving.
 */
package com.rennetix.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.SharedPreferencesHelper;

public class EmergencyMessageFragment extends Fragment {

    private Activity activity;
    TextView txtTitle;
    TextView txtAction;
    TextView txtMessage;
    TextView txtLinkInfo;
    EditText etMessage;

    public static EmergencyMessageFragment newInstance() {
        
        Bundle args = new Bundle();
        
        EmergencyMessageFragment fragment = new EmergencyMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty text is rejected with an alert and nothing is stored, so the previous stored value, or
     * the default, stays. Whitespace-only text is not empty and is saved.
     */
    private void saveMessage() {
        if(etMessage.getText().toString().isEmpty()) {
            AlertUtils.showOkAlert(activity, R.string.error, R.string.empty_message, null);
            return;
        }
        SharedPreferencesHelper.putSharedPreferencesString(activity, "emergency_message", etMessage.getText().toString());
    }

    /**
     * Both ids reach here through the view binder. The txtAction case has no break, so once
     * saveMessage returns the screen closes, whether or not the text was stored.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.txtAction:
                saveMessage();
            case R.id.btnBack:
                activity.onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_emergency_message, container, false);

        ButterKnife.bind(this, rootView);

        txtTitle.setText(R.string.emergency_alert);
        txtTitle.setTypeface(FontManager.get().gtRegular);

        txtMessage.setTypeface(FontManager.get().gtRegular);

        txtLinkInfo.setTypeface(FontManager.get().gtRegular);

        etMessage.setTypeface(FontManager.get().gtRegular);

        txtTitle.setTypeface(FontManager.get().gtRegular);

        txtAction.setTypeface(FontManager.get().gtRegular);
        txtAction.setTextColor(getResources().getColor(R.color.dark_text));

        // The default fills the template with three copies of the same name. It is used only when
        // nothing is stored under the key, so any earlier save is shown instead.
        etMessage.setText(SharedPreferencesHelper.getSharedPreferencesString(activity, "emergency_message",
                String.format(getString(R.string.emergency_message), DataSingleton.get().getFacebookName(), DataSingleton.get().getFacebookName(),
                DataSingleton.get().getFacebookName())));

        return rootView;
    }
}
