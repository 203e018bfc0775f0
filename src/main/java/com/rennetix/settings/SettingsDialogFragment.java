/*
 * Shows the app's settings as a full dialog and keeps them in step with DataSingleton, RenneTix
 * state and the event bus. onCreate caches the host activity; onCreateView binds the views, fills
 * each section and only then attaches the change listeners. onStart and onStop bound the time in
 * which bus events such as PaywallEvent reach it. Click handlers gate features by subscription
 * tier and wizard state and open sub-screens, the paywall or other activities, and two activity
 * results come back through onActivityResult: a sensor pick and a Keep Me Safe choice from the
 * wizard. Several actions restart MainActivity and finish the host, which also ends this dialog.
 */
package com.rennetix.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.facebook.login.LoginManager;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.bikemonitor.MainActivity;
import com.rennetix.models.Contact;
import com.rennetix.models.FacebookLogOutEvent;
import com.rennetix.models.KeepMeSafeEvent;
import com.rennetix.models.RefreshActivityFeed;
import com.rennetix.models.SensorsChanged;
import com.rennetix.models.events.LoginPopupEvent;
import com.rennetix.models.events.PaywallEvent;
import com.rennetix.models.v2.response.CheckPromoResponse;
import com.rennetix.networking.TokenHandler;
import com.rennetix.pro.PaywallDialogFragment;
import com.rennetix.sensors.BluetoothLeService;
import com.rennetix.sensors.DeviceListActivity;
import com.rennetix.sensors.ant.ActivityAsyncScanHeartRateSampler;
import com.rennetix.upload.TroubleshootingGpsActivity;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.SubscriptionManager;
import com.rennetix.utils.Utils;
import com.rennetix.wizard.HowToUseItActivity;
import com.rennetix.wizard.SimulationActivity;
import com.rennetix.wizard.WizardActivity;
import com.squareup.otto.Subscribe;

/**
 * Settings dialog. Each section's widgets are filled from DataSingleton once in onCreateView.
 * After that, user actions write straight back to DataSingleton or post events on RenneTix.bus.
 * Switches and seek bars route through this one listener, so every callback branches on the view
 * id.
 */
