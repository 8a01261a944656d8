package com.cyvedex.spincoin.reward;

import java.util.List;

/**
 * The body of GET spins and GET coins: {"data": [...]}.
 */
public class RewardResponse {
    private List<RewardData> data;

    public List<RewardData> getData() {
        return data;
    }
}
