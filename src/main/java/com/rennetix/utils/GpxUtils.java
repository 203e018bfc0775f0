/*
 * Turns a finished ride into a server activity and, on request, triggers a Strava upload.
 * generateGpxData takes the pending activity from DataSingleton, builds its GPX data on a
 * background thread and hands the result to an IGpxHandler. upload copies ride statistics plus app
 * and device details into an Activity and passes it to createActivity, which posts it and retries
 * once after a token refresh. A static counter shared by all calls keeps unauthenticated responses
 * from starting more than one refresh at a time.
 */
package com.rennetix.utils;

import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.rennetix.RenneTix;
import com.rennetix.interfaces.IGpxHandler;
import com.rennetix.interfaces.IGpxUploadCallback;
import com.rennetix.interfaces.TokenReceivedCallback;
import com.rennetix.models.FitnessItem;
import com.rennetix.models.StravaLoginEvent;
import com.rennetix.models.events.ActivityPending;
import com.rennetix.models.v2.Activity;
import com.rennetix.models.v2.response.ActivityDetailsResponse;
import com.rennetix.models.v2.response.UploadToStravaResponse;
import com.rennetix.networking.TokenHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GpxUtils
{
    /**
     * Counts unauthenticated responses since the last token refresh finished; zero means no
     * refresh is running. It is static, so it is shared across all uploads.
     */
    private static int uploadRetries;

    /**
     * Builds the activity from the ride statistics and sends it to the server.
     * Heart rate values of -1000 are left unset; cadence is only set when max and average are positive.
     */
    public static void upload(final String gpxData, final String title, final String startTime, final int timeTotal, final int timeMoving,
                              final int temperatureMax, final int temperatureMin, final int temperatureAvg,
                              final int elevationGain, final int elevationLoss, final int elevationMax, final int elevationMin,
                              final float speedMax, final float speedAvg,
                              final int heartRateMax, final int heartRateMin, final int heartRateAvg,
                              final float gradeMax, final float gradeMin, final float gradeAvg,
                              final int powerMax, final int powerMin, final int powerAvg,
                              final float distance, final int totalAscent, final int totalDescent,
                              final int cadenceMax, final int cadenceMin, final int cadenceAvg,
                              final String theme, final boolean stravaUploaded, final boolean kmsActive,
                              final IGpxUploadCallback callback)
    {
        // App version, version code, OS release and device model go with every activity the server
        // receives from this path.
        final com.rennetix.models.v2.Activity activity = new com.rennetix.models.v2.Activity();
        activity.setAppVersion(Utils.getAppVersion(RenneTix.get()));
        activity.setVersionCode(Utils.getVersionCode(RenneTix.get()));
        activity.setOsVersion(Build.VERSION.RELEASE);
        activity.setOsType("android");
        activity.setDeviceModel(Utils.getDeviceName());

        activity.setStartTime(startTime);
        activity.setData(gpxData);
        activity.setTitle(title);
        activity.setTimeTotal(timeTotal);
        activity.setTimeMoving(timeMoving);
        activity.setTemperatureMax(temperatureMax);
        activity.setTemperatureMin(temperatureMin);
        activity.setTemperatureAvg(temperatureAvg);
        activity.setElevationGain(elevationGain);
        activity.setElevationLoss(elevationLoss);
        activity.setElevationMax(elevationMax);
        activity.setElevationMin(elevationMin);
        activity.setSpeedMax(speedMax);
        activity.setSpeedAvg(speedAvg);
        if (heartRateMax != -1000) activity.setHeartRateMax(heartRateMax);
        if (heartRateMin != -1000) activity.setHeartRateMin(heartRateMin);
        if (heartRateAvg != -1000) activity.setHeartRateAvg(heartRateAvg);
        activity.setGradeMax(gradeMax);
        activity.setGradeMin(gradeMin);
        activity.setGradeAvg(gradeAvg);
        activity.setPowerMax(powerMax);
        activity.setPowerMin(powerMin);
        activity.setPowerAvg(powerAvg);
        activity.setDistance(distance);
        activity.setTotalAscent(totalAscent);
        activity.setTotalDescent(totalDescent);
        // Cadence min is sent even when zero, as long as max and average are positive: max 90, min
        // 0, avg 70 sets all three, while max 90, avg 0 sets none.
        if (cadenceMax > 0 && cadenceAvg > 0)
        {
            activity.setCadenceMax(cadenceMax);
            activity.setCadenceMin(cadenceMin);
            activity.setCadenceAvg(cadenceAvg);
        }
        activity.setTheme(theme);
        // The Strava flag is sent as an int, 1 or 0.
        activity.setStravaUpload(stravaUploaded ? 1 : 0);
        activity.setKmsActive(kmsActive);

        // The Strava upload, if asked for, happens only after the server has created the activity.
        createActivity(activity, stravaUploaded, callback);
    }

    /**
     * Generate the gpx data
     *
     * @param callback  {@link IGpxHandler} object to handle callback to caller class
     */
    public static void generateGpxData(final IGpxHandler callback)
    {
        final ActivityPending activity = DataSingleton.get().getCurrentActivity();

        // Without a pending activity the method returns and the handler is never called.
        if (activity == null) return;

        // A default UTC start time is set before conversion so the converted activity has one.
        if (activity.getStartTime() == null || TextUtils.isEmpty(activity.getStartTime()))
            activity.setStartTime(MetricUtils.getUtcTimeInFormat());

        final com.rennetix.models.v2.Activity activityFinal = Utils.convertActivity(activity);
        activityFinal.setSynced(0);
        // A local id from the clock kept within int range: 5,000,000,000 ms % 2,147,483,647 gives
        // 705,032,706.
        activityFinal.setActivityId((int) (System.currentTimeMillis() % Integer.MAX_VALUE));

        // preExecute receives the activity before any GPX work starts, while activityFinal is
        // still unsynced.
        callback.preExecute(activityFinal);

        new AsyncTask<String, Void, String>()
        {
            @Override
            protected String doInBackground(String... params)
            {
                String gpxData = null;

                try
                {
                    // The first stored fitness item becomes the start time of the current activity.
                    final FitnessItem firstItem = DataSingleton.get().getFirstFitnessItemFromDb();
                    // The time of the first stored fitness item becomes the start time of the
                    // pending activity in DataSingleton.
                    if (firstItem != null)
                    {
                        DataSingleton.get().getCurrentActivity().setStartTime(firstItem.getTime());
                    }
                    else if (DataSingleton.get().getMapBoxLocation() != null)
                    {
                        final String time = MetricUtils.getUtcTimeInFormat();

                        final FitnessItem item = new FitnessItem();
                        item.setLatitude((float) DataSingleton.get().getMapBoxLocation().getLatitude());
                        item.setLongitude((float) DataSingleton.get().getMapBoxLocation().getLongitude());
                        item.setElevation((float) DataSingleton.get().getMapBoxLocation().getAltitude());
                        item.setTime(time);
                        item.setSpeed(DataSingleton.get().getMapBoxLocation().getSpeed());
                        item.setTemperature(-1000);
                        item.save();
                    }
                    // Redundant - just for safety to make sure that start time is not null
                    if (DataSingleton.get().getCurrentActivity().getStartTime() == null || TextUtils.isEmpty(DataSingleton.get().getCurrentActivity().getStartTime()))
                        DataSingleton.get().getCurrentActivity().setStartTime(MetricUtils.getUtcTimeInFormat());
                    // getGpxData runs here, off the main thread; any exception or OutOfMemoryError
                    // leaves gpxData null.
                    gpxData = DataSingleton.get().getGpxData();
                }
                catch (OutOfMemoryError | Exception ignored)
                {
                }

                return gpxData;
            }

            @Override
            protected void onPostExecute(String gpxData)
            {
                super.onPostExecute(gpxData);

                // A null result goes to postExecuteError; this runs on the main thread once the
                // background work ends.
                if (gpxData == null)
                    callback.postExecuteError("Error in generating GPX");
                else
                {
                    // The GPX data is stored on the pending activity before the handler sees
                    // success.
                    DataSingleton.get().getCurrentActivity().setJsonData(gpxData);
                    callback.postExecuteSuccess(activityFinal, gpxData);
                }

            }
        }.execute();
    }

    /**
     * Upload to Strava
     */
    private static void uploadToStrava(final int id)
    {
        // The server gets the activity id and the stored Strava access token.
        RenneTix.get().getApi().uploadToStrava(id, DataSingleton.get().getAccessToken()).enqueue(new Callback<UploadToStravaResponse>()
        {
            @Override
            public void onResponse(@NonNull Call<UploadToStravaResponse> call, @NonNull Response<UploadToStravaResponse> response)
            {
                // Only a 404 is acted on: the local Strava login is cleared and a StravaLoginEvent
                // is posted; other codes and failures are ignored.
                if (response.code() == 404)
                {
                    // A 404 is treated as a lost Strava link: log out of Strava locally
                    DataSingleton.get().logoutStrava();
                    RenneTix.bus.post(new StravaLoginEvent());
                }
            }

            @Override
            public void onFailure(@NonNull Call<UploadToStravaResponse> call, @NonNull Throwable t)
            {
            }
        });
    }

    /**
     * Send the activity to the server for create
     *
     * @param activity  {@link com.rennetix.models.v2.Activity} object
     * @param stravaUploaded Whether the created activity should also be uploaded to Strava.
     * @param callback  {@link IGpxUploadCallback} callback for listening to the success and failure
     */
    public static void createActivity(final com.rennetix.models.v2.Activity activity, final boolean stravaUploaded, final IGpxUploadCallback callback)
    {
        // The current bike id, when a bike is selected, is added just before sending, so the
        // caller need not set it.
        if (DataSingleton.get().getCurrentBike() != null) activity.setBikeId(DataSingleton.get().getCurrentBike().getId());

        RenneTix.get().getApi().createActivity(activity).enqueue(new Callback<ActivityDetailsResponse>()
        {
            @Override
            public void onResponse(@NonNull Call<ActivityDetailsResponse> call, @NonNull Response<ActivityDetailsResponse> response)
            {
                if (RetrofitUtils.isUnauthenticated(response))
                {
                    // Only the first unauthenticated response starts a token refresh; on success
                    // the same activity is sent again.
                    if (uploadRetries == 0)
                    {
                        TokenHandler.getToken(new TokenReceivedCallback()
                        {
                            @Override
                            public void onSuccess()
                            {
                                createActivity(activity, stravaUploaded, callback);
                                // Reset after the resend is queued, so a later unauthenticated
                                // response can start a new refresh.
                                uploadRetries = 0;
                            }

                            @Override
                            public void onFailure()
                            {
                                uploadRetries = 0;
                                callback.error(new Exception("Token refresh failed"));
                            }
                        }, false);
                    }
                    else
                    {
                        // While a refresh is running, further unauthenticated responses fail at
                        // once instead of starting another.
                        callback.error(new Exception("Token refresh pending"));
                    }
                    // Incremented on every unauthenticated response, including the one that
                    // started the refresh.
                    uploadRetries++;
                }
                else
                {
                    // An unsuccessful response reports an error to the callback and returns.
                    if (!RetrofitUtils.checkResponse(response))
                    {
                        callback.error(new Exception("Error " + response.code()));
                        return;
                    }

                    // The Strava upload uses the id from the server's response and only runs when
                    // the body holds an activity.
                    if (stravaUploaded)
                    {
                        if (response.body().getActivity() != null)
                            uploadToStrava(response.body().getActivity().getActivityId());
                    }

                    // Success is reported after the Strava request is queued, without waiting for
                    // its result.
                    callback.success(response, response.body(), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ActivityDetailsResponse> call, @NonNull Throwable t)
            {
                // Network or conversion failures go to the callback unchanged.
                callback.error(t);
            }
        });
    }
}
