/*
 * Base for screens that need in-app billing and the fine-location permission. onCreate builds a
 * BillingProcessor with this activity as its handler. Once the library reports that it is
 * initialized, the activity records subscription state in DataSingleton, requests listings for six
 * product ids and stores any purchase data in SubscriptionManager. purchase and subscribe start
 * checkout through the same processor and log a checkout event, and purchase results reach the
 * optional IBillingCallback given to setCallback. requestLocationPermission stores a callback that
 * onRequestPermissionsResult runs only when the first result is granted.
 */
package com.rennetix.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.SkuDetails;
import com.rennetix.R;
import com.rennetix.interfaces.IBillingCallback;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.BillingUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FabricUtils;
import com.rennetix.utils.SubscriptionManager;

import java.util.List;

public abstract class BaseActivity extends BaseThemeActivity implements BillingProcessor.IBillingHandler {

    /**
     * Receives the first listing for a product id, or null when none comes back.
     */
    public interface ISkuDetailsResponse {
        void onResponse(SkuDetails details);
    }

    public interface ILocationPermissionGrantedCallback {
        void permissionGranted();
    }

    /**
     * Ties the permission result back to requestLocationPermission; results with any other code
     * are left to the superclass.
     */
    private final static int REQUEST_PERMISSIONS_REQUEST_CODE = 34;

    /**
     * Only the latest callback is kept, so a second request made before the first result arrives
     * replaces the first callback.
     */
    private ILocationPermissionGrantedCallback permissionGrantedCallback;


    /**
     * Created in onCreate and released in onDestroy. purchase, subscribe and
     * getSubscriptionDetails use it without a null check, so they must only be called between
     * those two.
     */
    private BillingProcessor bp;
    private IBillingCallback callback;

    public boolean checkLocationPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the billing library for the listings of one product id and passes the first entry to
     * response, or null when the result is null or empty. On an error, response is never called,
     * so callers must not wait on it.
     */
    public void getSubscriptionDetails(String productId, final ISkuDetailsResponse response) {
        bp.getSubscriptionListingDetailsAsync(productId, new BillingProcessor.ISkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(List<SkuDetails> products) {
                if (products == null || products.size() == 0) {
                    response.onResponse(null);
                } else {
                    response.onResponse(products.get(0));
                }
            }

            @Override
            public void onSkuDetailsError(String error) {

            }
        });
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {
        if (callback != null) {
            callback.onBillingError(i, throwable);
        }
    }

