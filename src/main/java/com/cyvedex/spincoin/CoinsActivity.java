/*
 * Lists coin reward entries from SpinsViewModel in a RecyclerView through SpinsAdapter, and loads
 * a native banner and an interstitial. subcribeUI attaches a single observer to the coin LiveData
 * and requests a fetch. A non-null list is copied into mCoinsList, while a null list raises the
 * network-error overlay; tapping the overlay retries after a one-second Handler delay.
 * Swipe-to-refresh also fetches when online, and initView must run before any of this because the
 * observer uses mAdapter and the progress and error views.
 */
package com.cyvedex.spincoin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.cyvedex.spincoin.AdClass.AllInterstitialAdPriority0;
import com.cyvedex.spincoin.AdClass.NativeBannerAdsClass;
import com.cyvedex.spincoin.Utils.CommonUtils;
import com.cyvedex.spincoin.reward.RewardData;
import com.cyvedex.spincoin.viewmodel.SpinsViewModel;

import java.util.ArrayList;
import java.util.List;

public class CoinsActivity extends AppCompatActivity implements View.OnClickListener  {
    private RecyclerView mRecycleView;
    private ProgressBar progressBar;
    private FrameLayout BannerContainer;
    private ImageView banner;
    private String key = "KEY_TIME_COIN";
    public SpinsViewModel mViewModel;
    public SpinsAdapter mAdapter;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected View mNetworkContainer;
    protected ProgressBar mNetworkProgressBar;
    protected View mNetworkLinear;

    /**
     * The what code that marks the delayed retry message; mHandler ignores any other code.
     */
    private static final int NETWORK_HANDLER_CODE = 1;
    /**
     * Backing list handed to mAdapter once. The observer refills it in place, so the adapter keeps
     * seeing the same object.
     */
    public List<RewardData> mCoinsList = new ArrayList<>();
    public Context mContext;

    /**
     * Swaps the error text for a spinner, then posts NETWORK_HANDLER_CODE with a one-second delay.
     * mHandler then calls getDataCoinFromServer, and the result reaches the observer set in
     * subcribeUI, which hides the overlay or resets it to its retry state.
     */
    public void tryConnectNetwork() {
        Log.d("devlog", "onClick: ");
        mNetworkProgressBar.setVisibility(View.VISIBLE);
        mNetworkLinear.setVisibility(View.INVISIBLE);
        Message message = new Message();
        message.what = NETWORK_HANDLER_CODE;
        mHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * Bound to the main looper at construction, so handleMessage runs on the UI thread. It reacts
     * only to the retry code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == NETWORK_HANDLER_CODE) {
                mViewModel.getDataCoinFromServer();

            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_coins);
        // mContext must be set before initView, which passes it to SpinsAdapter and
        // LinearLayoutManager.
        mContext = getApplicationContext();
        initView();

        FacebookSdk.sdkInitialize(getApplicationContext());

        AdSettings.addTestDevice("");
        BannerContainer=findViewById(R.id.BannerContainer);
        banner=findViewById(R.id.banner);
        // The banner ad fills BannerContainer and banner, which are looked up here rather than in
        // initView.
        new NativeBannerAdsClass(CoinsActivity.this,BannerContainer,banner);

        AllInterstitialAdPriority0.loadInterstitialAdLoaded(getApplicationContext(),null);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

        @Override
    public void onResume() {
        super.onResume();
        // Re-subscribes and fetches every time the screen comes to the foreground. On first start
        // this follows the subscription already made in initView, so two fetches are issued.
        subcribeUI();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow acts like Back; the case then falls through to the superclass call.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    public void initView(){
        mRecycleView=findViewById(R.id.recycle_spins);
        progressBar=findViewById(R.id.progress_bar);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh);
        initNetworkErrorLayout();

        // Runs while mCoinsList is still empty, so the progress bar starts visible until the first
        // non-null list arrives.
        updateProgressbar();
        mAdapter = new SpinsAdapter(mContext, mCoinsList);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        subcribeUI();

        // The refresh spinner stays up for STATS_SCREEN_REFRESH_DURATION_TIME milliseconds,
        // whatever the fetch does.
        setSwipeRefreshListener(CommonUtils.STATS_SCREEN_REFRESH_DURATION_TIME);
    }


    @SuppressLint({"RestrictedApi", "StringFormatInvalid"})
    public  void subcribeUI(){

        // ViewModelProviders returns the same SpinsViewModel for this activity on every call and
        // across rotation, so repeated subscriptions share one instance.
        mViewModel = ViewModelProviders.of(CoinsActivity.this).get(SpinsViewModel.class);

        // Dropping earlier observers keeps exactly one attached. subcribeUI runs from initView and
        // again on every onResume; without this, each resume would add another observer and refill
        // the list once per observer.
        mViewModel.getListCoinLiveData().removeObservers(CoinsActivity.this);
        mViewModel.getListCoinLiveData().observe(CoinsActivity.this, new Observer<List<RewardData>>() {
            @Override
            public void onChanged(List<RewardData> rewardDataList) {
                // A null list counts as a failed fetch: the overlay appears and the entries
                // already shown are kept.
                if (rewardDataList == null) {
                    updateNetworkView(true);
                } else {
                    // clear then addAll keeps the list object SpinsAdapter was built with.
                    // Assigning a new list would leave the adapter showing stale data.
                    mCoinsList.clear();
                    mCoinsList.addAll(rewardDataList);
                    mAdapter.notifyDataSetChanged();
                    updateProgressbar();
                    updateNetworkView(false);
                }
            }
        });
        mViewModel.getDataCoinFromServer();
    }


    /**
     * true shows the overlay in its retry state, with the text visible and the spinner hidden, and
     * makes the whole container the click target handled by onClick. false hides it with GONE, so
     * it takes no layout space.
     */
    public void updateNetworkView(boolean display) {
        Log.e("devlog", "updateNetworkView: display =" + display );
        if (display) {
            mNetworkContainer.setVisibility(View.VISIBLE);
            mNetworkContainer.setClickable(true);
            mNetworkContainer.setOnClickListener(this);
            mNetworkProgressBar.setVisibility(View.INVISIBLE);
            mNetworkLinear.setVisibility(View.VISIBLE);
        } else {
            mNetworkContainer.setVisibility(View.GONE);
        }
    }


    public void initNetworkErrorLayout() {
        mNetworkContainer = findViewById(R.id.network_error_container);
        mNetworkProgressBar = mNetworkContainer.findViewById(R.id.network_error_progress_bar);
        mNetworkLinear = mNetworkContainer.findViewById(R.id.network_error_linear);
    }

    public void setSwipeRefreshListener(int time) {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With mContext null nothing happens and the spinner is left running. Otherwise it
                // toasts when offline or starts a fetch, and in both cases the spinner stops after
                // time milliseconds.
                if (mContext != null) {
                    if (!CommonUtils.isConnectedToNetwork(mContext)) {
                        Toast.makeText(mContext,
                                getText(R.string.no_network_text),
                                Toast.LENGTH_LONG).show();
                    } else {
                        mViewModel.getDataCoinFromServer();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }, time);
                    return;
                }
            }
        });
    }


    /**
     * The bar is visible only while no entries are loaded, so an empty list from the server keeps
     * it spinning.
     */
    public void updateProgressbar() {
        if (mCoinsList.size() != 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

        @Override
        public void onClick(View view) {
            // Only the error container is handled; clicks from any other view are ignored.
            int id = view.getId();
            if (id == R.id.network_error_container) {
                tryConnectNetwork();
            }
        }
    }
