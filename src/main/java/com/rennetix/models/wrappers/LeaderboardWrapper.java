package com.rennetix.models.wrappers;

/**
 * Body of a leaderboard request: the city and the period ("weekly", "yearly" or "all_time").
 */
public class LeaderboardWrapper {

    private String city;
    /**
     * "weekly", "yearly" or "all_time"; it has no getter and is only sent.
     */
    private String period;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
