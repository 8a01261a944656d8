/*
 * Fetches spin and coin reward lists from the server and publishes them through two LiveData
 * holders. Each fetch method builds a service from the shared Retrofit instance, enqueues an
 * asynchronous request, and in the callback sets the matching LiveData to the response's data list
 * or to null. A null value means the request failed or returned no body, so observers must handle
 * null as well as a list.
 */
package com.cyvedex.spincoin.repo;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyvedex.spincoin.model.GetDataService;
import com.cyvedex.spincoin.model.RetrofitInstance;
import com.cyvedex.spincoin.reward.RewardData;
import com.cyvedex.spincoin.reward.RewardResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardRepo {
    public MutableLiveData<List<RewardData>> rewardList = new MutableLiveData<>();
    public MutableLiveData<List<RewardData>> coinList = new MutableLiveData<>();
    /**
     * Used only to show error toasts; SpinsViewModel passes the Application here.
     */
    public Context mContext;

    public RewardRepo(Context context){
        this.mContext = context;
    }

    public LiveData<List<RewardData>> getRewardList(){
        return rewardList;
    }

    public LiveData<List<RewardData>> getCoinLiveData(){
        return coinList;
    }

    public void getDataRewardFromServer(){
        GetDataService dataService = RetrofitInstance.getRetrofitInstance()
                .create(GetDataService.class);
        Call<RewardResponse> call = dataService.getReward();
        // Retrofit on Android delivers these callbacks on the main thread, which is why setValue,
        // which must run on the main thread, can be called directly.
        call.enqueue(new Callback<RewardResponse>() {
            @Override
            public void onResponse(Call<RewardResponse> call, Response<RewardResponse> response) {
                RewardResponse rewardResponse = response.body();
                Log.d("appdebug", "onResponse: "+rewardResponse);
                // body() is null for a non-2xx response or an empty body; the list is set to null
                // so observers still receive an update, and the user sees a toast.
                if(rewardResponse == null){
                    rewardList.setValue(null);
                    Toast.makeText(mContext, "Server error! Please come back later", Toast.LENGTH_LONG).show();
                    return;
                }
                rewardList.setValue(rewardResponse.getData());

            }

            @Override
            public void onFailure(Call<RewardResponse> call, Throwable t) {
                // Network or parsing failures publish null without a toast.
                rewardList.setValue(null);
            }
        });
    }

    /**
     * Same flow as the reward fetch, but it calls the coins endpoint and updates coinList.
     */
    public void getDataCoinFromServer(){
        GetDataService dataService = RetrofitInstance.getRetrofitInstance()
                .create(GetDataService.class);
        Call<RewardResponse> call = dataService.getCoin();
        call.enqueue(new Callback<RewardResponse>() {
            @Override
            public void onResponse(Call<RewardResponse> call, Response<RewardResponse> response) {
                RewardResponse rewardResponse = response.body();
                if(rewardResponse == null){
                    coinList.setValue(null);
                    Toast.makeText(mContext, "Server error! Please come back later", Toast.LENGTH_LONG).show();

                    return;
                }
                coinList.setValue(rewardResponse.getData());

            }

            @Override
            public void onFailure(Call<RewardResponse> call, Throwable t) {
                coinList.setValue(null);
            }
        });
    }


}
