/*
 * Reports a completed purchase with its product id and purchase details, or a billing error code
 * together with its throwable.
 */
package com.rennetix.interfaces;

import com.anjlab.android.iab.v3.PurchaseInfo;

public interface IBillingCallback {

    void onProductPurchased(String productId,
                            PurchaseInfo details);

    void onBillingError(int errorCode,
                        Throwable error);
}
