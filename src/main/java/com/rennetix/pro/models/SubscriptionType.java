/*
 * Display model for one paywall plan. All its values are preformatted strings for the UI, and tier
 * serves only isPro.
 */
package com.rennetix.pro.models;

/**
 * One plan shown on the paywall: duration with its measurement (e.g. "12" "months") and the
 * price text.
 */
public class SubscriptionType {

    private String duration;
    private String measurement;
    private String price;
    private String tier;

    public String getDuration() {
        return duration;
    }

    public String getMeasurement() {
        return measurement;
    }

    public String getPrice() {
        return price;
    }

    public boolean isPro() {
        // The constant comes first, so a null tier yields false rather than throwing. Any value
        // other than exactly "pro", "PRO" included, is not pro.
        return "pro".equals(tier);
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMeasurement(String measurement) {
        this.measurement = measurement;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }
}
