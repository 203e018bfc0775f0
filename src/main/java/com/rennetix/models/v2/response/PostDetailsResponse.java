package com.rennetix.models.v2.response;

import com.rennetix.models.v2.User;

/**
 * Reply to linking an account: the new session token and the linked user.
 */
public class PostDetailsResponse {

    /**
     * A new token issued on linking, so keep it in place of the previous one.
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
