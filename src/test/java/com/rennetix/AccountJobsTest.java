/*
 * Robolectric tests that start MainActivity and drive the account, settings, safety wizard and
 * subscription screens by clicking views, then check both the screens and what the test server
 * recorded. server, startMainActivity, app and waitUntil come from AppTestBase; the static helpers
 * here find fragments, click and drain the main looper, and read text. Clicks post work to the
 * main looper, so each click goes through idle before the next lookup, and server answers are
 * awaited with waitUntil instead. The server holds records of every user it has seen, so mine
 * narrows its lists to the signed-in user.
 */
package com.rennetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.gson.JsonObject;
import com.rennetix.bikemonitor.MainActivity;
import com.rennetix.login.ForgotPasswordDialogFragment;
import com.rennetix.login.LoginDialogFragment;
import com.rennetix.login.LoginRegisterDialogFragment;
import com.rennetix.login.RegisterDialogFragment;
import com.rennetix.models.DisplayValues;
import com.rennetix.models.v2.User;
import com.rennetix.pro.PaywallDialogFragment;
import com.rennetix.pro.Theme;
import com.rennetix.profile.ProfileFragment;
import com.rennetix.settings.SettingsDialogFragment;
import com.rennetix.settings.SubSettingsActivity;
import com.rennetix.upload.TroubleshootingGpsActivity;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.MetricSwitchUtils;
import com.rennetix.wizard.HowToUseItActivity;
import com.rennetix.wizard.SimulationActivity;
import com.rennetix.wizard.WizardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

public class AccountJobsTest extends AppTestBase {

    /** What the stand-in server holds of this test's user (nothing before the app knows its user). */
    static List<JsonObject> mine(List<JsonObject> stored) {
        // The user is read once; when nobody is signed in, every record is filtered out and the
        // list is empty. Each record must carry a user_id.
        User me = DataSingleton.get().getUser();
        return stored.stream().filter(o -> me != null && o.get("user_id").getAsInt() == me.getId()).collect(Collectors.toList());
    }

    static void idle() {
        // Runs every task already queued on the paused main looper without moving the clock;
        // delayed tasks need idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Searches only the manager's own fragments, not nested ones, which is why dialogs are
        // looked up in ProfileFragment's child manager; the first match wins, and null means none
        // is there.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static ProfileFragment openProfile(MainActivity activity) {
        // After the click on imgProfile, idle lets the profile fragment attach so it can be found.
        activity.findViewById(R.id.imgProfile).performClick();
        idle();
        return find(activity.getSupportFragmentManager(), ProfileFragment.class);
    }

    static void click(Fragment f, int id) {
        // The fragment must already have a view; the click's posted work is drained before
        // returning.
        f.getView().findViewById(id).performClick();
        idle();
    }

