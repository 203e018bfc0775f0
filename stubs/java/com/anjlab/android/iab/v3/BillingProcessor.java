// Stand-in for anjlab in-app billing's BillingProcessor (2.x API), a store that answers unpaid: it
// lists no products and holds no purchases. Only a test can record a purchase and its listing, with
// recordPurchaseForTest (and its lapse); purchase and subscribe never record one.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    private static final String PREFERENCES = "billing_stand_in_purchases";

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);

        void onSkuDetailsError(String error);
    }

    private final Context context;
    private final String licenseKey;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.context = context.getApplicationContext();
        this.licenseKey = licenseKey;
        this.handler = handler;
        // Reports initialization on the next main-looper turn without binding any billing service,
        // unlike the library, which waits for Google Play's service.
        mainHandler.post(() -> {
            if (this.handler != null) {
                this.handler.onBillingInitialized();
            }
        });
    }

    public void getSubscriptionListingDetailsAsync(String productId, final ISkuDetailsResponseListener listener) {
        List<SkuDetails> products = new ArrayList<>();
        String stored = preferences(context).getString(productId, null);
        if (stored != null) {
            try {
                JSONObject json = new JSONObject(stored);
                String currency = json.getString("currency");
                double price = json.getDouble("price");
                NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
                format.setCurrency(Currency.getInstance(currency));
                products.add(new SkuDetails(productId, currency, price, format.format(price)));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(products));
    }

    public PurchaseInfo getSubscriptionPurchaseInfo(String productId) {
        String stored = preferences(context).getString(productId, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            return new PurchaseInfo(new PurchaseData(json.getString("orderId"), productId, json.getString("purchaseToken"),
                    new Date(json.getLong("purchaseTime")), json.getBoolean("autoRenewing")));
        } catch (JSONException e) {
            return null;
        }
    }

    public boolean purchase(Activity activity, String productId) {
        return finishPurchaseFlow(productId);
    }

    public boolean subscribe(Activity activity, String productId) {
        return finishPurchaseFlow(productId);
    }

    public void release() {
        // Only drops the handler; the library also unbinds from the billing service.
        handler = null;
    }

    /**
     * The store's purchase screen: it sells nothing, so the flow ends as cancelled, unless a test
     * has recorded the product, which is then reported as purchased.
     */
    private boolean finishPurchaseFlow(final String productId) {
        // Shows no purchase screen, unlike the library, which launches Google Play's purchase flow
        // for the product.
        mainHandler.post(() -> {
            if (handler == null) {
                return;
            }
            PurchaseInfo info = getSubscriptionPurchaseInfo(productId);
            if (info != null) {
                handler.onProductPurchased(productId, info);
            } else {
                handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
            }
        });
        return true;
    }

    /**
     * Test only: records a purchase of productId made now, as the store would after a payment, and
     * the product's listing at the given price and currency.
     */
    public static void recordPurchaseForTest(Context context, String productId, double price, String currency) {
        try {
            JSONObject json = new JSONObject()
                    .put("price", price)
                    .put("currency", currency)
                    .put("orderId", "TEST." + UUID.randomUUID())
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("autoRenewing", true);
            preferences(context).edit().putString(productId, json.toString()).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Test only: the subscription to productId has lapsed; the store holds it no more. */
    public static void recordLapseForTest(Context context, String productId) {
        preferences(context).edit().remove(productId).commit();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
