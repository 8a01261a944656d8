/*
 * ViewModel that owns one RewardRepo built with the Application context and forwards calls to it.
 * Because the repo lives as long as the ViewModel, its LiveData keep their latest lists across
 * configuration changes.
 */
package com.cyvedex.spincoin.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.cyvedex.spincoin.repo.RewardRepo;
import com.cyvedex.spincoin.reward.RewardData;

import java.util.List;

public class SpinsViewModel extends AndroidViewModel {
    private RewardRepo mRepo;

    public SpinsViewModel(@NonNull Application application) {
        super(application);
        mRepo = new RewardRepo(application);
    }

    public LiveData<List<RewardData>> getListReward(){
        return mRepo.getRewardList();
    }

    public LiveData<List<RewardData>> getListCoinLiveData(){
        return mRepo.getCoinLiveData();
    }

    /**
     * Results arrive later through the LiveData from getListReward, not as a return value.
     */
    public void getDataRewardFromServer(){ mRepo.getDataRewardFromServer();}

    public void getDataCoinFromServer(){
        mRepo.getDataCoinFromServer();
    }
}
