/*
 * Turns a failed Retrofit response into an ErrorWrapper. It takes the "message" field of the JSON
 * error body, or the app's generic error string when that fails.
 */
package com.rennetix.utils;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.models.wrappers.ErrorWrapper;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Class to parse errors from the network responses
 */
public class ErrorUtils {

    public static ErrorWrapper parseError(Response<?> response) {
        ErrorWrapper error = new ErrorWrapper();

        try {
            // A null error body, non-JSON text or a missing "message" key all throw here, which
            // selects the fallback message.
            JSONObject o = new JSONObject(response.errorBody().string());

            error.setMessage(o.getString("message"));
        } catch (Exception e) {
            error.setMessage(RenneTix.get().getString(R.string.err_generic));
        }

        return error;
    }
}
