/*
 * Home screen with two cards that open SpinsActivity or CoinsActivity, plus a native banner and a
 * preloaded interstitial. For either card, AllInterstitialAdPriority0.RequestFlag decides the
 * path. When the flag is false, the target screen starts from the callback passed to
 * ShowInterstitialAd. When it is true, the screen starts at once.
 */
package com.cyvedex.spincoin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.cyvedex.spincoin.AdClass.AllInterstitialAdPriority0;
import com.cyvedex.spincoin.AdClass.NativeBannerAdsClass;
import com.cyvedex.spincoin.AdClass.onInterstitialAdsClose;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{
    CardView spinsView;
    CardView coinsView;
    private FrameLayout BannerContainer;
    private ImageView banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // initView fills spinsView and coinsView, which must be non-null before their click
        // listeners are attached below.
        initView();
        FacebookSdk.sdkInitialize(getApplicationContext());

        AdSettings.addTestDevice("");
        BannerContainer=findViewById(R.id.BannerContainer);
        banner=findViewById(R.id.banner);
        new NativeBannerAdsClass(MainActivity.this,BannerContainer,banner);

        AllInterstitialAdPriority0.loadInterstitialAdLoaded(getApplicationContext(),null);


        spinsView.setOnClickListener(this);
        coinsView.setOnClickListener(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initView(){
        spinsView=findViewById(R.id.spin_view);

        coinsView=findViewById(R.id.coin_view);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.spin_view:
                // If RequestFlag is false, the ad path is taken and SpinsActivity starts only when
                // the onInterstitialAdsClose callback fires. If the flag is true, no ad is
                // requested and the activity starts directly.
                if (!AllInterstitialAdPriority0.RequestFlag) {
                    AllInterstitialAdPriority0.ShowInterstitialAd(MainActivity.this, "true", new onInterstitialAdsClose() {
                        @Override
                        public void onClick() {

                            startActivity(new Intent(MainActivity.this,SpinsActivity.class));
                        }
                    });

                } else {

                    startActivity(new Intent(MainActivity.this,SpinsActivity.class));
                }
                // Without this break the spin case would fall into the coin case and start a
                // second activity.
                break;
            // Same pattern as the spin card, opening CoinsActivity. As the last case it needs no
            // break.
            case R.id.coin_view:
                if (!AllInterstitialAdPriority0.RequestFlag) {
                    AllInterstitialAdPriority0.ShowInterstitialAd(MainActivity.this, "true", new onInterstitialAdsClose() {
                        @Override
                        public void onClick() {

                            startActivity(new Intent(MainActivity.this,CoinsActivity.class));
                        }
                    });

                } else {


                    startActivity(new Intent(MainActivity.this,CoinsActivity.class));

                }

        }
    }
}
