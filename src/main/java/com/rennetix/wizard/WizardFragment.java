/*
 * Shows one wizard page from the resource ids in its arguments and maps its button to the page's
 * action: page 2 picks a contact, page 3 runs the bike-fall simulation, and other pages advance
 * the wizard. Results return by request code: 10001 for the permission prompt, 1112 for the picked
 * contact, which is saved, and 2345 for the simulation. After the simulation the wizard either
 * ends as subscribed or moves on, depending on a flag filled in before the simulation starts.
 */
package com.rennetix.wizard;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.interfaces.ICheckPromoCallback;
import com.rennetix.models.Contact;
import com.rennetix.models.v2.response.CheckPromoResponse;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.PromoUtils;
import com.rennetix.utils.Utils;

public class WizardFragment extends Fragment {
    ImageView image;
    TextView bubbleText;
    TextView title;
    TextView description;
    Button btnContinue;

    private long beginTime;
    private int position;
    /**
     * Read when the simulation returns RESULT_OK; true ends the wizard as subscribed instead of
     * advancing.
     */
    private boolean shouldFinishSubscribed = false;
    private String[] screens = {
            "ABOUT THE APP SCREEN",
            "ALERT PREVIEW SCREEN",
            "ADD EMERGENCY CONTACT SCREEN",
            "FACEBOOK LOGIN SCREEN",
            "BIKE FALL SIMULATION SCREEN"
    };

    /**
     * Cast from getActivity() in onCreate, so the host must be a WizardActivity or the cast
     * throws.
     */
    protected WizardActivity activity;

    private void finishSubscribed() {
        DataSingleton.get().finishWizard();
        activity.finishWithResult();
    }

    private void pickContact() {
        try {
            // With READ_CONTACTS already granted the picker opens at once; otherwise the answer
            // arrives in onRequestPermissionsResult under code 10001, which opens the picker only
            // on a grant.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                sendContactIntent();
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 10001);
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    private void processUser() {
        // A known subscription sets the flag right away; otherwise the promo check's callback sets
        // it later from its result, and a failure sets it false.
        if (DataSingleton.get().isKeepMeSafeSubscribed()) {
            shouldFinishSubscribed = true;
        } else {
            PromoUtils.checkPromoCoupons(new ICheckPromoCallback() {
                @Override
                public void onSuccess(CheckPromoResponse result) {
                    shouldFinishSubscribed = result.isSubscribed();
                }

                @Override
                public void onFailure() {
                    shouldFinishSubscribed = false;
                }
            });
        }
    }

    private void sendContactIntent() {
        try {
            startActivityForResult(new Intent(Intent.ACTION_PICK, Phone.CONTENT_URI), 1112);
        } catch (ActivityNotFoundException e) {
            AlertUtils.showOkAlert(activity, R.string.error, R.string.err_no_contact_app);
        } catch (Exception e) {
            AlertUtils.showOkAlert(activity, R.string.error, R.string.err_generic);
        }
    }

    private void sendFabricEvent() {
        // Time spent on the page in whole seconds; integer division truncates, so 2500 ms gives 2.
        long time = System.currentTimeMillis() - this.beginTime;
        time = time / 1000;

    }

    public void continueClicked() {
        // position comes from the arguments, so these branches line up with the adapter's pages: 2
        // is the contact page and 3 the simulation page.
        if (position == 2) {
            pickContact();
        } else if (position == 3) {
            processUser();
            startActivityForResult(new Intent(activity, SimulationActivity.class), 2345);
        } else {
            activity.continueWizard();
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == 1112 && resultCode == Activity.RESULT_OK) {
            try {
                // Any failure here, such as a null intent or an empty cursor, is caught and
                // logged, so no contact is saved and closeContacts is not called.
                Uri contactData = data.getData();
                Cursor cursor = activity.getContentResolver().query(contactData, null, null, null, null);
                cursor.moveToFirst();
                int numberColumn = cursor.getColumnIndex(Phone.NUMBER);
                int nameColumn = cursor.getColumnIndex(Phone.DISPLAY_NAME);

                String number = cursor.getString(numberColumn);
                String name = cursor.getString(nameColumn);

                Contact contact = new Contact();
                contact.setName(name);
                contact.setPhone(number);
                contact.save();

                activity.closeContacts();
            } catch (Exception e) {
                Log.e("Error", "Failed ", e);
            }
        }

        if (reqCode == 2345 && resultCode == Activity.RESULT_OK) {
            // The flag holds whatever processUser last set; if the promo callback has not run yet,
            // it still has its earlier value.
            if (shouldFinishSubscribed) {
                finishSubscribed();
            } else {
                activity.continueWizard();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (WizardActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wizard, container, false);
        ButterKnife.bind(this, view);
        position = getArguments().getInt("position");

        try {
            // An OutOfMemoryError while decoding the illustration is swallowed, leaving the page
            // without its image instead of crashing.
            image.setImageResource(getArguments().getInt("image"));
        } catch (OutOfMemoryError ignored) {
        }
        title.setText(getArguments().getInt("title"));
        // Only the first page's description is parsed as HTML; the others are set directly from
        // the string resource.
        if (position == 0) {
            description.setText(Html.fromHtml(activity.getString(getArguments().getInt("description"))));
        } else {
            description.setText(getArguments().getInt("description"));
        }
        btnContinue.setText(getArguments().getInt("button"));

        bubbleText.setTypeface(FontManager.get().gtRegular);
        title.setTypeface(FontManager.get().gtMedium);
        description.setTypeface(FontManager.get().gtRegular);
        btnContinue.setTypeface(FontManager.get().gtRegular);

        // Bundle.getInt returns 0 for a missing key, so pages without a bubble resource take the
        // GONE branch.
        int bubbleTxt = getArguments().getInt("bubbleText");
        if (bubbleTxt > 0) {
            bubbleText.setVisibility(View.VISIBLE);

            bubbleText.setText(getResources().getString(bubbleTxt, "John", "John", "John"));
        } else {
            bubbleText.setVisibility(View.GONE);
        }

        // The simulation page warns up front when Utils.hasSimCard reports no SIM.
        if (position == 3 && !Utils.hasSimCard(activity)) {
            AlertUtils.showOkAlert(activity, R.string.info_missing_sim, R.string.info_missing_sim_description);
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        sendFabricEvent();
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, String[] perms, int[] results) {
        // A cancelled request can deliver an empty results array, hence the length check before
        // reading the first entry; a denial does nothing.
        if (reqCode == 10001 && results.length > 0) {
            if (results[0] == PackageManager.PERMISSION_GRANTED) {
                sendContactIntent();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        beginTime = System.currentTimeMillis();
    }
}
