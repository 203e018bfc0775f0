// Stand-in for anjlab in-app billing's PurchaseInfo.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    public final PurchaseData purchaseData;

    public PurchaseInfo(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }
}
