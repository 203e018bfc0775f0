/*
 * Retrofit service interface for the backend's REST calls, covering activities, bikes, challenges,
 * Facebook and Strava links, friends, leaderboards, passwords, shops, statistics, subscriptions,
 * promos, interests, KMS messages and users. Each method returns a Call that Retrofit sends to a
 * route relative to BASE_URL. Path values fill the braces in a route, Query and QueryMap values
 * are appended to the URL, Body objects become the request body and Part is sent as multipart.
 * Route versions range from v1 to v4, and methods typed Call<Object> leave the response unmapped
 * to any model.
 */
package com.rennetix.networking;

import com.rennetix.models.FitnessItem;
import com.rennetix.models.Shop;
import com.rennetix.models.profile.Bike;
import com.rennetix.models.profile.StatisticsWrapper;
import com.rennetix.models.v2.Activity;
import com.rennetix.models.v2.FriendData;
import com.rennetix.models.v2.Interest;
import com.rennetix.models.v2.KmsMessage;
import com.rennetix.models.v2.Subscription;
import com.rennetix.models.v2.UpdateUser;
import com.rennetix.models.v2.User;
import com.rennetix.models.v2.UserDetails;
import com.rennetix.models.v2.response.ActivitiesResponse;
import com.rennetix.models.v2.response.ActivityDetailsResponse;
import com.rennetix.models.v2.response.CheckPromoResponse;
import com.rennetix.models.v2.response.CreateUserResponse;
import com.rennetix.models.v2.response.MessageResponse;
import com.rennetix.models.v2.response.PostDetailsResponse;
import com.rennetix.models.v2.response.UploadToStravaResponse;
import com.rennetix.models.wrappers.ChallengeProgressWrapper;
import com.rennetix.models.wrappers.ChallengesWrapper;
import com.rennetix.models.wrappers.CheckStatusWrapper;
import com.rennetix.models.wrappers.EmailWrapper;
import com.rennetix.models.wrappers.FeedbackWrapper;
import com.rennetix.models.wrappers.LeaderboardResponseWrapper;
import com.rennetix.models.wrappers.LeaderboardWrapper;
import com.rennetix.models.wrappers.LoginRegisterWrapper;
import com.rennetix.models.wrappers.LoginWrapper;
import com.rennetix.models.wrappers.RegisterWrapper;
import com.rennetix.models.wrappers.StatusResponseWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiEndpoints {

    /**
     * Relative routes resolve against this base, which ends with a slash as Retrofit requires of
     * base URLs.
     */
    String BASE_URL = "https://admin.bikecomputer.co/api/";

    /**
     * Log tag; like every field in an interface, it is implicitly public static final.
     */
    String TAG = "ApiEndpoints";

//    API - Activities

    @POST("v1/activities/create_check")
    Call<StatusResponseWrapper> checkActivityStatus(
        @Body CheckStatusWrapper checkStatusWrapper
    );

    /**
     * Posts the whole Activity as JSON and receives the same detail shape as getActivityDetails.
     */
    @POST("v1/activities/create_new")
    Call<ActivityDetailsResponse> createActivity(
        @Body Activity activity
    );

    /**
     * The int id replaces {activity} in the route, and the response body is kept untyped.
     */
    @DELETE("v1/activities/{activity}/delete")
    Call<Object> deleteActivity(
        @Path("activity") int activityId
    );

    @GET("v1/activities/{activity}")
    Call<ActivityDetailsResponse> getActivityDetails(
        @Path("activity") int activityId
    );

    /**
     * The page goes into the query, so page 2 requests v1/activities/feed/all?page=2.
     */
    @GET("v1/activities/feed/all")
    Call<ActivitiesResponse> getAllActivities(
        @Query("page") int page
    );

    /**
     * Decodes the activity's track as a list of FitnessItem points.
     */
    @GET("v1/activities/{activity}/get/json")
    Call<List<FitnessItem>> getFullGpxData(
        @Path("activity") int activityId
    );

    @GET("v1/activities/feed/myactivities")
    Call<ActivitiesResponse> getMyActivities(
        @Query("page") int page
    );

    /**
     * The user id goes into the path and the page into the query, so user 5 and page 1 give
     * v1/activities/5/feed?page=1.
     */
    @GET("v1/activities/{user_id}/feed")
    Call<ActivitiesResponse> getUserActivities(@Path("user_id") int userId,
                                               @Query("page") int page);

    /**
     * Uses a v2 route and sends the Strava token as a query parameter, not in the body.
     */
    @POST("v2/activities/{activity}/stravaUpload")
    Call<UploadToStravaResponse> uploadToStrava(
            @Path("activity") int activityId,
            @Query("strava_token") String stravaToken
    );

//  API - Bike

    @POST("v1/bike/create")
    Call<Bike> createBike(
        @Query("name") String name
    );

    /**
     * The reply to a delete is decoded as a list of Bike.
     */
    @DELETE("v1/bike/{bike_id}/delete")
    Call<List<Bike>> deleteBike(
        @Path("bike_id") int bikeId
    );

    /**
     * The new name travels as a query parameter on a POST, the same way createBike sends it.
     */
    @POST("v1/bike/{bike_id}/update")
    Call<Bike> editBike(
        @Path("bike_id") int bikeId,
        @Query("name") String name
    );

    /**
     * Here the user id comes right after the version segment, unlike the activity feed routes.
     */
    @GET("v1/{user_id}/bikes")
    Call<List<Bike>> getBikes(
        @Path("user_id") int userId
    );

//    API - Challenges

    @POST("v1/challenge/{challenge_id}/join")
    Call<Object> joinChallenge(
            @Path("challenge_id") String challengeId
    );

    /**
     * Challenge ids are strings here, while activity and bike ids are ints.
     */
    @GET("v1/challenge/{challenge_id}/viewProgress")
    Call<ChallengeProgressWrapper> viewChallengeProgress(
            @Path("challenge_id") String challengeId
    );

    @GET("v1/challenges/all")
    Call<ChallengesWrapper> getChallenges(
        @Query("page") int page
    );

//  API - Facebook
    @POST("v1/user/facebook/link")
    Call<PostDetailsResponse> postFacebookDetails(
        @Body UserDetails userDetails
    );

    /**
     * Takes no parameters and decodes the body as an ArrayList of FriendData.
     */
    @GET("v1/user/friends")
    Call<ArrayList<FriendData>> getFriends();

    /**
     * QueryMap adds one query parameter per map entry, so {a=1} adds ?a=1; Retrofit turns values
     * into strings and rejects null keys or values.
     */
    @POST("v1/user/update-facebook-friends")
    Call<Object> updateFacebookFriends(
            @QueryMap Map<String, Object> options
    );

//    API - Leaderboards

    @POST("v1/leaderboard")
    Call<LeaderboardResponseWrapper> getLeaderBoard(
        @Body LeaderboardWrapper leaderboard
    );

//  API - Password
    @POST("v1/password/email")
    Call<MessageResponse> forgotPassword(@Body EmailWrapper email);

//  API - Shops
    @GET("v1/shops")
    Call<List<Shop>> getShops();

//    API - Strava
    @POST("v1/user/strava/connect")
    Call<PostDetailsResponse> postStravaDetails(
        @Body UserDetails userDetails
    );

//    API - Statistics
    @GET("v1/{user_id}/activities/statistics")
    Call<StatisticsWrapper> getUserStatistics(@Path("user_id") int userId);

//    API - Subscription

    @POST("v3/subscription/delete")
    Call<Object> deleteSubscription(@Query("tier") String tier);

    /**
     * Takes no arguments and returns the promotion status as a CheckPromoResponse.
     */
    @GET("v2/promo/checkActive")
    Call<CheckPromoResponse> checkPromo();

    /**
     * The highest route version in this interface; the Subscription object is sent as the JSON
     * body.
     */
    @POST("v4/subscription/create")
    Call<Object> createSubscription(@Body Subscription subscription);

//  Interests
    @POST("v1/interest/create")
    Call<Object> createInterest(@Body Interest interest);

//  KMS Message
    @POST("v2/kms/create")
    Call<Object> createKmsMessage(@Body KmsMessage kmsMessage);

//    API - Users
    @POST("v1/user/create")
    Call<CreateUserResponse> createUser();

    /**
     * getUser is overloaded: without an id it fetches v1/user/me, and with an id it fetches that
     * user's profile.
     */
    @GET("v1/user/me")
    Call<User> getUser();

    @GET("v1/user/{id}/profile")
    Call<User> getUser(@Path("id") int userId);

    /**
     * Login and register both return LoginRegisterWrapper and differ only in route and body type.
     */
    @POST("v1/user/login")
    Call<LoginRegisterWrapper> login(
        @Body LoginWrapper loginWrapper
    );

    @POST("v1/user/register")
    Call<LoginRegisterWrapper> register(
        @Body RegisterWrapper registerWrapper
    );

    /**
     * Requests a new token for the given user id and decodes the reply as a String.
     */
    @POST("v1/user/refresh-token")
    Call<String> refreshToken(@Query("user_id") int userId);

    /**
     * Posts the FeedbackWrapper, whose setter has already turned a choice of -1 into 0.
     */
    @POST("v1/unsubscribe-log/create")
    Call<Object> sendFeedback(@Body FeedbackWrapper feedbackWrapper);

    /**
     * Each map entry becomes a query parameter, as in updateFacebookFriends.
     */
    @POST("v1/user/update-friends-status")
    Call<Object> updateFriendsStatus(@QueryMap Map<String, Object> options);

    /**
     * Multipart is required because the parameter is a Part; the uploaded file comes back as an
     * updated User.
     */
    @Multipart
    @POST("v1/user/change-profile-medium")
    Call<User> changeProfileMedium(@Part MultipartBody.Part file);

    /**
     * Sends an UpdateUser body, a separate type from the User that getUser returns.
     */
    @POST("v1/user/update-profile")
    Call<Object> updateUserProfile(@Body UpdateUser user);
}
