// Stand-in for the Facebook SDK's GraphResponse: the JSON a Graph request got, or its error.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;
    /**
     * Kept but never readable here; the SDK exposes it through getError.
     */
    private final FacebookException error;

    public GraphResponse(JSONObject jsonObject, FacebookException error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
