// Stand-in for anjlab in-app billing's SkuDetails: a store listing.
package com.anjlab.android.iab.v3;

/**
 * Keeps four of the library's listing fields.
 */
public class SkuDetails {
    public final String productId;
    public final String currency;
    public final Double priceValue;
    public final String priceText;

    public SkuDetails(String productId, String currency, Double priceValue, String priceText) {
        this.productId = productId;
        this.currency = currency;
        this.priceValue = priceValue;
        this.priceText = priceText;
    }
}
