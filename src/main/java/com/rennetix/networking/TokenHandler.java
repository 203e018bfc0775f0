/*
 * Obtains an API token in one of two ways: it refreshes the token for the stored user or, when no
 * user is stored, creates one. If Facebook data is held, the new account's details are then posted
 * to get the final token. A shared flag on the application object marks a request in flight.
 * getToken sets it, and each path clears it, through onFailure on errors or at the end of
 * onTokenReceived on success. The optional callback hears the outcome only after the flag and
 * token are updated.
 */
package com.rennetix.networking;

import android.text.TextUtils;

import com.rennetix.RenneTix;
import com.rennetix.interfaces.TokenReceivedCallback;
import com.rennetix.models.NewTokenEvent;
import com.rennetix.models.v2.UserDetails;
import com.rennetix.models.v2.response.CreateUserResponse;
import com.rennetix.models.v2.response.PostDetailsResponse;
import com.rennetix.models.wrappers.FbInfo;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.ErrorUtils;
import com.rennetix.utils.RetrofitUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenHandler {
    public static void getToken(final TokenReceivedCallback callback, final boolean shouldRetrieveUser) {
        // Only one token request runs at a time: a call made while the flag is set returns at
        // once, and its callback is never invoked.
        if (RenneTix.get().isRefreshTokenRequestSent()) {
            return;
        }

        // Set before either request is queued, so calls made before the reply arrives are dropped
        // by the check above.
        RenneTix.get().setRefreshTokenRequestSent(true);
        if (DataSingleton.get().getUser() != null) {
            // With a stored user only a fresh token is fetched for its id; the response body is
            // the token string itself.
            RenneTix.get().getApi().refreshToken(DataSingleton.get().getUser().getId())
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (RetrofitUtils.checkResponse(response)) {
                                // Passes the caller's shouldRetrieveUser through, while the create
                                // path below passes true when it calls onTokenReceived directly.
                                onTokenReceived(response.body(), shouldRetrieveUser);
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            } else {
                                TokenHandler.onFailure();
                                if (callback != null) {
                                    callback.onFailure();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            TokenHandler.onFailure();
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    });
        } else {
            // No stored user, so an account is created and its response carries a token.
            RenneTix.get().getApi().createUser().enqueue(new Callback<CreateUserResponse>() {
                @Override
                public void onFailure(Call<CreateUserResponse> call, Throwable t) {
                    TokenHandler.onFailure();
                    if (callback != null) {
                        callback.onFailure();
                    }
                }

                @Override
                public void onResponse(Call<CreateUserResponse> call, Response<CreateUserResponse> response) {
                    if (RetrofitUtils.checkResponse(response)) {
                        // Stored at once without retrieving the user, so a token is held before
                        // the Facebook details request is sent. The in-flight flag stays set until
                        // that request finishes.
                        RenneTix.get().setToken(response.body().getToken(), false);
                        // Needs both a non-empty Facebook id and the Facebook data; if either is
                        // missing, the new account's token is final and the user is retrieved.
                        if (!TextUtils.isEmpty(DataSingleton.get().getFacebookId())
                                && DataSingleton.get().getFacebookData() != null) {
                            postFacebookDetails(callback);
                        } else {
                            onTokenReceived(response.body().getToken(), true);
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    } else {
                        TokenHandler.onFailure();
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                }
            });
        }
    }

    /**
     * Only clears the in-flight flag so the next getToken call can send a request; the stored
     * token is left as it is.
     */
    private static void onFailure() {
        RenneTix.get().setRefreshTokenRequestSent(false);
    }


    /**
     * Stores the token, posts a NewTokenEvent on the bus, then calls checkPromo, initPicasso and
     * retrieveShops. The flag is cleared last, so getToken calls made during these steps are still
     * ignored.
     */
    public static void onTokenReceived(String token, boolean shouldRetrieveUser) {
        RenneTix.get().setToken(token, shouldRetrieveUser);
        RenneTix.bus.post(new NewTokenEvent());
        RenneTix.get().checkPromo();
        RenneTix.get().initPicasso();
        RenneTix.get().retrieveShops();
        RenneTix.get().setRefreshTokenRequestSent(false);
    }

    /**
     * Builds UserDetails from the stored Facebook data and posts it; the token in the reply
     * replaces the one stored when the account was created. The Strava id is sent only when set,
     * and the picture URL only when both the picture and its data are non-null.
     */
    private static void postFacebookDetails(final TokenReceivedCallback callback) {
        FbInfo info = DataSingleton.get().getFacebookData();
        UserDetails details = new UserDetails();
        details.setFacebookId(info.getId());
        details.setEmail(info.getEmail());
        details.setName(info.getName());
        details.setGender(info.getGender());
        if (DataSingleton.get().getStravaId() != null) {
            details.setStravaId(DataSingleton.get().getStravaId());
        }
        if (info.getPicture() != null && info.getPicture().getData() != null) {
            details.setProfileMedium(info.getPicture().getData().getUrl());
        }
        RenneTix.get().getApi().postFacebookDetails(details).enqueue(new Callback<PostDetailsResponse>() {
            @Override
            public void onFailure(Call<PostDetailsResponse> call, Throwable t) {
                TokenHandler.onFailure();
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onResponse(Call<PostDetailsResponse> call, Response<PostDetailsResponse> response) {
                if (RetrofitUtils.checkResponse(response)) {
                    // Passes false, so the user is not retrieved with this token.
                    onTokenReceived(response.body().getToken(), false);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    // For a rejected reply, the server's parsed error message is shown as a short
                    // toast before the flag is cleared and the callback fails.
                    AlertUtils.shortToast(ErrorUtils.parseError(response).getMessage());
                    TokenHandler.onFailure();
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });
    }
}
