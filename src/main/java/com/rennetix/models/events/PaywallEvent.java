/*
 * Carries one boolean flag, false until set, which is read and written through a getter and setter
 * pair.
 */
package com.rennetix.models.events;

public class PaywallEvent {

    private boolean isPaywallFinished;

    public boolean isPaywallFinished() {
        return isPaywallFinished;
    }

    public void setPaywallFinished(boolean paywallFinished) {
        isPaywallFinished = paywallFinished;
    }
}
