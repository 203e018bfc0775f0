/*
 * Sends the promo check request asynchronously and, on a response that passes
 * RetrofitUtils.checkResponse, stores the promo, a subscription tier if none is set, and the
 * keep-me-safe flag in DataSingleton before calling onSuccess. Network failures and rejected
 * responses both end in onFailure.
 */
package com.rennetix.utils;

import com.rennetix.RenneTix;
import com.rennetix.interfaces.ICheckPromoCallback;
import com.rennetix.models.v2.response.CheckPromoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromoUtils {

    public static void checkPromoCoupons(final ICheckPromoCallback callback) {
        RenneTix.get().getApi().checkPromo().enqueue(new Callback<CheckPromoResponse>() {
            @Override
            public void onFailure(Call<CheckPromoResponse> call, Throwable t) {
                callback.onFailure();
            }

            @Override
            public void onResponse(Call<CheckPromoResponse> call, Response<CheckPromoResponse> response) {
                // On rejection, checkResponse has already shown any server message as a toast.
                if (RetrofitUtils.checkResponse(response)) {
                    DataSingleton.get().storePromo(response.body());

                    // A tier that is already stored is never replaced here.
                    if (DataSingleton.get().getTier() == null && response.body().getType() != null) {
                        DataSingleton.get().storeSubscriptionTier(response.body().getType());
                    }

                    // This only sets the flag to true and never clears it.
                    if (response.body().isSubscribed()) {
                        DataSingleton.get().setKeepMeSafeSubscribed(true);
                    }

                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure();
                }
            }
        });
    }
}
