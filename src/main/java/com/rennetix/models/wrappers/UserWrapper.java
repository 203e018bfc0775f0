/*
 * Gson model pairing an access_token string with an athlete User, both read and written through
 * plain accessors.
 */
package com.rennetix.models.wrappers;

import com.google.gson.annotations.SerializedName;
import com.rennetix.models.User;

public class UserWrapper {

    @SerializedName("access_token")
    private String accessToken;
    /**
     * Typed as com.rennetix.models.User, not the v2 User that ApiEndpoints uses.
     */
    private User athlete;

    public String getAccessToken() {
        return accessToken;
    }

    public User getAthlete() {
        return athlete;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAthlete(User athlete) {
        this.athlete = athlete;
    }
}
