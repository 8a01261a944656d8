package com.cyvedex.spincoin.reward;

/**
 * One reward as the server sends it; gson fills the fields.
 */
public class RewardData {
    private String title;
    private String createdTime;
    private String token;

    public String getTitle() {
        return title;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getToken() {
        return token;
    }
}
