// Stand-in for the Facebook SDK's GraphRequest: GETs a Graph path over HTTP from the base URL in
// system property rennetix.graph.url (default https://graph.facebook.com/) and reports the JSON
// on the main thread.
package com.facebook;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs the GET on a new thread and posts the JSON, or null after any exception, to the main
 * looper. Unlike the SDK, executeAsync returns no GraphRequestAsyncTask, and the URL carries no
 * Graph API version segment.
 */
public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final String url = url();
        new Thread(() -> {
            JSONObject object = null;
            FacebookException error = null;
            try {
                object = new JSONObject(get(url));
            } catch (Exception e) {
                error = new FacebookException("Graph request failed: " + url, e);
            }
            final GraphResponse response = new GraphResponse(object, error);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            });
        }, "GraphRequest").start();
    }

    private String url() {
        String base = System.getProperty("rennetix.graph.url", "https://graph.facebook.com/");
        Uri.Builder builder = Uri.parse(base.endsWith("/") ? base + graphPath : base + "/" + graphPath).buildUpon();
        for (String key : parameters.keySet()) {
            builder.appendQueryParameter(key, String.valueOf(parameters.get(key)));
        }
        if (accessToken != null) {
            builder.appendQueryParameter("access_token", accessToken.getToken());
        }
        return builder.build().toString();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new FacebookException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
