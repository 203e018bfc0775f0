package com.rennetix.utils;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.util.Arrays;
import java.util.List;

/**
 * Sorts the store products into tiers and periods. Pro: premium_monthly_3.99,
 * premium_yearly_19.99, pro_discount_9.99; plus: pro_monthly_0.99, plus_yearly_6.99,
 * plus_lifetime_12.99.
 */
public class BillingUtils {

    private static final List<String> PRO_PRODUCTS = Arrays.asList("premium_monthly_3.99", "premium_yearly_19.99", "pro_discount_9.99");
    private static final List<String> PLUS_PRODUCTS = Arrays.asList("pro_monthly_0.99", "plus_yearly_6.99", "plus_lifetime_12.99");

    /**
     * Exact, case-sensitive match; a null or unknown id gives false.
     */
    public static boolean isProSubscription(String productId) {
        return PRO_PRODUCTS.contains(productId);
    }

    public static boolean isPlusSubscription(String productId) {
        return PLUS_PRODUCTS.contains(productId);
    }

    /**
     * The discount and lifetime products are neither monthly nor yearly.
     */
    public static boolean isProductMonthly(String productId) {
        return "premium_monthly_3.99".equals(productId) || "pro_monthly_0.99".equals(productId);
    }

    public static boolean isProductYearly(String productId) {
        return "premium_yearly_19.99".equals(productId) || "plus_yearly_6.99".equals(productId);
    }

    /**
     * True when the store holds a purchase record for any of the six products.
     */
    public static boolean isSubscribed(BillingProcessor bp) {
        for (String productId : PRO_PRODUCTS) {
            if (bp.getSubscriptionPurchaseInfo(productId) != null) return true;
        }
        for (String productId : PLUS_PRODUCTS) {
            if (bp.getSubscriptionPurchaseInfo(productId) != null) return true;
        }
        return false;
    }

    /**
     * At app start the store is the truth for a Google Play subscription: one that has lapsed
     * clears both flags, while a subscription granted otherwise (promo) is left alone.
     */
    public static void billingInitializedAppStart(BillingProcessor bp) {
        // Nothing changes unless the flags came from Google Play; both are cleared together so
        // they stay in step.
        if (DataSingleton.get().isKeepMeSafeFromGooglePlay() && !isSubscribed(bp)) {
            DataSingleton.get().setKeepMeSafeSubscribed(false);
            DataSingleton.get().setKeepMeSafeFromGooglePlay(false);
        }
    }
}
