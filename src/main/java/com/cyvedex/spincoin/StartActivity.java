package com.cyvedex.spincoin;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvedex.spincoin.AdClass.AllAdsKey;
import com.cyvedex.spincoin.AdClass.AllInterstitialAdPriority0;

/**
 * Start screen opened by the splash: Start leads into the home screen, the other buttons share,
 * rate or show more apps.
 */
public class StartActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        AllInterstitialAdPriority0.loadInterstitialAdLoaded(getApplicationContext(), null);

        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_rate).setOnClickListener(this);
        findViewById(R.id.btn_more_apps).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_start:
                // "false" keeps this screen, so Back on the home screen returns here.
                AllInterstitialAdPriority0.ChangeActivity(this, MainActivity.class, "false");
                break;
            case R.id.btn_share:
                AllAdsKey.share(this);
                break;
            case R.id.btn_rate:
                AllAdsKey.Rate(this);
                break;
            case R.id.btn_more_apps:
                AllAdsKey.MoreApp(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        AllInterstitialAdPriority0.BackPressWithAlternate(this);
    }
}
