package com.rennetix.models.wrappers;

import com.rennetix.models.v2.User;

import java.util.List;

/**
 * Leaderboard reply: the top users, and in you the user's own row when not among them.
 */
public class LeaderboardResponseWrapper {

    private List<User> top;
    /**
     * Holds the user's own row only when it is absent from top.
     */
    private List<User> you;

    public List<User> getTop() {
        return top;
    }

    public List<User> getYou() {
        return you;
    }
}
