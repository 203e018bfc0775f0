/*
 * Receives the promo check response on success, or a bare failure.
 */
package com.rennetix.interfaces;

import com.rennetix.models.v2.response.CheckPromoResponse;

public interface ICheckPromoCallback {
    void onSuccess(CheckPromoResponse checkPromoResponse);
    void onFailure();
}
