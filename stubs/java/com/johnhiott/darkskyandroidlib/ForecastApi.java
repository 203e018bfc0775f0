// Stand-in for the darksky client's ForecastApi: holds the API key the weather requests use.
package com.johnhiott.darkskyandroidlib;

public final class ForecastApi {
    private static ForecastApi instance;

    private final String apiKey;

    private ForecastApi(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized void create(String apiKey) {
        instance = new ForecastApi(apiKey);
    }

    public static synchronized ForecastApi getInstance() {
        return instance;
    }

    public String getApiKey() {
        return apiKey;
    }
}
