package com.rennetix.models.v2.response;

/**
 * Reply carrying a message for the user.
 */
public class MessageResponse {

    /**
     * Text meant for the user; null when absent.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