    /**
     * Sets the field's text without idling, since setText takes effect at once and posts nothing.
     */
    static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Signs in through the logged-out panel's login dialog. */
    private static void signIn(Fragment page, String email, String password) {
        // The login dialog opens from the logged-out panel, and both live in the page's child
        // manager.
        FragmentManager child = page.getChildFragmentManager();
        click(find(child, LoginRegisterDialogFragment.class), R.id.btnLogin);
        LoginDialogFragment login = find(child, LoginDialogFragment.class);
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, password);
        click(login, R.id.btnLogin);
        // Sign-in needs a server round trip, so the test waits instead of idling.
        waitUntil("sign-in", () -> DataSingleton.get().isUserLoggedIn());
    }

    /** POSTs JSON to the stand-in backend as the given user, as another device of theirs would. */
    private static void postAs(int userId, String path, String json) throws Exception {
        // Bypasses the app: the request carries a token the server issues for userId directly.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.apiUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("authorization", server.issueToken(userId));
        c.setRequestProperty("content-type", "application/json");
        // Writing the body and then reading the response code sends the request; anything but 200
        // fails the test.
        c.getOutputStream().write(json.getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
    }

    /** The main display's distance value. */
    private static String distanceShown(MainActivity activity) {
        // The display's slots can be rearranged, so the slot of type 1 is looked up and its view
        // id resolved by name: position 2 reads txtPosition2.
        int position = MetricSwitchUtils.get().getPositionForType(1);
        int id = activity.getResources().getIdentifier("txtPosition" + position, "id", activity.getPackageName());
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The plans of a plan list, as duration, unit and price. */
    static String rows(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        // Only rows laid out as children are read, so plans scrolled off screen would not appear.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Each row gives duration, unit and price separated by spaces, and rows are joined by
            // commas, as in 1 month $3.99, 12 months $19.99.
            sb.append(i > 0 ? ", " : "").append(((TextView) row.findViewById(R.id.txtDuration)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.txtMeasurement)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.txtPrice)).getText());
        }
        return sb.toString();
    }

    /** The wizard page on screen. */
    private static Fragment currentPage(WizardActivity wizard) {
        ViewPager pager = wizard.findViewById(R.id.viewPager);
        for (Fragment f : wizard.getSupportFragmentManager().getFragments()) {
            // Pages carry their index as the position argument; the default -1 never equals a
            // pager index, so fragments without it are skipped.
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == pager.getCurrentItem()) {
                return f;
            }
        }
        // No page for the current index fails the test and names that index.
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** The phone's contacts app: one contact to pick. */
    public static class ContactsStandIn extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider ready to answer queries.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query, whatever the URI or projection, returns the same single row of name and
            // number columns, so any picked contact resolves to it.
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
            cursor.addRow(new Object[]{"Mum", "+385911234567"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The write operations change nothing and report nothing changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void registersLogsOutAndLogsInAgain() {
        // Registers through the profile's panel, logs out from settings, then logs in again after
        // an empty field, a wrong password and a password reset asked for while the app is in the
        // background.
        ActivityController<MainActivity> controller = startMainActivity();
        MainActivity activity = controller.get();
        ProfileFragment profile = openProfile(activity);
        FragmentManager child = profile.getChildFragmentManager();
        LoginRegisterDialogFragment panel = find(child, LoginRegisterDialogFragment.class);
        assertNotNull(panel);

        click(panel, R.id.btnRegister);
        RegisterDialogFragment register = find(child, RegisterDialogFragment.class);
        type(register, R.id.etEmail, "rider@example.com");
        type(register, R.id.etPassword, "secret1");
        type(register, R.id.etConfirmPassword, "secret1");
        click(register, R.id.btnRegister);
        waitUntil("registration", () -> DataSingleton.get().isUserLoggedIn());
        // The registration toast and the server's user list both confirm the account, and the
        // panel is gone once signed in.
        assertEquals(app().getString(R.string.user_registered), ShadowToast.getTextOfLatestToast());
        assertTrue(server.users().stream().anyMatch(u -> u.has("email") && "rider@example.com".equals(u.get("email").getAsString())));
        assertEquals(null, find(child, LoginRegisterDialogFragment.class));
        // Kept to show that logging out replaces it with a different, anonymous token.
        String registeredToken = RenneTix.get().getToken();

        // log out from the settings
        click(profile, R.id.btnSettings);
        // For a signed-in user the settings' btnLogin logs out, and the app then fetches a fresh
        // token.
        SettingsDialogFragment settings = find(child, SettingsDialogFragment.class);
        click(settings, R.id.btnLogin);
        waitUntil("a new anonymous token", () -> !RenneTix.get().isTokenEmpty() && !registeredToken.equals(RenneTix.get().getToken()));
        assertFalse(DataSingleton.get().isUserLoggedIn());
        // The panel comes back only after settings is dismissed and the dismissal has idled
        // through.
        settings.dismiss();
        idle();
        panel = find(child, LoginRegisterDialogFragment.class);
        assertNotNull(panel);

        // empty field, wrong password, then the right one
        click(panel, R.id.btnLogin);
        // With only the email filled, the error toast shows at once and no wait is needed.
        LoginDialogFragment login = find(child, LoginDialogFragment.class);
        type(login, R.id.etEmail, "rider@example.com");
        click(login, R.id.btnLogin);
        assertEquals(app().getString(R.string.err_enter_data), ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPassword, "wrong12");
        click(login, R.id.btnLogin);
        // The refusal text is the server's own message shown as it is, so the test waits on the
        // toast itself.
        waitUntil("the refusal", () -> "These credentials do not match our records.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DataSingleton.get().isUserLoggedIn());
        click(login, R.id.txtForgotPassword);
        ForgotPasswordDialogFragment forgot = find(child, ForgotPasswordDialogFragment.class);
        type(forgot, R.id.etEmail, "rider@example.com");
        forgot.getView().findViewById(R.id.btnRecover).performClick();
        // the rider leaves the app before the answer comes
        controller.pause().stop();
        // The reset request goes out before the activity stops; its answer still arrives and
        // closes the dialog while the app is stopped, and its toast is the latest one after
        // resume.
        waitUntil("the reset request", () -> server.passwordResets().contains("rider@example.com"));
        waitUntil("the forgot dialog to close", () -> find(child, ForgotPasswordDialogFragment.class) == null);
        controller.start().resume();
        assertEquals(app().getString(R.string.forgot_password_submitted), ShadowToast.getTextOfLatestToast());

        // The login dialog outlived the reset flow, so the right password goes into the same
        // dialog.
        type(login, R.id.etPassword, "secret1");
        click(login, R.id.btnLogin);
        waitUntil("login", () -> DataSingleton.get().isUserLoggedIn());
        assertEquals("rider@example.com", DataSingleton.get().getUser().getEmail());
        assertEquals(null, find(child, LoginRegisterDialogFragment.class));
    }

    @Test
    public void facebookLoginCancelsThenLinksWithAToken() {
        // The server knows one Facebook account and one friend of it, both tied to the same access
        // token.
        server.recordFacebookAccount("fb-token", "1001", "Fay Rider", "fay@example.com", "female");
        server.recordFacebookFriend("fb-token", "1002", "Ned Friend");
        MainActivity activity = startMainActivity().get();
        ProfileFragment profile = openProfile(activity);
        FragmentManager child = profile.getChildFragmentManager();
        LoginRegisterDialogFragment panel = find(child, LoginRegisterDialogFragment.class);

        // No test token is set yet, so this first login is cancelled: nobody is signed in, no link
        // request is made and the panel stays.
        click(panel, R.id.btnFacebook);
        idle();
        assertFalse(DataSingleton.get().isUserLoggedIn());
        assertFalse(server.requests().contains("POST /api/v1/user/facebook/link"));
        assertNotNull(find(child, LoginRegisterDialogFragment.class));

        // The next login now succeeds with the recorded token and Facebook user id 1001.
        LoginManager.getInstance().setNextLoginTokenForTest(new AccessToken("fb-token", "app", "1001"));
        click(panel, R.id.btnFacebook);
        waitUntil("the link", () -> DataSingleton.get().isUserLoggedIn());
        // The app keeps the Facebook id and takes the user's name from the account data.
        assertEquals("1001", DataSingleton.get().getFacebookId());
        assertEquals("Fay Rider", DataSingleton.get().getUser().getName());
        assertTrue(server.users().stream().anyMatch(u -> u.has("facebook_id") && "1001".equals(u.get("facebook_id").getAsString())
                && "fay@example.com".equals(u.get("email").getAsString())));
        assertEquals(null, find(child, LoginRegisterDialogFragment.class));
        int id = DataSingleton.get().getUser().getId();
        // The friend list is sent after the link, so it is awaited separately under the new user's
        // id.
        waitUntil("the friend list", () -> server.facebookFriends(id).contains("1002"));
    }

    @Test
    public void settingsChangeUnitsKeepSwitchesRefuseTheDarkThemeAndOpenHelp() throws Exception {
        // The weight is set on the server before the app starts, as another device would, so it
        // arrives with sign-in.
        int me = server.registerUser("una@example.com", "secret1", "Una", "Graz");
        postAs(me, "v1/user/update-profile", "{\"weight\": 70}");
        DisplayValues paused = new DisplayValues();
        // A paused ride's total distance of 16100, shown after the restart as 10.0 once distance
        // is in miles: 16100 / 1609.344 ≈ 10.004.
        paused.setTotalDistance(16100);
        DataSingleton.get().storeDisplayValues(paused);
        ActivityController<MainActivity> start = startMainActivity();
        MainActivity activity = start.get();
        ProfileFragment profile = openProfile(activity);
        signIn(profile, "una@example.com", "secret1");
        View user = profile.getView().findViewById(R.id.userDataLayout);
        assertEquals("70 kg", ((TextView) user.findViewById(R.id.txtWeight)).getText().toString());

        click(profile, R.id.btnSettings);
        SettingsDialogFragment settings = find(profile.getChildFragmentManager(), SettingsDialogFragment.class);
        // One click on each row switches that unit from metric to imperial.
        for (int id : new int[]{R.id.relDistance, R.id.relElevation, R.id.relTemperature, R.id.relWeight}) {
            click(settings, id);
        }
        assertEquals("Miles Feet Fahrenheit Pounds", text(settings, R.id.txtDistanceValue) + " " + text(settings, R.id.txtElevationValue)
                + " " + text(settings, R.id.txtTemperatureValue) + " " + text(settings, R.id.txtWeightValue));
        // The profile updates at once: 70 kg × 2.2046 ≈ 154.3, shown as 154 lbs.
        assertEquals("154 lbs", ((TextView) user.findViewById(R.id.txtWeight)).getText().toString());

        click(settings, R.id.switchAutopause);
        click(settings, R.id.switchScreenLock);
        // Both switches are stored in the shared preferences file velo_smart under the keys
        // checked here.
        SharedPreferences prefs = app().getSharedPreferences("velo_smart", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("auto_pause", false));
        assertFalse(prefs.getBoolean("screen_lock", true));

        click(settings, R.id.btnAbout);
        // Built from the intent settings started, SubSettingsActivity shows the fragment tagged
        // About.
        SubSettingsActivity about = Robolectric.buildActivity(SubSettingsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertNotNull(about.getSupportFragmentManager().findFragmentByTag("About"));
        click(settings, R.id.btnGpsIssues);
        // Each help entry only starts an activity; the started class is checked and then built to
        // see that it opens.
        assertEquals(TroubleshootingGpsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(TroubleshootingGpsActivity.class).setup();
        click(settings, R.id.txtKmsDescription);
        assertEquals(HowToUseItActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(HowToUseItActivity.class).setup();

        // the dark theme: the app starts again in it, a free user gets the paywall, and closing it reverts the theme
        ((SeekBar) settings.getView().findViewById(R.id.seekTheme)).setProgress(1);
        // Moving the theme bar to 1 stores the dark theme and restarts the activity; the restart
        // intent is reused to build the new one.
        idle();
        assertEquals(Theme.DARK, DataSingleton.get().getTheme());
        assertTrue(activity.isFinishing());
        Intent again = shadowOf(activity).getNextStartedActivity();
        start.destroy();
        MainActivity dark = Robolectric.buildActivity(MainActivity.class, again).setup().get();
        idle();
        // The restart keeps the paused ride's display values, now converted to miles.
        assertEquals("10.0", distanceShown(dark));
        // Screen lock was switched off above, so the window does not keep the screen on.
        assertEquals(0, dark.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The paywall appears after a delay, so the clock is moved on by 2 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PaywallDialogFragment paywall = (PaywallDialogFragment) dark.getSupportFragmentManager().findFragmentByTag("Paywall");
        assertNotNull(paywall);
        click(paywall, R.id.txtDismiss);
        // A free user who dismisses the paywall loses the dark theme, and the activity restarts in
        // light.
        assertEquals(Theme.LIGHT, DataSingleton.get().getTheme());
        assertTrue(dark.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(dark).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumUserWalksTheKeepMeSafeWizardAndTheSwitchTurnsOn() {
        // A yearly purchase is recorded in the billing library before the start, so the app reads
        // premium at start-up.
        BillingProcessor.recordPurchaseForTest(app(), "premium_yearly_19.99", 19.99, "USD");
        // ContactsStandIn takes the contacts authority, and the read grant lets the app query the
        // picked contact.
        Robolectric.buildContentProvider(ContactsStandIn.class).create("com.android.contacts");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity activity = startMainActivity().get();
        assertTrue(DataSingleton.get().isPremium());
        CompoundButton kms = activity.findViewById(R.id.switchRenneTix);
        kms.performClick();
        idle();
        // The switch stays off; turning it on first requires the wizard, which is started for a
        // result.
        assertFalse(kms.isChecked());

        Intent wizardIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, wizardIntent).setup().get();
        String[] titles = new String[4];
        // Three pages are passed with Continue, each title read first; the third Continue asks for
        // a contact.
        for (int page = 0; page < 3; page++) {
            titles[page] = text(currentPage(wizard), R.id.title);
            click(currentPage(wizard), R.id.btnContinue);
        }
        Intent pick = shadowOf(wizard).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked URI points into the contacts authority, so its lookup reaches
        // ContactsStandIn's single row.
        shadowOf(wizard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        idle();
        titles[3] = text(currentPage(wizard), R.id.title);
        assertEquals(app().getString(R.string.your_safety) + " " + app().getString(R.string.alert) + " " + app().getString(R.string.emergency_contact)
                + " " + app().getString(R.string.simulate_bike_fall), String.join(" ", titles));

        click(currentPage(wizard), R.id.btnContinue);
        Intent simIntent = shadowOf(wizard).getNextStartedActivityForResult().intent;
        SimulationActivity simulation = Robolectric.buildActivity(SimulationActivity.class, simIntent).setup().get();
        // Moving the clock past the safety interval plus 5 seconds lets the fall countdown run
        // out, which sends the test message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(DataSingleton.get().getSafetyInterval() + 5));
        waitUntil("the test message", () -> !mine(server.kmsMessages()).isEmpty());
        JsonObject sent = mine(server.kmsMessages()).get(0);
        assertEquals("simulation", sent.get("type").getAsString());
        assertEquals("+385911234567", sent.getAsJsonArray("numbers").get(0).getAsString());
        DialogFragment alert = (DialogFragment) simulation.getSupportFragmentManager().findFragmentByTag("fallAlert");
        // Confirming the sent-message dialog inside the fall alert finishes the simulation.
        click(alert.getChildFragmentManager().findFragmentByTag("sms_sent"), R.id.btnOk);
        assertTrue(simulation.isFinishing());

        // The simulation's OK result makes the wizard finish with result code 1111, which is then
        // handed back to the main activity.
        shadowOf(wizard).receiveResult(simIntent, Activity.RESULT_OK, null);
        idle();
        assertTrue(wizard.isFinishing());
        assertEquals(1111, shadowOf(wizard).getResultCode());
        shadowOf(activity).receiveResult(wizardIntent, 1111, shadowOf(wizard).getResultIntent());
        idle();
        // Only now is the switch on, and the application's flag agrees with it.
        assertTrue(kms.isChecked());
        assertTrue(RenneTix.get().isKeepMeSafeActive());

        ProfileFragment profile = openProfile(activity);
        click(profile, R.id.btnSettings);
        SettingsDialogFragment settings = find(profile.getChildFragmentManager(), SettingsDialogFragment.class);
        // Settings shows the same switch state and opens the emergency message screen.
        assertTrue(((CompoundButton) settings.getView().findViewById(R.id.switchKms)).isChecked());
        click(settings, R.id.relEmergencyMessage);
        SubSettingsActivity message = Robolectric.buildActivity(SubSettingsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertNotNull(message.getSupportFragmentManager().findFragmentByTag("EmergencyMessage"));
    }

    @Test
    public void paywallShowsPlansAndRecordsOnlyAPurchaseTheStoreHolds() {
        ActivityController<MainActivity> start = startMainActivity();
        MainActivity activity = start.get();
        // A free user sees the lifetime promotion at start, after the app has asked the server for
        // an active promo.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("lifetime_discount"));
        assertTrue(server.requests().contains("GET /api/v2/promo/checkActive"));
        assertFalse(DataSingleton.get().isPremium());

        ProfileFragment profile = openProfile(activity);
        click(profile, R.id.btnSettings);
        SettingsDialogFragment settings = find(profile.getChildFragmentManager(), SettingsDialogFragment.class);
        click(settings, R.id.btnUpgradeToPro);
        PaywallDialogFragment paywall = (PaywallDialogFragment) settings.getChildFragmentManager().findFragmentByTag("Paywall");
        RecyclerView plans = paywall.getView().findViewById(R.id.rvSubscriptionTypes);
        // With no store purchase recorded, the plans read as listed here.
        assertEquals("1 month $3.99, 12 months $19.99, \u221e lifetime $9.99", rows(plans));

        // the store stand-in answers unpaid: an error, no tier, nothing sent
        plans.getChildAt(0).performClick();
        // The billing library holds no purchase for this product, so buying fails: an alert shows,
        // no tier is set and no subscription reaches the server.
        idle();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(DataSingleton.get().isPremium());
        assertEquals(null, DataSingleton.get().getTier());
        assertTrue(mine(server.subscriptions()).isEmpty());

        // the app reads the store's listings at a start
        BillingProcessor.recordPurchaseForTest(app(), "premium_monthly_3.99", 3.49, "EUR");
        start.destroy();
        profile = openProfile(startMainActivity().get());
        click(profile, R.id.btnSettings);
        settings = find(profile.getChildFragmentManager(), SettingsDialogFragment.class);
        click(settings, R.id.btnUpgradeToPro);
        plans = ((PaywallDialogFragment) settings.getChildFragmentManager().findFragmentByTag("Paywall")).getView().findViewById(R.id.rvSubscriptionTypes);
        // Only the monthly row takes the store's price and currency; the others keep their earlier
        // values.
        assertEquals("1 month \u20ac3.49, 12 months $19.99, \u221e lifetime $9.99", rows(plans));
        plans.getChildAt(0).performClick();
        // Now the store holds the purchase, so it is sent to the server and the user becomes pro
        // with keep-me-safe from the store.
        waitUntil("the subscription", () -> !mine(server.subscriptions()).isEmpty());
        assertTrue(DataSingleton.get().isProUser());
        assertTrue(DataSingleton.get().isKeepMeSafeFromGooglePlay());
        JsonObject sent = mine(server.subscriptions()).get(0);
        // The sent record pairs the product id with tier pro, timeframe monthly and the store's
        // price and currency, not the price in the product id.
        assertEquals("premium_monthly_3.99 pro monthly 3.49 EUR", sent.get("product_id").getAsString() + " " + sent.get("tier").getAsString()
                + " " + sent.get("timeframe").getAsString() + " " + sent.get("price") + " " + sent.get("currency").getAsString());
        // The paywall closes and the plan line shows in settings.
        assertEquals(null, settings.getChildFragmentManager().findFragmentByTag("Paywall"));
        assertEquals(View.VISIBLE, settings.getView().findViewById(R.id.txtPlan).getVisibility());

        // unsubscribing sends the reason
        click(settings, R.id.btnUnsubscribe);
        Fragment unsubscribe = settings.getChildFragmentManager().findFragmentByTag("unsubscribe_dialog");
        // A width above 0 shows the dialog's description was laid out.
        assertTrue(unsubscribe.getView().findViewById(R.id.txtDescription).getWidth() > 0);
        // The second radio choice is sent as choice_id 2 together with the typed message.
        click(unsubscribe, R.id.radio2);
        type(unsubscribe, R.id.etMessage, "Winter break");
        click(unsubscribe, R.id.btnSubmit);
        waitUntil("the feedback", () -> !mine(server.feedback()).isEmpty());
        assertEquals(2, mine(server.feedback()).get(0).get("choice_id").getAsInt());
        assertEquals("Winter break", mine(server.feedback()).get(0).get("message").getAsString());
    }
}
