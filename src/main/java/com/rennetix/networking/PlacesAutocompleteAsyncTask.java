/*
 * Fetches city suggestions for a typed string from the Places autocomplete web service in the
 * background and hands them to a CitiesReceivedCallback on the main thread. doInBackground builds
 * the request URL, reads the whole JSON body into a buffer and parses it with Gson into an
 * AutocompleteResponse. Any URL or I/O error, or an empty body, ends in null, which onPostExecute
 * reports as a failure.
 */
package com.rennetix.networking;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.rennetix.interfaces.CitiesReceivedCallback;
import com.rennetix.models.places.AutocompleteResponse;
import com.rennetix.models.places.Prediction;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class PlacesAutocompleteAsyncTask extends AsyncTask<String, String, ArrayList<Prediction>> {
    private CitiesReceivedCallback callback;

    /**
     * The rennetix.places.url system property overrides the base URL; without it the public Places
     * API root is used.
     */
    private static final String PLACES_API_BASE = System.getProperty("rennetix.places.url", "https://maps.googleapis.com/maps/api/place");
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";

    public PlacesAutocompleteAsyncTask(CitiesReceivedCallback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Prediction> doInBackground(String... params) {
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();

        try {
            // Only the first argument is used, encoded as UTF-8 form data, so "San Jose" becomes
            // "San+Jose".
            String input = "&input=" +  URLEncoder.encode(params[0], "utf8");
            // Limits results to cities and asks for English text.
            String target = "&types=" + "(cities)&language=en_US";

            StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON);
            sb.append("?key=" + "YOUR_GOOGLE_API_KEY");
            sb.append(input);
            sb.append(target);

            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            // An HTTP error status makes getInputStream throw IOException, so the method returns
            // null and the callback sees a failure.
            InputStreamReader isr = new InputStreamReader(conn.getInputStream());

            while ((read = isr.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        Gson gson = new Gson();
        // Gson returns null for an empty body, so that case also returns null.
        AutocompleteResponse response = gson.fromJson(jsonResults.toString(), AutocompleteResponse.class);
        if (response != null) {
            return response.getPredictions();
        }
        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<Prediction> predictions) {
        if (callback != null) {
            // A null list goes to onFailure, whether it comes from an error or from a response
            // without predictions; with no callback the result is dropped.
            if (predictions == null) {
                callback.onFailure();
            }
            else {
                callback.onCitiesReceived(predictions);
            }
        }
    }
}
