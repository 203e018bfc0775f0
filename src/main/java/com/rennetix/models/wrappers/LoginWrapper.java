/*
 * Two-field body that Gson serialises as an object with the keys email and password, exactly as
 * the setters left them.
 */
package com.rennetix.models.wrappers;

/**
 * Body of an email login.
 */
public class LoginWrapper {

    private String email;
    private String password;

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