    @Override
    public void onBillingInitialized() {
        // The two subscription flags are only ever set to true here; when there is no
        // subscription, whatever DataSingleton already holds stays as it is.
        if (BillingUtils.isSubscribed(bp)) {
            DataSingleton.get().setKeepMeSafeSubscribed(true);
            DataSingleton.get().setKeepMeSafeFromGooglePlay(true);
        }

        // Each of the six asynchronous responses writes its own SubscriptionManager slot, so the
        // order in which they complete does not matter.
        getSubscriptionDetails("premium_monthly_3.99", new ISkuDetailsResponse() {
            @Override
            public void onResponse(SkuDetails details) {
                SubscriptionManager.get().setProMonthlySkuDetails(details);
            }
        });
        getSubscriptionDetails("premium_yearly_19.99", new ISkuDetailsResponse() {
            @Override
            public void onResponse(SkuDetails details) {
                SubscriptionManager.get().setProYearlySkuDetails(details);
            }
        });
        getSubscriptionDetails("pro_discount_9.99", new ISkuDetailsResponse() {
            @Override
            public void onResponse(SkuDetails details) {
                SubscriptionManager.get().setProLifetimeSkuDetails(details);
            }
        });
        getSubscriptionDetails("pro_monthly_0.99", new ISkuDetailsResponse() {
            @Override
            public void onResponse(SkuDetails details) {
                SubscriptionManager.get().setPlusMonthlySkuDetails(details);
            }
        });
        getSubscriptionDetails("plus_yearly_6.99", new ISkuDetailsResponse() {
            @Override
            public void onResponse(SkuDetails details) {
                SubscriptionManager.get().setPlusYearlySkuDetails(details);
            }
        });
        getSubscriptionDetails("plus_lifetime_12.99", new ISkuDetailsResponse() {
            @Override
            public void onResponse(SkuDetails details) {
                SubscriptionManager.get().setPlusLifetimeSkuDetails(details);
            }
        });

        // A null purchase info leaves that slot of stored purchase data unchanged.
        PurchaseInfo purchaseInfo = bp.getSubscriptionPurchaseInfo("premium_monthly_3.99");
        if (purchaseInfo != null) {
            SubscriptionManager.get().setProMonthlyPurchaseData(purchaseInfo.purchaseData);
        }
        purchaseInfo = bp.getSubscriptionPurchaseInfo("premium_yearly_19.99");
        if (purchaseInfo != null) {
            SubscriptionManager.get().setProYearlyPurchaseData(purchaseInfo.purchaseData);
        }
        purchaseInfo = bp.getSubscriptionPurchaseInfo("pro_discount_9.99");
        if (purchaseInfo != null) {
            SubscriptionManager.get().setProLifetimePurchaseData(purchaseInfo.purchaseData);
        }

        purchaseInfo = bp.getSubscriptionPurchaseInfo("pro_monthly_0.99");
        if (purchaseInfo != null) {
            SubscriptionManager.get().setProMonthlyPurchaseData(purchaseInfo.purchaseData);
        }
        purchaseInfo = bp.getSubscriptionPurchaseInfo("plus_yearly_6.99");
        if (purchaseInfo != null) {
            SubscriptionManager.get().setProYearlyPurchaseData(purchaseInfo.purchaseData);
        }
        purchaseInfo = bp.getSubscriptionPurchaseInfo("plus_lifetime_12.99");
        if (purchaseInfo != null) {
            SubscriptionManager.get().setProLifetimePurchaseData(purchaseInfo.purchaseData);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bp = new BillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this);
    }

    @Override
    protected void onDestroy() {
        // Releases the billing connection before the activity goes away; the null check allows a
        // destroy in which bp was never assigned.
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo purchaseInfo) {
        // Plus is tested first, so an id that both BillingUtils checks accept is stored as plus.
        // An id that matches neither leaves the stored tier alone, yet the callback below still
        // runs.
        if(BillingUtils.isPlusSubscription(productId)) {
            DataSingleton.get().storeSubscriptionTier("plus");
        } else {
            if(BillingUtils.isProSubscription(productId)) {
                DataSingleton.get().storeSubscriptionTier("pro");
            }
        }
        if (callback != null) {
            callback.onProductPurchased(productId, purchaseInfo);
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // Only the first entry is checked because a single permission is requested; an empty
            // grantResults counts as a denial and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissionGrantedCallback != null) {
                    permissionGrantedCallback.permissionGranted();
                }
            } else {
                AlertUtils.longToast(R.string.permission_denied);
            }
        }
    }

    /**
     * Starts a one-time purchase flow. The checkout event is sent as soon as the flow starts, not
     * when a purchase completes; completion reports through onProductPurchased.
     */
    public void purchase(String productId) {
        bp.purchase(this, productId);
        FabricUtils.sendKeepMeSafeCheckoutEvent(productId);
    }

    public void requestLocationPermission(ILocationPermissionGrantedCallback callback) {
        permissionGrantedCallback = callback;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
    }

    /**
     * Replaces any earlier callback; passing null stops forwarding of purchases and billing
     * errors.
     */
    public void setCallback(IBillingCallback callback) {
        this.callback = callback;
    }

    /**
     * Like purchase, but starts the subscription flow for productId and logs the same checkout
     * event.
     */
    public void subscribe(String productId) {
        bp.subscribe(this, productId);
        FabricUtils.sendKeepMeSafeCheckoutEvent(productId);
    }
}
