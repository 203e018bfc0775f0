/*
 * Drives MainActivity under Robolectric against the test server to check account rules: which
 * settings rows and Keep me safe gates follow the premium and pro states, how a store purchase is
 * restored and reported, when the lifetime discount appears and what it sells, how a Facebook link
 * recovers from an expired token, and how out-of-stock items register interest. Each test starts
 * the app with startMainActivity and then compares the app's state with what the server recorded,
 * read through mine. The UI helpers are shared with AccountJobsTest.
 */
package com.rennetix;

import static com.rennetix.AccountJobsTest.click;
import static com.rennetix.AccountJobsTest.find;
import static com.rennetix.AccountJobsTest.idle;
import static com.rennetix.AccountJobsTest.mine;
import static com.rennetix.AccountJobsTest.openProfile;
import static com.rennetix.AccountJobsTest.rows;
import static com.rennetix.AccountJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.rennetix.bikemonitor.MainActivity;
import com.rennetix.dialogs.BuyItemDialogFragment;
import com.rennetix.dialogs.LifetimeDiscountDialogFragment;
import com.rennetix.login.LoginRegisterDialogFragment;
import com.rennetix.pro.PaywallDialogFragment;
import com.rennetix.pro.Theme;
import com.rennetix.profile.ProfileFragment;
import com.rennetix.settings.SettingsDialogFragment;
import com.rennetix.utils.DataSingleton;
import com.rennetix.wizard.WizardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class AccountRulesTest extends AppTestBase {

    /**
     * The settings dialog is added to the profile fragment's child manager, not the activity's, so
     * it is looked up there.
     */
    private static SettingsDialogFragment openSettings(MainActivity activity) {
        ProfileFragment profile = openProfile(activity);
        click(profile, R.id.btnSettings);
        return find(profile.getChildFragmentManager(), SettingsDialogFragment.class);
    }

    /** Which of the subscription section's rows show: upgrade to pro, upgrade to plus, plan, unsubscribe. */
    private static String subscriptionRows(SettingsDialogFragment settings) {
        StringBuilder sb = new StringBuilder();
        // The id order fixes the digit order, so "1100" means both upgrade rows show while plan
        // and unsubscribe are hidden; an id missing from the layout throws.
        for (int id : new int[]{R.id.btnUpgradeToPro, R.id.btnUpgradeToPlus, R.id.txtPlan, R.id.btnUnsubscribe}) {
            sb.append(settings.getView().findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0");
        }
        return sb.toString();
    }

    @Test
    public void keepMeSafeThemeAndSubscriptionSectionFollowThePremiumAndProGates() {
        ActivityController<MainActivity> start = startMainActivity();
        MainActivity activity = start.get();
        SettingsDialogFragment settings = openSettings(activity);
        assertEquals("1100", subscriptionRows(settings));
        CompoundButton kms = settings.getView().findViewById(R.id.switchKms);
        // Without pro, tapping Keep me safe leaves the switch off and opens the paywall for the
        // pro tier instead.
        kms.performClick();
        idle();
        assertFalse(kms.isChecked());
        PaywallDialogFragment paywall = (PaywallDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Paywall");
        assertEquals("pro", paywall.getArguments().getString("tier"));
        paywall.dismissDialog();
        // The emergency contacts row is gated the same way: the paywall stays and no activity is
        // started.
        click(settings, R.id.relEmergencyContacts);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Paywall"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a promo of the plus tier: premium, not pro
        server.recordPromo(DataSingleton.get().getUser().getId(), "plus", 10);
        // The promo only takes effect once checkPromo runs; waitUntil turns the looper until the
        // server's answer makes the user premium.
        RenneTix.get().checkPromo();
        waitUntil("the promo", () -> DataSingleton.get().isPremium());
        assertEquals("plus", DataSingleton.get().getTier());
        assertFalse(DataSingleton.get().isProUser());
        settings.dismiss();
        settings = openSettings(activity);
        // "1001": a plus user still sees upgrade to pro and unsubscribe, but not upgrade to plus
        // or the plan.
        assertEquals("1001", subscriptionRows(settings));
        ((CompoundButton) settings.getView().findViewById(R.id.switchKms)).performClick();
        idle();
        // Premium is enough for Keep me safe here: instead of the paywall, the switch starts the
        // wizard for a result.
        assertEquals(WizardActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // the dark theme is kept for a premium user, with no paywall at the next start
        ((SeekBar) settings.getView().findViewById(R.id.seekTheme)).setProgress(1);
        idle();
        // Changing the theme restarts MainActivity; the captured intent is replayed on a new
        // activity after the old one is destroyed.
        Intent again = shadowOf(activity).getNextStartedActivity();
        start.destroy();
        MainActivity dark = Robolectric.buildActivity(MainActivity.class, again).setup().get();
        // Advancing the clock three seconds lets delayed work at start run before the check that
        // no paywall appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(dark.getSupportFragmentManager().findFragmentByTag("Paywall"));
        assertEquals(Theme.DARK, DataSingleton.get().getTheme());
    }

    @Test
    public void aStorePurchaseIsRestoredAtEachStartAndReportedOnce() {
        // The purchase is recorded in the billing library before the start, so the start finds it
        // as an existing purchase.
        BillingProcessor.recordPurchaseForTest(app(), "premium_monthly_3.99", 3.99, "USD");
        ActivityController<MainActivity> start = startMainActivity();
        waitUntil("the report", () -> mine(server.subscriptions()).size() == 1);
        assertTrue(DataSingleton.get().isProUser());
        // The first report of the purchase is flagged as new with is_new_subscription set to 1.
        assertEquals(1, mine(server.subscriptions()).get(0).get("is_new_subscription").getAsInt());
        assertNull(start.get().getSupportFragmentManager().findFragmentByTag("lifetime_discount"));
        SettingsDialogFragment settings = openSettings(start.get());
        // "0011": a pro user sees no upgrade rows, only the plan and unsubscribe.
        assertEquals("0011", subscriptionRows(settings));
        Calendar renews = Calendar.getInstance();
        renews.add(Calendar.MONTH, 1);
        assertEquals(app().getString(R.string.renews_on, new SimpleDateFormat("dd/MM/yyyy").format(renews.getTime())),
                text(settings, R.id.txtRenewsOn));
        start.destroy();

        // Marking the request log's size means only the second start's requests are counted; zero
        // creates proves the restore does not report again.
        int before = server.requests().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertTrue(DataSingleton.get().isProUser());
        assertEquals(0, Collections.frequency(server.requests().subList(before, server.requests().size()), "POST /api/v4/subscription/create"));
    }

    @Test
    public void lifetimeDiscountShowsOnEveryThirdStartOfAFreeUserAndSellsOnlyWhatTheStoreHolds() {
        boolean[] shown = new boolean[4];
        ActivityController<MainActivity> start = null;
        for (int i = 0; i < shown.length; i++) {
            if (start != null) {
                start.destroy();
            }
            start = startMainActivity();
            shown[i] = start.get().getSupportFragmentManager().findFragmentByTag("lifetime_discount") != null;
        }
        // Shown on the first and fourth starts of the loop, so with a period of three the second
        // and third starts show nothing.
        assertEquals("[true, false, false, true]", Arrays.toString(shown));

        LifetimeDiscountDialogFragment discount = (LifetimeDiscountDialogFragment) start.get().getSupportFragmentManager()
                .findFragmentByTag("lifetime_discount");
        assertEquals("\u221e lifetime $39.99, \u221e lifetime $9.99", rows(discount.getView().findViewById(R.id.rvLifetime)));
        // The store does not yet hold this product, so upgrading only shows an alert: no premium
        // and no subscription reported.
        click(discount, R.id.btnUpgrade);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(DataSingleton.get().isPremium());
        assertTrue(mine(server.subscriptions()).isEmpty());

        // the app reads the store's listings when the activity is made again, as on a rotation
        BillingProcessor.recordPurchaseForTest(app(), "pro_discount_9.99", 7.99, "USD");
        // Recreating the activity makes the app read the store's listings again, now with the
        // recorded purchase.
        start.recreate();
        idle();
        discount = (LifetimeDiscountDialogFragment) start.get().getSupportFragmentManager().findFragmentByTag("lifetime_discount");
        click(discount, R.id.btnUpgrade);
        waitUntil("the subscription", () -> !mine(server.subscriptions()).isEmpty());
        assertTrue(DataSingleton.get().isProUser());
        // The reported price is 7.99, the store's price, not the 9.99 in the product id.
        assertEquals("lifetime 7.99", mine(server.subscriptions()).get(0).get("timeframe").getAsString() + " "
                + mine(server.subscriptions()).get(0).get("price"));
        assertNull(start.get().getSupportFragmentManager().findFragmentByTag("lifetime_discount"));
    }

    @Test
    public void facebookLinkWithAnExpiredTokenRefreshesItAndIsSentAgain() {
        server.recordFacebookAccount("fb-lia", "2001", "Lia Rider", "lia@example.com", "female");
        MainActivity activity = startMainActivity().get();
        waitUntil("the user", () -> DataSingleton.get().getUser() != null);
        // Expiring the current token makes the first link request fail.
        String expired = RenneTix.get().getToken();
        server.expireToken(expired);
        ProfileFragment profile = openProfile(activity);
        LoginManager.getInstance().setNextLoginTokenForTest(new AccessToken("fb-lia", "app", "2001"));
        int before = server.requests().size();
        click(find(profile.getChildFragmentManager(), LoginRegisterDialogFragment.class), R.id.btnFacebook);
        waitUntil("the link", () -> DataSingleton.get().isUserLoggedIn());
        List<String> after = server.requests().subList(before, server.requests().size());
        // Two links and one refresh: the link is rejected, the token is refreshed, then the link
        // is sent again.
        assertEquals(2, Collections.frequency(after, "POST /api/v1/user/facebook/link"));
        assertEquals(1, Collections.frequency(after, "POST /api/v1/user/refresh-token"));
        assertFalse(expired.equals(RenneTix.get().getToken()));
        // The name comes from the Facebook account recorded at the start of the test.
        assertEquals("Lia Rider", DataSingleton.get().getUser().getName());
    }

    @Test
    public void anOutOfStockItemRegistersInterestInItsOwnKind() {
        MainActivity activity = startMainActivity().get();
        // The kind follows the type argument, not the title: type 1 is sent first, then type 0.
        for (int type : new int[]{1, 0}) {
            BuyItemDialogFragment buy = BuyItemDialogFragment.newInstance("Power bank", "Charge on the go", "Buy", type);
            buy.show(activity.getSupportFragmentManager(), "Buy");
            idle();
            click(buy, R.id.txtButtonBuy);
            // Confirming in the out-of-stock dialog is what registers the interest.
            click(activity.getSupportFragmentManager().findFragmentByTag("Out Of Stock"), R.id.txtButtonYes);
        }
        waitUntil("both interests", () -> mine(server.interests()).size() == 2);
        assertEquals("powerbank", mine(server.interests()).get(0).get("type").getAsString());
        // Interests arrive in sending order, so type 1 maps to powerbank and type 0 to bikemount.
        assertEquals("bikemount", mine(server.interests()).get(1).get("type").getAsString());
    }
}
