/*
 * Retrofit endpoints; both GET paths resolve against the Retrofit base URL and parse into
 * RewardResponse.
 */
package com.cyvedex.spincoin.model;

import com.cyvedex.spincoin.reward.RewardResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GetDataService {
    @GET("spins")
    Call<RewardResponse> getReward();

    @GET("coins")
    Call<RewardResponse> getCoin();
}
