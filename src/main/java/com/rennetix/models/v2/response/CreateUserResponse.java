package com.rennetix.models.v2.response;

/**
 * Reply to creating an anonymous user: its session token.
 */
public class CreateUserResponse {

    /**
     * Null when the reply carries no token.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
