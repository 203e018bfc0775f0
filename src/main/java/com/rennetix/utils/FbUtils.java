/*
 * Signs in with the Facebook SDK, reads the profile and friend list through the Graph API and
 * keeps the backend in step with them. The login path registers a callback, starts the login,
 * reads the profile, follows each friends page into one FbInfo and then posts the profile. The
 * check path uses the current access token, gathers friends the same way and sends them only when
 * they differ from the list DataSingleton holds. Both paths share DataSingleton's stored Facebook
 * data, and the login path also stores the app token and user.
 */
package com.rennetix.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.interfaces.IFbLoginCallback;
import com.rennetix.interfaces.TokenReceivedCallback;
import com.rennetix.models.friends.FbFriend;
import com.rennetix.models.v2.UserDetails;
import com.rennetix.models.v2.response.PostDetailsResponse;
import com.rennetix.models.wrappers.FbInfo;
import com.rennetix.models.wrappers.FriendsWrapper;
import com.rennetix.networking.FacebookApi;
import com.rennetix.networking.IAsyncCallback;
import com.rennetix.networking.TokenHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FbUtils
{
    /** sends the friend list to the backend when it differs from the stored one */
    private static void checkAndUpdate(final FbInfo info)
    {
        // nothing to compare without a friend list
        if (info == null || info.getFriends() == null) return;

        final Gson gson = new Gson();
        // check if the friend list has changed
        if (!Utils.equalLists(DataSingleton.get().getFriendData(), info.getFriends().getData()))
        {
            // Serialized before the request so that the copy stored on success is exactly the list
            // that was sent.
            final String jsonInfo = gson.toJson(info, FbInfo.class);

            // Friends are flattened into indexed form keys: two friends give friends[0][id],
            // friends[0][name], friends[1][id] and friends[1][name].
            final Map<String, Object> params = new HashMap<>();

            final List<FbFriend> friendList = info.getFriends().getData();
            // An empty or null list returns here without a request, even when it differs from the
            // stored one.
            if (friendList == null || friendList.size() == 0) return;
            // Update friend list
            for (int i = 0; i < friendList.size(); i++)
            {
                params.put("friends[" + i + "][id]", friendList.get(i).getId());
                params.put("friends[" + i + "][name]", friendList.get(i).getName());
            }

            RenneTix.get().getApi().updateFacebookFriends(params).enqueue(new Callback<Object>()
            {
                @Override
                public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response)
                {
                    if (RetrofitUtils.checkResponse(response))
                    {
                        // The stored Facebook data is replaced only when checkResponse accepts the
                        // response; a failed call changes nothing.
                        DataSingleton.get().setFacebookData(jsonInfo);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t)
                {
                }
            });
        }
    }

    public static void checkFacebookFriendsChanged()
    {
        // Without a current access token no Graph request is made and nothing is compared.
        final AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null)
        {
            final GraphRequest request = GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback()
            {
                @Override
                public void onCompleted(final JSONObject object, final GraphResponse response)
                {
                    if (object != null)
                    {
                        try
                        {
                            final Gson gson = new Gson();
                            // The friends field of this response holds only the first page;
                            // further pages are reached through paging.next.
                            final FbInfo fbInfo = gson.fromJson(object.toString(), FbInfo.class);

                            // With a next-page URL the pages are fetched first and compared at the
                            // end of the chain; any parse or mapping exception skips the check.
                            if (fbInfo.getFriends() != null && fbInfo.getFriends().getPaging() != null && fbInfo.getFriends().getPaging().getNext() != null)
                                getFb(fbInfo.getFriends().getPaging().getNext(), fbInfo);
                            else checkAndUpdate(fbInfo);
                        }
                        catch (final Exception ignored)
                        {
                        }
                    }
                }
            });

            final Bundle parameters = new Bundle();
            // The same field list as the login request, so both paths map into the same FbInfo
            // shape.
            parameters.putString("fields", "id,picture.type(large),name,email,gender,friends");
            request.setParameters(parameters);
            // Runs asynchronously; the method returns before the comparison happens.
            request.executeAsync();
        }
    }

    /** this method will get the fb friends iterative upto the last page, then sends them to the backend if changed */
    private static void getFb(final String nextPageUrl, final FbInfo fbInfo)
    {
        if (nextPageUrl != null)
        {
            new FacebookApi(new IAsyncCallback<String>()
            {
                @Override
                public void onPostExecute(final String result)
                {
                    try
                    {
                        final Gson gson = new Gson();
                        final FriendsWrapper friendsWrapper = gson.fromJson(result, FriendsWrapper.class);

                        if (friendsWrapper != null)
                        {
                            // Pages are appended to the same FbInfo that started the chain, so the
                            // first page's list must be non-null; an exception here ends the chain
                            // without a check.
                            fbInfo.getFriends().getData().addAll(friendsWrapper.getData());
                            // Recursion goes on while the page has a next URL; a null parse result
                            // ends the chain without calling checkAndUpdate.
                            if (friendsWrapper.getPaging() != null && friendsWrapper.getPaging().getNext() != null)
                            {
                                getFb(friendsWrapper.getPaging().getNext(), fbInfo);
                            }
                            else
                            {
                                checkAndUpdate(fbInfo);
                            }
                        }
                    }
                    catch (Exception ignored)
                    {
                    }
                }
            }).execute(nextPageUrl);
        }
    }

    /** this method will get the fb friends iterative upto the last page of paging */
    private static void getFb(final String nextPageUrl, final FbInfo fbInfo, @NonNull final IFbLoginCallback loginCallback)
    {
        if (nextPageUrl != null)
        {
            new FacebookApi(new IAsyncCallback<String>()
            {
                @Override
                public void onPostExecute(final String result)
                {
                    try
                    {
                        final Gson gson = new Gson();
                        final FriendsWrapper friendsWrapper = gson.fromJson(result, FriendsWrapper.class);

                        if (friendsWrapper != null)
                        {
                            // Each page grows the friend list held by the FbInfo that started the
                            // chain.
                            fbInfo.getFriends().getData().addAll(friendsWrapper.getData());
                            if (friendsWrapper.getPaging() != null && friendsWrapper.getPaging().getNext() != null)
                            {
                                getFb(friendsWrapper.getPaging().getNext(), fbInfo, loginCallback);
                            }
                            else
                            {
                                // Each ending branch in this callback (last page, null page or
                                // exception) calls sendFbInfo, so login goes on with the friends
                                // gathered so far.
                                sendFbInfo(fbInfo, loginCallback);
                            }
                        }
                        else
                        {
                            sendFbInfo(fbInfo, loginCallback);
                        }
                    }
                    catch (Exception e)
                    {
                        sendFbInfo(fbInfo, loginCallback);
                    }
                }
            }).execute(nextPageUrl);
        }
    }

    /**
     * Starts the facebook login; the profile is then sent to the backend and the result reported to loginCallback.
     *
     * @param activity the activity that starts the fb login
     */
    public static void login(final Activity activity, final CallbackManager callbackManager, final IFbLoginCallback loginCallback)
    {
        // The callback is registered before the login starts; the SDK delivers the result only
        // when the host forwards its activity result to callbackManager.
        registerCallback(callbackManager, loginCallback);
        // user_friends lets the Graph request return the friend list used by checkAndUpdate.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile", "user_friends", "user_gender"));
    }

    /**
     * Same flow as the Activity overload, with the login started from a fragment.
     */
    public static void login(final Fragment fragment, final CallbackManager callbackManager, final IFbLoginCallback loginCallback)
    {
        registerCallback(callbackManager, loginCallback);
        LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("email", "public_profile", "user_friends", "user_gender"));
    }

    private static void registerCallback(final CallbackManager callbackManager, final IFbLoginCallback fbLoginCallback)
    {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(final LoginResult loginResult)
            {
                final GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback()
                {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response)
                    {
                        if (object != null)
                        {
                            try
                            {
                                final Gson gson = new Gson();
                                final FbInfo fbInfo = gson.fromJson(object.toString(), FbInfo.class);
                                // A next-page URL sends the login through the paging chain;
                                // otherwise the profile is posted at once.
                                if (fbInfo.getFriends() != null && fbInfo.getFriends().getPaging() != null && fbInfo.getFriends().getPaging().getNext() != null)
                                    getFb(fbInfo.getFriends().getPaging().getNext(), fbInfo, fbLoginCallback);
                                else sendFbInfo(fbInfo, fbLoginCallback);
                            }
                            catch (Exception e)
                            {
                                // When Gson mapping fails the raw JSON is posted instead, through
                                // sendRawInfo.
                                sendRawInfo(object, fbLoginCallback);
                            }
                        }
                        else
                        {
                            // A missing Graph object only shows a generic error toast.
                            AlertUtils.shortToast(R.string.err_generic);
                        }
                    }
                });

                final Bundle parameters = new Bundle();
                parameters.putString("fields", "id,picture.type(large),name,email,gender,friends");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel()
            {
            }

            @Override
            public void onError(FacebookException exception)
            {
                // SDK login errors go straight to the caller with the exception.
                fbLoginCallback.onError(exception);
            }
        });
    }

    private static void sendFbInfo(final FbInfo info, @NonNull final IFbLoginCallback callback)
    {
        try
        {
            final Gson gson = new Gson();
            // Serialized after paging, so the stored copy includes every gathered friend.
            final String jsonInfo = gson.toJson(info, FbInfo.class);

            final UserDetails userDetails = new UserDetails();
            userDetails.setFacebookId(info.getId());
            userDetails.setEmail(info.getEmail());
            userDetails.setName(info.getName());
            userDetails.setGender(info.getGender());
            // The profile picture URL is set only when both picture and its data are present.
            if (info.getPicture() != null && info.getPicture().getData() != null)
            {
                userDetails.setProfileMedium(info.getPicture().getData().getUrl());
            }

            RenneTix.get().getApi().postFacebookDetails(userDetails).enqueue(new Callback<PostDetailsResponse>()
            {
                @Override
                public void onResponse(@NonNull Call<PostDetailsResponse> call, @NonNull Response<PostDetailsResponse> response)
                {
                    // On an unauthenticated response a new token is fetched and the same info is
                    // sent again.
                    if (RetrofitUtils.isUnauthenticated(response))
                    {
                        TokenHandler.getToken(new TokenReceivedCallback()
                        {
                            @Override
                            public void onSuccess()
                            {
                                sendFbInfo(info, callback);
                            }

                            @Override
                            public void onFailure()
                            {
                            }
                        }, false);
                    }
                    else
                    {
                        if (response.body() != null)
                        {
                            // Token and user are stored before checkAndUpdate, which sends the
                            // friend list with a new request; checkAndUpdate compares against what
                            // DataSingleton held before setFacebookData below runs.
                            RenneTix.get().setToken(response.body().getToken(), true);
                            DataSingleton.get().storeUser(response.body().getUser());
                            checkAndUpdate(info);
                            DataSingleton.get().setFacebookData(jsonInfo);
                            callback.onSuccess();
                        }
                        else
                        {
                            // A response without a body shows the parsed server error message and
                            // reports a null error.
                            AlertUtils.shortToast(ErrorUtils.parseError(response).getMessage());
                            callback.onError(null);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PostDetailsResponse> call, @NonNull Throwable t)
                {
                    AlertUtils.shortToast(R.string.err_generic);
                    callback.onError(null);
                }
            });
        }
        catch (Exception e)
        {
            // Any exception while building or sending the request is reported as a null error.
            callback.onError(null);
        }
    }

    private static void sendRawInfo(final JSONObject info, @NonNull final IFbLoginCallback callback)
    {
        try
        {
            // fallback when the response can't be mapped to FbInfo: read the fields from the raw json
            final UserDetails userDetails = new UserDetails();
            userDetails.setFacebookId(info.getString("id"));
            // getString throws when a field is absent, e.g. a profile without email, ending the
            // fallback with a login error.
            userDetails.setEmail(info.getString("email"));
            userDetails.setName(info.getString("name"));
            userDetails.setGender(info.getString("gender"));

            // A stored Strava id is attached only on this raw-JSON path.
            if (DataSingleton.get().getStravaId() != null)
            {
                userDetails.setStravaId(DataSingleton.get().getStravaId());
            }

            // The picture URL sits at picture.data.url; it is read only when picture and data both
            // exist.
            if (info.has("picture") && info.getJSONObject("picture").has("data"))
            {
                userDetails.setProfileMedium(info.getJSONObject("picture").getJSONObject("data").getString("url"));
            }

            RenneTix.get().getApi().postFacebookDetails(userDetails).enqueue(new Callback<PostDetailsResponse>()
            {
                @Override
                public void onFailure(@NonNull Call<PostDetailsResponse> call, @NonNull Throwable t)
                {
                    AlertUtils.shortToast(R.string.err_generic);
                }

                @Override
                public void onResponse(@NonNull Call<PostDetailsResponse> call, @NonNull Response<PostDetailsResponse> response)
                {
                    if (RetrofitUtils.isUnauthenticated(response))
                    {
                        TokenHandler.getToken(new TokenReceivedCallback()
                        {
                            @Override
                            public void onSuccess()
                            {
                                sendRawInfo(info, callback);
                            }

                            @Override
                            public void onFailure()
                            {
                            }
                        }, false);
                    }
                    else
                    {
                        if (response.body() != null)
                        {
                            RenneTix.get().setToken(response.body().getToken(), true);
                            // The raw JSON string is stored as the Facebook data, and no friend
                            // comparison is run on this path.
                            DataSingleton.get().setFacebookData(info.toString());
                            DataSingleton.get().storeUser(response.body().getUser());
                            callback.onSuccess();
                        }
                        else
                        {
                            AlertUtils.shortToast(ErrorUtils.parseError(response).getMessage());
                        }
                    }
                }
            });
        }
        catch (Exception e)
        {
            // Missing required fields or other exceptions end the login with a null error.
            callback.onError(null);
        }
    }
}
