/*
 * Static event hooks called from elsewhere in the app; for example, switchTheme calls
 * sendDarkThemeActivatedEvent when turning dark. The bodies shown do nothing observable, so each
 * call returns at once without side effects.
 */
package com.rennetix.utils;

public class FabricUtils {

    public static void sendRegistrationEvent() {
    }

    public static void sendBadGpsEvent() {
    }

    /**
     * Branches on tier 0, 1 or any other value; each branch only compares the code with "pro" and
     * drops the result, and a null code is fine because equals runs on the literal.
     */
    public static void sendKeepMeSafePurchasedEvent(int tier, String discountCode) {
        if (tier != 0) {
            if (tier != 1) {
                "pro".equals(discountCode);
                "pro".equals(discountCode);
            } else {
                "pro".equals(discountCode);
                "pro".equals(discountCode);
            }
        } else {
            "pro".equals(discountCode);
            "pro".equals(discountCode);
        }
    }

    public static void sendKeepMeSafeAddToCartEvent() {
    }

    public static void sendKeepMeSafeCheckoutEvent(String discountCode) {
    }

    public static void sendDarkThemeActivatedEvent() {
    }

    public static void sendShareEvent() {
    }

    public static void sendKeepMeSafeSimulation() {
    }

    public static void sendKeepMeSafeReal() {
    }

    public static void sendFacebookLinkedEvent() {
    }

    public static void sendDiscountPurchaseEvent() {
    }

    public static void sendActivityUploadEvent(boolean success, String activityType) {
    }

    public static void sendAdClickedEvent() {
    }
}
