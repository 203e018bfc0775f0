/*
 * Helpers that judge Retrofit responses and turn failures into short toasts.
 */
package com.rennetix.utils;

import android.text.TextUtils;

import com.rennetix.R;

import retrofit2.Response;

public class RetrofitUtils {

    /**
     * Only code 200 with a non-null body passes, so other 2xx codes are rejected, and an empty
     * message shows no toast.
     */
    public static boolean checkResponse(Response response) {
        if (response.code() == 200 && response.body() != null) {
            return true;
        }

        if (!TextUtils.isEmpty(response.message())) {
          AlertUtils.shortToast(response.message());
        }

        return false;
    }

    public static boolean isUnauthenticated(Response response) {
        return response.code() == 401;
    }

    /**
     * A null throwable falls back to the generic error string.
     */
    public static void showError(Throwable throwable) {
        if (throwable != null) {
          AlertUtils.shortToast(throwable.getLocalizedMessage());
        } else {
          AlertUtils.shortToast(R.string.err_generic);
        }
    }
}
