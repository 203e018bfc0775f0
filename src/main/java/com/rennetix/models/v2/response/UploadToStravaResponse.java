package com.rennetix.models.v2.response;

/**
 * Reply to a Strava upload; message describes the outcome.
 */
public class UploadToStravaResponse {

    /**
     * Outcome text from the server; null when the reply omits it.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
