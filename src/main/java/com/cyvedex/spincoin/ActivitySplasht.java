/*
 * Shows the splash layout, starts the Audience Network, Facebook and StartApp ad SDKs, then opens
 * StartActivity after a fixed delay and finishes. The delayed launch is posted on a Handler the
 * activity owns, so onDestroy can cancel it before it fires.
 */
package com.cyvedex.spincoin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvedex.spincoin.AdClass.AllAdsKey;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class ActivitySplasht extends AppCompatActivity {

    /**
     * Delay in milliseconds before StartActivity opens: 5000 gives a five-second splash.
     */
    private static int splashTimeOut=5000;
    private ImageView logo ;
    /**
     * Created during construction on the main thread, so its runnables run on the UI thread. Kept
     * as a field so onDestroy can clear the pending launch.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        AudienceNetworkAds.initialize(getApplicationContext());
        FacebookSdk.sdkInitialize(getApplicationContext());

        AdSettings.addTestDevice("");

        // StartApp starts with the key from AllAdsKey. The next two calls turn off its automatic
        // interstitials and its own splash ad, leaving this timed screen as the only splash.
        StartAppSDK.init(this, AllAdsKey.StartApp, true);
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ActivitySplasht.this,StartActivity.class));
                // finish removes the splash from the back stack, so Back from StartActivity does
                // not return here.
                finish();



            }
        },splashTimeOut);


    }

    /**
     * Leaving the splash early, as Back does, drops the pending start of StartActivity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

}
