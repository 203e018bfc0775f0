/*
 * Unwraps a JSON object whose data key holds the page of challenges that getChallenges returns.
 */
package com.rennetix.models.wrappers;

import com.rennetix.models.Challenge;

import java.util.List;

public class ChallengesWrapper {

    private List<Challenge> data;

    public List<Challenge> getData() {
        return data;
    }

    public void setData(List<Challenge> data) {
        this.data = data;
    }
}
