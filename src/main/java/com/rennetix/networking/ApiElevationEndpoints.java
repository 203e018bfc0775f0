/*
 * Retrofit interface for the Google Maps Elevation API, sending the locations string and API key
 * as query parameters to elevation/json under BASE_URL.
 */
package com.rennetix.networking;

import com.rennetix.models.elevation.ElevationResponseWrapper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiElevationEndpoints {

    String BASE_URL = "https://maps.googleapis.com/maps/api/";

//  API - All
    @GET("elevation/json")
    Call<ElevationResponseWrapper> getElevation(
            @Query("locations") String locations,
            @Query("key") String key);
}
