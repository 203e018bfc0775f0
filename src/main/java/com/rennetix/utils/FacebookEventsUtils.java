package com.rennetix.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsConstants;
import com.rennetix.RenneTix;

/**
 * Utils class to handle Facebook Analytics Events.
 */
public class FacebookEventsUtils
{
    /**
     * Values passed as the "from" parameter of logPremiumEntryEvent; the backend sees these exact
     * strings, so renaming one splits the analytics data.
     */
    public static final String FROM_PERSONALIZATION = "personalization";
    public static final String FROM_PREMIUM_DEALS = "premium_deals";
    public static final String FROM_KEEP_ME_SAFE = "keep me safe";
    public static final String FROM_DARK_THEME = "dark_theme";
    public static final String FROM_SETTINGS = "settings";

    /**
     * Log key 'Activated App' event.
     */
    public static void logAppEntryEvent()
    {
        // Uses the SDK's standard activated app event name rather than a custom string.
        RenneTix.get().getAppEventsLogger().logEvent(AppEventsConstants.EVENT_NAME_ACTIVATED_APP);
    }

    /**
     * Log custom No Purchase event.
     */
    public static void logNoPurchaseEvent()
    {
        RenneTix.get().getAppEventsLogger().logEvent("fb_mobile_no_purchase");
    }

    /**
     * Log custom Failed Trial event.
     */
    public static void logFailedTrialEvent()
    {
        RenneTix.get().getAppEventsLogger().logEvent("fb_mobile_failed_trial");
    }

    /**
     * Log custom Subscription Exit event.
     */
    public static void logSubscriptionExitEvent()
    {
        RenneTix.get().getAppEventsLogger().logEvent("fb_mobile_subscription_exit");
    }

    /**
     * Log custom Free Trial event.
     */
    public static void logFreeTrialEvent()
    {
        // The free trial is reported under the SDK's standard initiated checkout event.
        RenneTix.get().getAppEventsLogger().logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT);
    }

    /**
     * Log custom Free Trial Exit event.
     */
    public static void logFreeTrialExitEvent()
    {
        RenneTix.get().getAppEventsLogger().logEvent("fb_mobile_free_trial_exit");
    }

    /**
     * Log custom Purchase event.
     * Plan type 0 is monthly, 1 is yearly, anything else is lifetime.
     */
    public static void logPurchaseEvent(final int planType)
    {
        String type;

        // Any planType other than 0 or 1, including negatives, is reported as "lifetime".
        switch (planType)
        {
            case 0:
                type = "monthly";
                break;
            case 1:
                type = "yearly";
                break;
            default:
                type = "lifetime";
                break;
        }

        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, type);
        RenneTix.get().getAppEventsLogger().logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, bundle);
    }

    /**
     * Log Premium Exit event.
     */
    public static void logPremiumExitEvent()
    {
        RenneTix.get().getAppEventsLogger().logEvent("fb_mobile_premium_exit");
    }

    /***
     * Log Premium Entry event.
     * @param from  Where the user came from to the premium details page; not sent when empty.
     */
    public static void logPremiumEntryEvent(String from)
    {
        Bundle bundle = new Bundle();

        // Null and "" both leave the bundle empty, so the event is logged without a "from"
        // parameter.
        if (!TextUtils.isEmpty(from))
        {
            bundle.putString("from", from);
        }

        // Premium page entry is reported under the SDK's standard added to cart event.
        RenneTix.get().getAppEventsLogger().logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, bundle);
    }
}
