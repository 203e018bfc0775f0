/*
 * Retrofit definition of the OAuth token exchange: it posts the client id, secret and
 * authorization code as form fields to oauth/token, relative to the base URL, and maps the reply
 * to UserWrapper.
 */
package com.rennetix.networking;

import com.rennetix.models.wrappers.UserWrapper;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StravaEndpoints {
    @FormUrlEncoded
    @POST("oauth/token")
    Call<UserWrapper> getToken(@Field("client_id") String clientId,
                        @Field("client_secret") String clientSecret,
                        @Field("code") String code);
}
