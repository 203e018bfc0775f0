/*
 * OkHttp interceptor that copies each outgoing request and adds headers before passing it on. The
 * accept header for JSON is added every time. When the application instance exists, it also adds
 * the stored token, device type, app version, language and country code.
 */
package com.rennetix.networking;

import android.text.TextUtils;

import com.rennetix.RenneTix;
import com.rennetix.utils.Utils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiRequestInterceptor implements Interceptor  {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = original.newBuilder();
        builder.addHeader("accept", "application/json");

        // With no application instance, only the accept header is added and the request still goes
        // ahead.
        if (RenneTix.get() != null) {
            if (!RenneTix.get().isTokenEmpty()) {
                // The token is sent unchanged, with no scheme prefix added here.
                builder.addHeader("authorization", RenneTix.get().getToken());
            }

            builder.addHeader("device-type", "android");
            builder.addHeader("app-version", Utils.getAppVersion(RenneTix.get()));

            // Each step is null-checked before the locale is read; the header value is
            // Locale.toString, for example en_US.
            if (RenneTix.get().getResources() != null && RenneTix.get().getResources().getConfiguration() != null) {
                Locale locale = RenneTix.get().getResources().getConfiguration().locale;
                if (locale != null)
                    builder.addHeader("accept-language", locale.toString());
            }

            String countryCode = Utils.getCountryCode(RenneTix.get());
            // An empty or null country code is skipped rather than sent as a blank header.
            if (!TextUtils.isEmpty(countryCode)) {
                builder.addHeader("country_code", countryCode);
            }
        }

        Request request = builder.build();
        // proceed passes the rebuilt request down the chain; the original request is not modified.
        return chain.proceed(request);
    }
}
