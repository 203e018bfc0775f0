/*
 * Holds in memory the Play billing state for the Plus and Pro tiers, each in monthly, yearly and
 * lifetime form, and reports purchase status and display prices from it. Other code fills the
 * PurchaseData and SkuDetails slots through the setters. The getters then answer whether a
 * subscription or lifetime purchase exists, when it expires and whether it renews, and fall back
 * to fixed price strings when no SKU details are loaded. sendSubscriptionInfo turns a completed
 * purchase into a Subscription record. createSubscription posts that record to the app's API and
 * retries once after a token refresh when the reply is unauthenticated.
 */
package com.rennetix.utils;

import com.anjlab.android.iab.v3.PurchaseData;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.rennetix.RenneTix;
import com.rennetix.interfaces.TokenReceivedCallback;
import com.rennetix.models.v2.Subscription;
import com.rennetix.networking.TokenHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionManager {
    /**
     * One shared instance is created when the class loads; get and getInstance return the same
     * object, and setInstance swaps it. The fields are plain, with no synchronization.
     */
    private static SubscriptionManager instance = new SubscriptionManager();

    /**
     * A null slot means no purchase of that product is known. Several checks also need
     * purchaseTime to be set before a slot counts.
     */
    private PurchaseData proMonthlyPurchaseData;
    private PurchaseData proYearlyPurchaseData;
    private PurchaseData proLifetimePurchaseData;
    private PurchaseData plusMonthlyPurchaseData;
    private PurchaseData plusYearlyPurchaseData;
    private PurchaseData plusLifetimePurchaseData;

    /**
     * These loaded product details supply the display prices and the currency and price sent with
     * a new subscription. proOldLifetimeSkuDetails is used only by getOldProLifetimePrice.
     */
    private SkuDetails proMonthlySkuDetails;
    private SkuDetails proYearlySkuDetails;
    private SkuDetails proLifetimeSkuDetails;
    private SkuDetails plusMonthlySkuDetails;
    private SkuDetails plusYearlySkuDetails;
    private SkuDetails plusLifetimeSkuDetails;
    private SkuDetails proOldLifetimeSkuDetails;

    private SubscriptionManager() {}

    public static SubscriptionManager get() {
        return instance;
    }

    public static SubscriptionManager getInstance() {
        return instance;
    }

    /**
     * Replaces the instance that every later get() returns; references fetched earlier keep
     * pointing at the previous object.
     */
    public static void setInstance(SubscriptionManager instance) {
        SubscriptionManager.instance = instance;
    }

    /**
     * Checks the monthly slots before the yearly ones, and Pro before Plus within each, using the
     * first slot with a purchase time. It adds one calendar month or year to that time. For
     * example, a monthly purchase on the 31st of a month followed by a 30-day month ends on the
     * 30th, because Calendar clamps the day. Lifetime purchases have no expiry here, so the result
     * stays empty.
     */
    public String getExpiresOn() {
        String result = "";
        // Formats with the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar c = Calendar.getInstance();

        if (proMonthlyPurchaseData != null && proMonthlyPurchaseData.purchaseTime != null) {
            c.setTime(proMonthlyPurchaseData.purchaseTime);
            c.add(Calendar.MONTH, 1);
            result = sdf.format(c.getTime());
        } else if (plusMonthlyPurchaseData != null && plusMonthlyPurchaseData.purchaseTime != null) {
            c.setTime(plusMonthlyPurchaseData.purchaseTime);
            c.add(Calendar.MONTH, 1);
            result = sdf.format(c.getTime());
        } else if (proYearlyPurchaseData != null && proYearlyPurchaseData.purchaseTime != null) {
            c.setTime(proYearlyPurchaseData.purchaseTime);
            c.add(Calendar.YEAR, 1);
            result = sdf.format(c.getTime());
        } else if (plusYearlyPurchaseData != null && plusYearlyPurchaseData.purchaseTime != null) {
            c.setTime(plusYearlyPurchaseData.purchaseTime);
            c.add(Calendar.YEAR, 1);
            result = sdf.format(c.getTime());
        }

        return result;
    }

    public String getOldProLifetimePrice() {
        // Each price getter returns the store's price text when details are loaded and a fixed
        // fallback string otherwise, so it never returns null.
        return (proOldLifetimeSkuDetails != null && proOldLifetimeSkuDetails.priceText != null) ? proOldLifetimeSkuDetails.priceText : "$39.99";
    }

    public String getPlusLifetimePrice() {
        return (plusLifetimeSkuDetails != null && plusLifetimeSkuDetails.priceText != null) ? plusLifetimeSkuDetails.priceText : "$19.99";
    }

    public PurchaseData getPlusLifetimePurchaseData() {
        return plusLifetimePurchaseData;
    }

    public SkuDetails getPlusLifetimeSkuDetails() {
        return plusLifetimeSkuDetails;
    }

    public String getPlusMonthlyPrice() {
        return (plusMonthlySkuDetails != null && plusMonthlySkuDetails.priceText != null) ? plusMonthlySkuDetails.priceText : "$0.99";
    }

    public PurchaseData getPlusMonthlyPurchaseData() {
        return plusMonthlyPurchaseData;
    }

    public SkuDetails getPlusMonthlySkuDetails() {
        return plusMonthlySkuDetails;
    }

    public String getPlusYearlyPrice() {
        return (plusYearlySkuDetails != null && plusYearlySkuDetails.priceText != null) ? plusYearlySkuDetails.priceText : "$6.99";
    }

    public PurchaseData getPlusYearlyPurchaseData() {
        return plusYearlyPurchaseData;
    }

    public SkuDetails getPlusYearlySkuDetails() {
        return plusYearlySkuDetails;
    }

    public String getProLifetimePrice() {
        return (proLifetimeSkuDetails != null && proLifetimeSkuDetails.priceText != null) ? proLifetimeSkuDetails.priceText : "$9.99";
    }

    public PurchaseData getProLifetimePurchaseData() {
        return proLifetimePurchaseData;
    }

    public SkuDetails getProLifetimeSkuDetails() {
        return proLifetimeSkuDetails;
    }

    public String getProMonthlyPrice() {
        return (proMonthlySkuDetails != null && proMonthlySkuDetails.priceText != null) ? proMonthlySkuDetails.priceText : "$3.99";
    }

    public PurchaseData getProMonthlyPurchaseData() {
        return proMonthlyPurchaseData;
    }

    public SkuDetails getProMonthlySkuDetails() {
        return proMonthlySkuDetails;
    }

    public SkuDetails getProOldLifetimeSkuDetails() {
        return proOldLifetimeSkuDetails;
    }

    public String getProYearlyPrice() {
        return (proYearlySkuDetails != null && proYearlySkuDetails.priceText != null) ? proYearlySkuDetails.priceText : "$19.99";
    }

    public PurchaseData getProYearlyPurchaseData() {
        return proYearlyPurchaseData;
    }

    public SkuDetails getProYearlySkuDetails() {
        return proYearlySkuDetails;
    }

    /**
     * Uses a different order from getExpiresOn: Pro monthly, Pro yearly, Plus monthly, then Plus
     * yearly. The first slot with a purchase time gives the answer, and the result is false when
     * none has one.
     */
    public boolean isAutoRenewing() {
        if (proMonthlyPurchaseData != null && proMonthlyPurchaseData.purchaseTime != null) {
            return proMonthlyPurchaseData.autoRenewing;
        } else if (proYearlyPurchaseData != null && proYearlyPurchaseData.purchaseTime != null) {
            return proYearlyPurchaseData.autoRenewing;
        } else if (plusMonthlyPurchaseData != null && plusMonthlyPurchaseData.purchaseTime != null) {
            return plusMonthlyPurchaseData.autoRenewing;
        } else if (plusYearlyPurchaseData != null && plusYearlyPurchaseData.purchaseTime != null) {
            return plusYearlyPurchaseData.autoRenewing;
        } else {
            return false;
        }
    }

    /**
     * True when either lifetime slot holds a purchase that has a purchase time.
     */
    public boolean isLifetimePurchase() {
        return (proLifetimePurchaseData != null && proLifetimePurchaseData.purchaseTime != null) ||
                (plusLifetimePurchaseData != null && plusLifetimePurchaseData.purchaseTime != null);
    }

    /**
     * Unlike isAutoRenewing and getExpiresOn, this only checks for a non-null slot, so a
     * PurchaseData without a purchase time still counts. Lifetime slots are not considered.
     */
    public boolean isSubscription() {
        return (proMonthlyPurchaseData != null)
                || (proYearlyPurchaseData != null)
                || (plusMonthlyPurchaseData != null)
                || (plusYearlyPurchaseData != null);
    }

    /**
     * Posts the request asynchronously and returns at once; the callback runs later. With retry
     * set, an unauthenticated reply triggers a token refresh and one resend with retry off, so
     * each call makes at most two requests.
     */
    public static void createSubscription(Subscription subscription, boolean retryWhenUnauthenticated) {
        final boolean retry = retryWhenUnauthenticated;

        Call<Object> call = RenneTix.get().getApi().createSubscription(subscription);

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Every other response, success or error, and every network failure is dropped
                // without any action.
                if (retry && RetrofitUtils.isUnauthenticated(response)) {
                    TokenHandler.getToken(new TokenReceivedCallback() {
                        @Override
                        public void onSuccess() {
                            SubscriptionManager.createSubscription(subscription, false);
                        }

                        @Override
                        public void onFailure() {
                            // Do nothing
                        }
                    }, false);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Do nothing
            }
        });
    }

    /**
     * Records the tier for a product id and, when purchaseInfo is present, builds and sends a
     * Subscription for it; a null purchaseInfo stores only the tier. The tier is stored only when
     * BillingUtils recognizes the product as Plus or Pro. Otherwise subscriptionTier keeps its
     * default of plus, which is then used to pick the SKU details.
     */
    public void sendSubscriptionInfo(String productId, PurchaseInfo purchaseInfo) {
        String subscriptionTier = "plus";

        if (BillingUtils.isPlusSubscription(productId)) {
            subscriptionTier = "plus";
            DataSingleton.get().storeSubscriptionTier(subscriptionTier);
        }else if (BillingUtils.isProSubscription(productId)) {
            subscriptionTier = "pro";
            DataSingleton.get().storeSubscriptionTier(subscriptionTier);
        }

        if (purchaseInfo != null) {
            // Both keep-me-safe flags are set for every reported purchase, before the request is
            // sent and whatever its outcome.
            DataSingleton.get().setKeepMeSafeSubscribed(true);
            DataSingleton.get().setKeepMeSafeFromGooglePlay(true);

            final PurchaseData purchaseData = purchaseInfo.purchaseData;
            final SkuDetails skuDetails;
            String timeframe = "monthly";
            String tier = null;
            // 0 = monthly, 1 = yearly, 2 = lifetime
            int daysExpireIn = 0;

            // Any product that is neither monthly nor yearly is treated as lifetime, so an
            // unrecognized id gets the lifetime timeframe and end date.
            if (BillingUtils.isProductMonthly(productId)) {
                daysExpireIn = 0;

                if ("pro".equals(subscriptionTier)) {
                    skuDetails = SubscriptionManager.get().getProMonthlySkuDetails();
                } else {
                    skuDetails = SubscriptionManager.get().getPlusMonthlySkuDetails();
                }

            } else if (BillingUtils.isProductYearly(productId)) {
                daysExpireIn = 1;
                timeframe = "annual";

                if ("pro".equals(subscriptionTier)) {
                    skuDetails = SubscriptionManager.get().getProYearlySkuDetails();
                } else {
                    skuDetails = SubscriptionManager.get().getPlusYearlySkuDetails();
                }

            } else {
                daysExpireIn = 2;
                timeframe = "lifetime";
                if ("pro".equals(subscriptionTier)) {
                    skuDetails = SubscriptionManager.get().getProLifetimeSkuDetails();
                } else {
                    skuDetails = SubscriptionManager.get().getPlusLifetimeSkuDetails();
                }
            }

            // Unlike subscriptionTier, tier stays null when the product is neither Pro nor Plus,
            // and that null is sent unchanged.
            if (BillingUtils.isProSubscription(productId)) {
                tier = "pro";
            } else if (BillingUtils.isPlusSubscription(productId)) {
                tier = "plus";
            }

            Calendar expiresCal = Calendar.getInstance();

            // Monthly ends 30 days after purchase and yearly 365 days after, not a calendar month
            // or year as in getExpiresOn. For example, a yearly period that spans a leap day ends
            // one calendar day before the purchase anniversary.
            if (daysExpireIn == 0) {
                // Needs purchaseData.purchaseTime to be non-null, because Calendar.setTime reads
                // the time from it.
                expiresCal.setTime(purchaseData.purchaseTime);
                expiresCal.add(Calendar.DAY_OF_MONTH, 30);
            } else if (daysExpireIn == 1) {
                expiresCal.setTime(purchaseData.purchaseTime);
                expiresCal.add(Calendar.DAY_OF_MONTH, 365);
            } else {
                // Lifetime gets a fixed far-future end. Calendar months are 0-based, so the month
                // argument 1 means February, and the milliseconds keep the current time's value
                // because this set call leaves them alone.
                expiresCal.set(2118, 1, 1, 1, 0, 0);
            }

            // The order id, token and product id identify the purchase. Currency and price stay
            // unset when no SKU details are loaded.
            Subscription subscription = new Subscription();
            subscription.setTransaction(purchaseData.orderId);
            subscription.setPurchaseToken(purchaseData.purchaseToken);
            subscription.setProductId(productId);

            if (skuDetails != null) {
                subscription.setCurrency(skuDetails.currency);
                subscription.setPrice(skuDetails.priceValue);
            }

            subscription.setType("kms");
            subscription.setTier(tier);
            subscription.setTimeframe(timeframe);
            subscription.setOrigin("playstore");
            subscription.setStartDate(MetricUtils.getUtcTimeInFormat(purchaseData.purchaseTime));
            subscription.setEndDate(MetricUtils.getUtcTimeInFormat(expiresCal.getTime()));
            // Every record sent from here is flagged as a new subscription.
            subscription.setIsNewSubscription(1);

            // Sent with retry enabled, so an unauthenticated reply may lead to one token refresh
            // and one resend.
            createSubscription(subscription, true);
        }
    }

    /**
     * Each setter only stores the reference without validating it, and passing null clears the
     * slot.
     */
    public void setPlusLifetimePurchaseData(PurchaseData purchaseData) {
        this.plusLifetimePurchaseData = purchaseData;
    }

    public void setPlusLifetimeSkuDetails(SkuDetails skuDetails) {
        this.plusLifetimeSkuDetails = skuDetails;
    }

    public void setPlusMonthlyPurchaseData(PurchaseData purchaseData) {
        this.plusMonthlyPurchaseData = purchaseData;
    }

    public void setPlusMonthlySkuDetails(SkuDetails skuDetails) {
        this.plusMonthlySkuDetails = skuDetails;
    }

    public void setPlusYearlyPurchaseData(PurchaseData purchaseData) {
        this.plusYearlyPurchaseData = purchaseData;
    }

    public void setPlusYearlySkuDetails(SkuDetails skuDetails) {
        this.plusYearlySkuDetails = skuDetails;
    }

    public void setProLifetimePurchaseData(PurchaseData purchaseData) {
        this.proLifetimePurchaseData = purchaseData;
    }

    public void setProLifetimeSkuDetails(SkuDetails skuDetails) {
        this.proLifetimeSkuDetails = skuDetails;
    }

    public void setProMonthlyPurchaseData(PurchaseData purchaseData) {
        this.proMonthlyPurchaseData = purchaseData;
    }

    public void setProMonthlySkuDetails(SkuDetails skuDetails) {
        this.proMonthlySkuDetails = skuDetails;
    }

    public void setProOldLifetimeSkuDetails(SkuDetails skuDetails) {
        this.proOldLifetimeSkuDetails = skuDetails;
    }

    public void setProYearlyPurchaseData(PurchaseData purchaseData) {
        this.proYearlyPurchaseData = purchaseData;
    }

    public void setProYearlySkuDetails(SkuDetails skuDetails) {
        this.proYearlySkuDetails = skuDetails;
    }
}
