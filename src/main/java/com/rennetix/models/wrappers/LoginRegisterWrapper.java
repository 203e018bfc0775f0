package com.rennetix.models.wrappers;

import com.rennetix.models.v2.User;

/**
 * Reply to login or registration: the session token and the user.
 */
public class LoginRegisterWrapper {

    /**
     * Session token; user is the account it belongs to.
     */
    private String token;
    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
