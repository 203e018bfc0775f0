package com.rennetix.models.wrappers;

/**
 * Error body of a failed request.
 */
public class ErrorWrapper {

    /**
     * Server error text; null when a failed reply has some other shape.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
