/*
 * Adapts one shared object to BaseActivity.ISkuDetailsResponse, forwarding each SkuDetails it
 * receives to MainActivity$1._lambda$onBillingInitialized$1.
 */
package com.rennetix.bikemonitor;

import com.anjlab.android.iab.v3.SkuDetails;
import com.rennetix.base.BaseActivity;

public final class BillingInitializedResponse1 implements BaseActivity.ISkuDetailsResponse {
    /**
     * Holds no state, so this one instance can be passed wherever the callback is needed.
     */
    public static final BillingInitializedResponse1 INSTANCE = new BillingInitializedResponse1();

    private BillingInitializedResponse1() {
    }

    public final void onResponse(SkuDetails skuDetails) {
        MainActivity$1._lambda$onBillingInitialized$1(skuDetails);
    }
}
