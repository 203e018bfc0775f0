/*
 * Callback for choosing a subscription plan by its list position.
 */
package com.rennetix.pro;

public interface SubscriptionPlanListener {
    void onSubscriptionPlanSelected(int position);
}