public class SettingsDialogFragment extends DialogFragment implements CompoundButton.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Assigned by the generated binder during onCreateView and set to null by its unbind; every
     * widget field from here to btnAbout is usable only in that window, so handlers that touch
     * them must run while the view exists.
     */
    TextView txtTitle;

    TextView txtSubscriptions;

    TextView txtSubscriptionsDescription;

    Button btnUpgradeToPro;

    Button btnUpgradeToPlus;

    TextView txtPlan;

    TextView txtRenewsOn;

    Button btnUnsubscribe;

    TextView txtKeepMeSafe;

    SwitchCompat switchKms;

    TextView txtKmsDescription;

    TextView txtEmergencyContacts;

    TextView txtEmergencyMessage;

    TextView txtSimulation;

    SeekBar seekInterval;

    TextView txtSafetyInterval;

    TextView txtTheme;

    TextView txtThemeDescription;

    SeekBar seekTheme;

    TextView txtSelectedTheme;

    TextView txtDisableScreenLock;

    SwitchCompat switchScreenLock;

    TextView txtScreenLockDescription;

    TextView txtAutopause;

    SwitchCompat switchAutopause;

    TextView txtAutopauseDescription;

    TextView txtMeasurements;

    TextView txtMeasurementDescription;

    TextView txtDistance;

    TextView txtDistanceValue;

    TextView txtElevation;

    TextView txtElevationValue;

    TextView txtTemperature;

    TextView txtTemperatureValue;

    TextView txtWeight;

    TextView txtWeightValue;

    TextView txtManageSensors;

    TextView txtSensorsDescriptions;

    Button btnScanHrm;

    Button btnScanCadence;

    Button btnAntHrm;

    Button btnAntCadence;

    TextView txtAccount;

    TextView txtAccountDescription;

    Button btnLogin;

    Button btnStrava;

    TextView txtThings;

    TextView txtInterestDescription;

    Button btnFaq;

    Button btnGpsIssues;

    Button btnReportBug;

    Button btnWrite;

    Button btnAbout;

    /**
     * The host activity, captured in onCreate and used as the Context for intents, strings and
     * alerts; showPremiumDialog needs it to be an AppCompatActivity.
     */
    private Activity activity;

    /**
     * When true, the next onCheckedChanged call is ignored and the flag is reset, so exactly one
     * change callback is swallowed each time it is set.
     */
    private boolean isKmsEventHandled;

    /**
     * Marks that the wizard should open once a PaywallEvent reports the paywall finished;
     * paywallEvent clears it after opening the wizard, so it takes effect at most once per set.
     */
    private boolean shouldShowWizard;

    /**
     * Opens SubSettingsActivity and names the screen to show in the fragment extra; the tags used
     * here are About, MyContacts and EmergencyMessage.
     */
    private void goSubSettings(String tag) {
        Intent intent = new Intent(activity, SubSettingsActivity.class);
        intent.putExtra("fragment", tag);
        startActivity(intent);
    }

    /**
     * The login label follows isUserLoggedIn, while btnStrava is visible only when a non-empty
     * access token exists, whatever the login state.
     */
    private void initAccountUI() {
        if(DataSingleton.get().isUserLoggedIn()) {
            btnLogin.setText(R.string.logout);
        } else {
            btnLogin.setText(R.string.login);
        }

        if(!TextUtils.isEmpty(DataSingleton.get().getAccessToken())) {
            btnStrava.setVisibility(View.VISIBLE);
        } else {
            btnStrava.setVisibility(View.GONE);
        }
    }

    /**
     * Applies one typeface to every text widget; a widget added to the layout and the binder keeps
     * the layout's font unless it is also listed here.
     */
    private void initFonts() {
        txtTitle.setTypeface(FontManager.get().gtRegular);
        txtSubscriptions.setTypeface(FontManager.get().gtRegular);
        txtSubscriptionsDescription.setTypeface(FontManager.get().gtRegular);
        btnUpgradeToPro.setTypeface(FontManager.get().gtRegular);
        btnUpgradeToPlus.setTypeface(FontManager.get().gtRegular);
        btnUnsubscribe.setTypeface(FontManager.get().gtRegular);
        txtKeepMeSafe.setTypeface(FontManager.get().gtRegular);
        txtKmsDescription.setTypeface(FontManager.get().gtRegular);
        txtEmergencyContacts.setTypeface(FontManager.get().gtRegular);
        txtEmergencyMessage.setTypeface(FontManager.get().gtRegular);
        txtSimulation.setTypeface(FontManager.get().gtRegular);
        txtSafetyInterval.setTypeface(FontManager.get().gtRegular);
        txtPlan.setTypeface(FontManager.get().gtRegular);
        txtRenewsOn.setTypeface(FontManager.get().gtRegular);
        txtTheme.setTypeface(FontManager.get().gtRegular);
        txtThemeDescription.setTypeface(FontManager.get().gtRegular);
        txtSelectedTheme.setTypeface(FontManager.get().gtRegular);
        txtDisableScreenLock.setTypeface(FontManager.get().gtRegular);
        txtScreenLockDescription.setTypeface(FontManager.get().gtRegular);
        txtAutopause.setTypeface(FontManager.get().gtRegular);
        txtAutopauseDescription.setTypeface(FontManager.get().gtRegular);
        txtMeasurements.setTypeface(FontManager.get().gtRegular);
        txtMeasurementDescription.setTypeface(FontManager.get().gtRegular);
        txtDistance.setTypeface(FontManager.get().gtRegular);
        txtDistanceValue.setTypeface(FontManager.get().gtRegular);
        txtElevation.setTypeface(FontManager.get().gtRegular);
        txtElevationValue.setTypeface(FontManager.get().gtRegular);
        txtTemperature.setTypeface(FontManager.get().gtRegular);
        txtTemperatureValue.setTypeface(FontManager.get().gtRegular);
        txtWeight.setTypeface(FontManager.get().gtRegular);
        txtWeightValue.setTypeface(FontManager.get().gtRegular);
        txtManageSensors.setTypeface(FontManager.get().gtRegular);
        txtSensorsDescriptions.setTypeface(FontManager.get().gtRegular);
        btnScanHrm.setTypeface(FontManager.get().gtRegular);
        btnScanCadence.setTypeface(FontManager.get().gtRegular);
        btnAntHrm.setTypeface(FontManager.get().gtRegular);
        btnAntCadence.setTypeface(FontManager.get().gtRegular);
        txtAccount.setTypeface(FontManager.get().gtRegular);
        txtAccountDescription.setTypeface(FontManager.get().gtRegular);
        btnLogin.setTypeface(FontManager.get().gtRegular);
        btnStrava.setTypeface(FontManager.get().gtRegular);
        txtThings.setTypeface(FontManager.get().gtRegular);
        txtInterestDescription.setTypeface(FontManager.get().gtRegular);
        btnFaq.setTypeface(FontManager.get().gtRegular);
        btnGpsIssues.setTypeface(FontManager.get().gtRegular);
        btnReportBug.setTypeface(FontManager.get().gtRegular);
        btnWrite.setTypeface(FontManager.get().gtRegular);
        btnAbout.setTypeface(FontManager.get().gtRegular);
    }

    /**
     * The seek bar stores the interval in steps of ten seconds, offset by one: an interval of 30
     * gives progress 30 / 10 - 1 = 2, and onProgressChanged maps 2 back to (2 + 1) * 10 = 30.
     * Integer division drops any remainder, so a stored 35 also shows as progress 2.
     */
    private void initKmsUI() {
        int progress = (DataSingleton.get().getSafetyInterval() / 10) - 1;
        seekInterval.setProgress(progress);
        txtSafetyInterval.setText(DataSingleton.get().getSafetyInterval() + " " + activity.getString(R.string.seconds)
                + " " + activity.getString(R.string.safety_interval));

        // This runs before the change listener is attached in onCreateView, so setting the switch
        // here does not start the Keep Me Safe checks in onCheckedChanged.
        switchKms.setChecked(RenneTix.get().isKeepMeSafeActive());
    }

    private void initMetricsUI() {
        txtDistanceValue.setText(DataSingleton.get().getKilometersOrMilesString(activity));
        txtElevationValue.setText(DataSingleton.get().getMetersOrFeetString(activity));
        txtTemperatureValue.setText(DataSingleton.get().getCelsiusOrFahrenheitString(activity));
        txtWeightValue.setText(DataSingleton.get().getKilogramsOrPoundsString(activity));
    }

    /**
     * Picks one of three layouts by tier, testing isProUser first so a user who is both pro and
     * premium gets the pro layout. Pro hides the offers and shows plan details, premium keeps only
     * the pro upsell, and everyone else sees both upgrade buttons and no unsubscribe. paywallEvent
     * calls this again, so the section follows purchases made while the dialog is open.
     */
    private void initSubscriptionsUI() {
        if(DataSingleton.get().isProUser()) {
            txtSubscriptions.setVisibility(View.GONE);
            txtSubscriptionsDescription.setVisibility(View.GONE);
            btnUpgradeToPro.setVisibility(View.GONE);
            btnUpgradeToPlus.setVisibility(View.GONE);
            txtPlan.setVisibility(View.VISIBLE);
            txtRenewsOn.setVisibility(View.VISIBLE);
            setupSubscriptionDetails();
            // btnUnsubscribe is moved under whichever view stays visible above it: txtRenewsOn
            // here, btnUpgradeToPro in the premium branch. The parent must be a RelativeLayout for
            // this cast to succeed.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnUnsubscribe.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.txtRenewsOn);
            btnUnsubscribe.setVisibility(View.VISIBLE);
        } else if(DataSingleton.get().isPremium()) {
            txtSubscriptions.setVisibility(View.VISIBLE);
            txtSubscriptionsDescription.setVisibility(View.VISIBLE);
            txtSubscriptionsDescription.setText(R.string.discover_more_pro);
            btnUpgradeToPro.setVisibility(View.VISIBLE);
            btnUpgradeToPlus.setVisibility(View.GONE);
            txtPlan.setVisibility(View.GONE);
            txtRenewsOn.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnUnsubscribe.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.btnUpgradeToPro);
            btnUnsubscribe.setVisibility(View.VISIBLE);
        } else {
            txtSubscriptions.setVisibility(View.VISIBLE);
            txtSubscriptionsDescription.setVisibility(View.VISIBLE);
            txtSubscriptionsDescription.setText(R.string.discover_more);
            btnUpgradeToPro.setVisibility(View.VISIBLE);
            btnUpgradeToPlus.setVisibility(View.VISIBLE);
            txtPlan.setVisibility(View.GONE);
            txtRenewsOn.setVisibility(View.GONE);
            btnUnsubscribe.setVisibility(View.GONE);
        }
    }

    /**
     * getThemeString returns a string resource id, so == compares ids: light maps to progress 0
     * and any other theme to 1. The listeners are attached later, so these setChecked and
     * setProgress calls cause no toggles or restarts.
     */
    private void initThemeUI() {
        switchScreenLock.setChecked(DataSingleton.get().isScreenLock());
        switchAutopause.setChecked(DataSingleton.get().isAutoPause());
        txtSelectedTheme.setText(DataSingleton.get().getThemeString());
        if(DataSingleton.get().getThemeString() == R.string.light) {
            seekTheme.setProgress(0);
        } else {
            seekTheme.setProgress(1);
        }
    }

    /**
     * When isKeepMeSafeFromGooglePlay holds, SubscriptionManager picks the text: an auto-renewing
     * subscription shows renews_on with its expiry, a non-renewing one expires_on, and a lifetime
     * purchase a fixed label; otherwise txtRenewsOn keeps its layout text. A subscribed promo
     * shows expires_in with the day count as a string, so 12 becomes "12". With neither source,
     * both plan views are hidden again, overriding the VISIBLE just set by the caller.
     */
    private void setupSubscriptionDetails() {
        CheckPromoResponse promo = DataSingleton.get().getPromo();
        if(DataSingleton.get().isKeepMeSafeFromGooglePlay()) {
            txtPlan.setText(R.string.premium_plan);
            if(SubscriptionManager.get().isSubscription()) {
                if(SubscriptionManager.get().isAutoRenewing()) {
                    txtRenewsOn.setText(getResources().getString(R.string.renews_on,
                            SubscriptionManager.get().getExpiresOn()));
                } else {
                    txtRenewsOn.setText(getResources().getString(R.string.expires_on,
                            SubscriptionManager.get().getExpiresOn()));
                }
            } else if(SubscriptionManager.get().isLifetimePurchase()) {
                txtRenewsOn.setText(R.string.lifetime_purchase);
            }
        } else if(promo != null && promo.isSubscribed()) {
            txtPlan.setText(R.string.premium_plan);
            txtRenewsOn.setText(getResources().getString(R.string.expires_in, promo.getDaysLeft() + ""));
        } else {
            txtPlan.setVisibility(View.GONE);
            txtRenewsOn.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the activity's support fragment manager, unlike showPaywallDialog, which uses the child
     * manager, so this paywall is held by the activity rather than by this dialog.
     */
    private void showPremiumDialog() {
        PaywallDialogFragment.newInstance("keep me safe", "pro")
                .show(((AppCompatActivity) activity).getSupportFragmentManager(), "Paywall");
    }

    /**
     * onActivityResult applies the Keep Me Safe outcome in its branch where the result code equals
     * 1111.
     */
    private void showWizard() {
        Intent intent = new Intent(activity, WizardActivity.class);
        startActivityForResult(intent, 1111);
    }

    public void accountClick(View view) {
        switch(view.getId()) {
            case R.id.btnLogin:
                // Logout clears the local user, each linked login and the app token, posts
                // FacebookLogOutEvent, then calls TokenHandler.getToken(null, false) once the
                // token has been cleared.
                if(DataSingleton.get().isUserLoggedIn()) {
                    DataSingleton.get().clearUser();
                    DataSingleton.get().logoutStrava();
                    DataSingleton.get().logoutFacebook();
                    LoginManager.getInstance().logOut();
                    RenneTix.get().clearToken();
                    RenneTix.bus.post(new FacebookLogOutEvent());
                    TokenHandler.getToken(null, false);
                    btnLogin.setText(R.string.login);
                    // When getTheme() returns 1, the theme is switched and MainActivity is started
                    // with CLEAR_TOP and NEW_TASK before the host finishes, so the theme is
                    // applied to a fresh activity, and the dialog goes with the old one.
                    if(DataSingleton.get().getTheme() == 1) {
                        DataSingleton.get().switchTheme();
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                } else {
                    // When no user is logged in, the login popup is requested over the bus and
                    // this dialog is dismissed, leaving the popup to whatever handles
                    // LoginPopupEvent.
                    RenneTix.bus.post(new LoginPopupEvent());
                    dismiss();
                }
                break;
            // Only logoutStrava runs here; the rest of the account stays logged in, and the button
            // stays hidden until initAccountUI finds an access token when the view is next built.
            case R.id.btnStrava:
                DataSingleton.get().logoutStrava();
                btnStrava.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each help button maps to one destination: a web page, the GPS troubleshooting screen, an
     * email draft to support with a report or feedback subject and an empty body, or the About
     * sub-settings screen.
     */
    public void interestClick(View view) {
        switch(view.getId()) {
            case R.id.btnFaq:
                Utils.openLink("https://app.example/faq", activity);
                break;
            case R.id.btnGpsIssues:
                startActivity(new Intent(activity, TroubleshootingGpsActivity.class));
                break;
            case R.id.btnReportBug:
                Utils.openEmailClient(activity, "support@app.example",
                        getResources().getString(R.string.report_bug), "");
                break;
            case R.id.btnWrite:
                Utils.openEmailClient(activity, "support@app.example",
                        getResources().getString(R.string.feedback), "");
                break;
            case R.id.btnAbout:
                goSubSettings("About");
                break;
        }
    }

    /**
     * The three emergency rows share one gate. Without a Keep Me Safe subscription they open the
     * paywall; with one but an unfinished wizard they start the wizard; only after both checks
     * does a row open its own screen. The description label skips the gate and always opens the
     * how-to screen.
     */
    public void keepMeSafeClick(View view) {
        switch(view.getId()) {
            case R.id.relEmergencyContacts:
                if(DataSingleton.get().isKeepMeSafeSubscribed()) {
                    if(DataSingleton.get().isWizardFinished()) {
                        goSubSettings("MyContacts");
                    } else {
                        showWizard();
                    }
                } else {
                    showPremiumDialog();
                }
                break;
            case R.id.relEmergencyMessage:
                if(DataSingleton.get().isKeepMeSafeSubscribed()) {
                    if(DataSingleton.get().isWizardFinished()) {
                        goSubSettings("EmergencyMessage");
                    } else {
                        showWizard();
                    }
                } else {
                    showPremiumDialog();
                }
                break;
            case R.id.relSimulation:
                if(DataSingleton.get().isKeepMeSafeSubscribed()) {
                    if(DataSingleton.get().isWizardFinished()) {
                        startActivity(new Intent(activity, SimulationActivity.class));
                    } else {
                        showWizard();
                    }
                } else {
                    showPremiumDialog();
                }
                break;
            case R.id.txtKmsDescription:
                startActivity(new Intent(activity, HowToUseItActivity.class));
                break;
        }
    }

    /**
     * Each row flips one unit in DataSingleton and rewrites its label from the new value. All four
     * refuse while a ride is in progress, showing a toast and returning early with the unit
     * unchanged. Only distance and weight post RefreshActivityFeed.
     */
    public void measurementsClick(View view) {
        switch(view.getId()) {
            case R.id.relDistance:
                if(RenneTix.get().isInRide()) {
                    AlertUtils.longToast(R.string.err_metric_change);
                    return;
                }
                DataSingleton.get().switchKilometers();
                RenneTix.bus.post(new RefreshActivityFeed());
                txtDistanceValue.setText(DataSingleton.get().getKilometersOrMilesString(activity));
                break;
            case R.id.relElevation:
                if(RenneTix.get().isInRide()) {
                    AlertUtils.longToast(R.string.err_metric_change);
                    return;
                }
                DataSingleton.get().switchMeters();
                txtElevationValue.setText(DataSingleton.get().getMetersOrFeetString(activity));
                break;
            case R.id.relTemperature:
                if(RenneTix.get().isInRide()) {
                    AlertUtils.longToast(R.string.err_metric_change);
                    return;
                }
                DataSingleton.get().switchCelsius();
                txtTemperatureValue.setText(DataSingleton.get().getCelsiusOrFahrenheitString(activity));
                break;
            case R.id.relWeight:
                if(RenneTix.get().isInRide()) {
                    AlertUtils.longToast(R.string.err_metric_change);
                    return;
                }
                DataSingleton.get().switchKilograms();
                RenneTix.bus.post(new RefreshActivityFeed());
                txtWeightValue.setText(DataSingleton.get().getKilogramsOrPoundsString(activity));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the BLE sensor scan started from scan()
        if(requestCode == 3456) {
            // Only a successful pick changes anything. A missing SENSOR_TYPE counts as heart rate,
            // and the matching sensor setting is switched in DataSingleton before SensorsChanged
            // is posted.
            if(resultCode == Activity.RESULT_OK) {
                if(data.getIntExtra("SENSOR_TYPE", BluetoothLeService.TYPE_HEART_RATE) == BluetoothLeService.TYPE_HEART_RATE) {
                    DataSingleton.get().switchHeartRate();
                } else {
                    DataSingleton.get().switchCadence();
                }
                RenneTix.bus.post(new SensorsChanged());
            }
        }

        // When the result code is 1111, the keep_me_safe extra decides the outcome, and the result
        // intent must be present because its extra is read directly. The switch listener is
        // detached first so that setting the switch here does not re-enter onCheckedChanged and
        // repeat the paywall, wizard or contact checks; it is reattached at the end.
        if(resultCode == 1111) {
            switchKms.setOnCheckedChangeListener(null);
            if(data.getBooleanExtra("keep_me_safe", false)) {
                switchKms.setChecked(true);
                RenneTix.bus.post(new KeepMeSafeEvent(true));
                if(getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setKeepMeSafe(true);
                }
            } else {
                switchKms.setChecked(false);
                RenneTix.bus.post(new KeepMeSafeEvent(false));
                if(getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setKeepMeSafe(false);
                }
            }
            switchKms.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton switchCompat, boolean b) {
        // A set isKmsEventHandled swallows this one callback and is cleared, whichever switch
        // raised it.
        if(isKmsEventHandled) {
            isKmsEventHandled = false;
            return;
        }
        switch(switchCompat.getId()) {
            case R.id.switchAutopause:
                DataSingleton.get().switchAutoPause();
                break;
            case R.id.switchKms:
                // Keep Me Safe needs premium and a finished wizard; failing either check starts
                // the wizard or the paywall and resets the switch to off. With both, at least one
                // saved contact is required: zero contacts shows an alert and returns, leaving the
                // switch in its new position, while an exception from the count is ignored and the
                // change goes ahead. The host must be MainActivity for the call below.
                if(DataSingleton.get().isPremium()) {
                    if(!DataSingleton.get().isWizardFinished()) {
                        showWizard();
                        switchKms.setChecked(false);
                    } else {
                        try {
                            if(Contact.count(Contact.class) <= 0) {
                                AlertUtils.showOkAlert(activity, R.string.error, R.string.err_no_emergency_contacts);
                                return;
                            }
                        } catch(Exception e) {
                        }
                        ((MainActivity) getActivity()).setKeepMeSafe(b);
                        RenneTix.bus.post(new KeepMeSafeEvent(b));
                    }
                } else {
                    showPremiumDialog();
                    switchKms.setChecked(false);
                }
                break;
            case R.id.switchScreenLock:
                DataSingleton.get().switchScreenLock();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which is why this happens in
        // onCreate; the activity is cached because onCreateView and every handler use it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_DialogBlack);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_settings, container, false);
        ButterKnife.bind(this, view);

        initFonts();
        initKmsUI();
        initSubscriptionsUI();
        initThemeUI();
        initAccountUI();
        initMetricsUI();
        // Listeners are attached only after every init method has set the widgets, so those
        // changes made in code raise no callbacks; attaching them earlier would toggle settings
        // and restart MainActivity while the dialog is opening.
        switchAutopause.setOnCheckedChangeListener(this);
        switchKms.setOnCheckedChangeListener(this);
        switchScreenLock.setOnCheckedChangeListener(this);
        seekInterval.setOnSeekBarChangeListener(this);
        seekTheme.setOnSeekBarChangeListener(this);

        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress i maps to (i + 1) * 10 seconds, so progress 0 is 10 and progress 5 is 60; the
        // value is saved on every change, including each step of a drag.
        if(seekBar.getId() == R.id.seekInterval) {
            int interval = (i + 1) * 10;
            txtSafetyInterval.setText(interval + " " + activity.getString(R.string.seconds) + " "
                    + activity.getString(R.string.safety_interval));
            DataSingleton.get().setSafetyInterval(interval);
        } else if(seekBar.getId() == R.id.seekTheme) {
            // Any change toggles the theme rather than reading i, which fits the two positions set
            // in initThemeUI; non-premium users also get the theme-changed flag. MainActivity is
            // restarted and the host finished, so the label set below shows only until the dialog
            // is torn down.
            DataSingleton.get().switchTheme();
            if(!DataSingleton.get().isPremium()) {
                DataSingleton.get().setThemeChanged(true);
            }
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
            if(i == 0) {
                txtSelectedTheme.setText(R.string.light);
            } else {
                txtSelectedTheme.setText(R.string.dark);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so paywallEvent runs only while the dialog
        // is started; the unregister in onStop pairs with this call.
        RenneTix.bus.register(this);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStop() {
        RenneTix.bus.unregister(this);
        super.onStop();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The subscription section is refreshed first; a pending wizard then opens only if the paywall
     * has finished, and the flag is cleared so the wizard opens once.
     */
    @Subscribe
    public void paywallEvent(PaywallEvent event) {
        initSubscriptionsUI();
        if(event.isPaywallFinished() && shouldShowWizard) {
            showWizard();
            shouldShowWizard = false;
        }
    }

    /**
     * ANT buttons open their own scanner without a
     * result or BLE check. BLE scans need the BLE system feature and API 18 or later, and their
     * result comes back as request 3456.
     */
    public void scan(View view) {
        // Defaults to the BLE device list; the ANT cases replace this intent and return early, so
        // only the two BLE ids reach the check below.
        Intent intent = new Intent(activity, DeviceListActivity.class);
        switch(view.getId()) {
            case R.id.btnScanHrm:
                intent.putExtra("SENSOR_TYPE", BluetoothLeService.TYPE_HEART_RATE);
                break;
            case R.id.btnScanCadence:
                intent.putExtra("SENSOR_TYPE", BluetoothLeService.TYPE_CADENCE);
                break;
            case R.id.btnAntHrm: {
                intent = new Intent(activity, ActivityAsyncScanHeartRateSampler.class);
                intent.putExtra("SENSOR_TYPE", BluetoothLeService.TYPE_HEART_RATE);
                startActivity(intent);
                return;
            }
            case R.id.btnAntCadence: {
                intent = new Intent(activity, ActivityAsyncScanHeartRateSampler.class);
                intent.putExtra("SENSOR_TYPE", BluetoothLeService.TYPE_CADENCE);
                startActivity(intent);
                return;
            }
        }
        // If the check fails, an alert is shown instead, and onActivityResult never receives
        // request 3456 for this tap.
        if(activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startActivityForResult(intent, 3456);
        } else {
            AlertUtils.showOkAlert(activity, R.string.error, R.string.ble_not_supported);
        }
    }

    /**
     * Pro and plus open the same paywall, with the source "settings" and a different plan
     * argument; unsubscribe opens its own dialog. All three use the child fragment manager, so
     * they belong to this dialog rather than to the activity.
     */
    public void showPaywallDialog(View view) {
        switch(view.getId()) {
            case R.id.btnUpgradeToPro:
                PaywallDialogFragment.newInstance("settings", "pro")
                        .show(getChildFragmentManager(), "Paywall");
                break;
            case R.id.btnUpgradeToPlus:
                PaywallDialogFragment.newInstance("settings", "plus")
                        .show(getChildFragmentManager(), "Paywall");
                break;
            case R.id.btnUnsubscribe:
                (new UnsubscribeDialogFragment()).show(getChildFragmentManager(), "unsubscribe_dialog");
                break;
        }
    }
}
