/*
 * Reads one URL on a background thread and collects the whole body as a UTF-8 string. It then
 * delivers that string on the UI thread through the callback. Each instance runs once, as
 * AsyncTask requires.
 */
package com.rennetix.networking;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one Graph API paging URL (params[0]) and hands the response body, or null on any
 * failure, to the callback. The Graph host can be replaced with the "rennetix.graph.url" system
 * property.
 */
public class FacebookApi extends AsyncTask<String, Void, String> {
    private static final String GRAPH_URL = "https://graph.facebook.com";

    private IAsyncCallback<String> callback;

    public FacebookApi(IAsyncCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection conn = null;
        try {
            // Only the host prefix is swapped, so the path and query of the paging URL are kept.
            // With the property unset, the URL is used unchanged.
            String url = params[0].replace(GRAPH_URL, System.getProperty("rennetix.graph.url", GRAPH_URL));
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 yields null, so the callback cannot tell an error reply
            // from a network failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every exit path, including the early null returns and exceptions, so the
            // connection is always released.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (callback != null) {
            callback.onPostExecute(result);
        }
    }
}
