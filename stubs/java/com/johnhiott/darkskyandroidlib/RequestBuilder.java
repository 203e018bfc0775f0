// Stand-in for the darksky client's RequestBuilder: asks the weather server's forecast route
// through Retrofit 1. Base URL from system property rennetix.weather.url (default
// https://api.darksky.net/).
package com.johnhiott.darkskyandroidlib;

import com.johnhiott.darkskyandroidlib.models.Request;
import com.johnhiott.darkskyandroidlib.models.WeatherResponse;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public class RequestBuilder {

    interface WeatherService {
        @GET("/forecast/{apiKey}/{lat},{lng}")
        void getWeather(@Path("apiKey") String apiKey, @Path("lat") String lat, @Path("lng") String lng,
                        @Query("units") String units, @Query("lang") String lang, Callback<WeatherResponse> callback);
    }

    /** Without ForecastApi.create the key is missing and the callback gets a failure. */
    public void getWeather(Request request, Callback<WeatherResponse> callback) {
        String base = System.getProperty("rennetix.weather.url", "https://api.darksky.net/");
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        WeatherService service = new RestAdapter.Builder().setEndpoint(base).build().create(WeatherService.class);
        ForecastApi api = ForecastApi.getInstance();
        service.getWeather(api == null ? null : api.getApiKey(), request.getLat(), request.getLng(),
                request.getUnits() == null ? null : request.getUnits().getValue(),
                request.getLanguage() == null ? null : request.getLanguage().getValue(), callback);
    }
}
