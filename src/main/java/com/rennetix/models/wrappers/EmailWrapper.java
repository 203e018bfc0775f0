package com.rennetix.models.wrappers;

/**
 * Body of a password reset request.
 */
public class EmailWrapper {

    /**
     * The account whose password is reset.
     */
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
