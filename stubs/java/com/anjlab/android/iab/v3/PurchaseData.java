// Stand-in for anjlab in-app billing's PurchaseData: the store's record of one purchase.
package com.anjlab.android.iab.v3;

import java.util.Date;

/**
 * Keeps five of the library's purchase fields, made final here.
 */
public class PurchaseData {
    public final String orderId;
    public final String productId;
    public final String purchaseToken;
    public final Date purchaseTime;
    public final boolean autoRenewing;

    public PurchaseData(String orderId, String productId, String purchaseToken, Date purchaseTime, boolean autoRenewing) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.autoRenewing = autoRenewing;
    }
}
