/*
 * Fills a given container with a banner ad: it requests a Facebook native banner and, on load,
 * renders it with the HEIGHT_120 template and adds it. On any Facebook error it falls back to an
 * AdMob large banner built by AdMobLargeBanner. Either success hides the optional placeholder
 * image. Loading starts in the constructor, so creating the object is what requests the ad.
 */
package com.cyvedex.spincoin.AdClass;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class NativeBannerAdsClass {

    public NativeBannerAdsClass(Activity activity, ViewGroup viewGroup, ImageView imageView) {
        try {

            // The anonymous listener below uses the constructor parameters directly, which Java
            // allows because they are effectively final.
            final NativeBannerAd nativeBannerAd = new NativeBannerAd( activity, AllAdsKey.FB_NATIVE_BANNER);

            nativeBannerAd.setAdListener( new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {

                    // Any Facebook error, whether from loading or rendering, sends the same
                    // container and placeholder to the AdMob banner.
                    AdMobLargeBanner(activity,viewGroup,imageView);

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Render and add ad to layout
                    View nativeBannerAdView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                    Log.e("Native Ad","Loaded");
                    // Added without clearing, so existing children of the container stay; the
                    // AdMob path removes them first.
                    viewGroup.addView(nativeBannerAdView);

                    // Set Visibility
                    if(imageView!=null)imageView.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                }
            });

            // Request an ad
            nativeBannerAd.loadAd();
        } catch (Exception ignored) {

        }
    }

    /**
     * Public, so callers may also request the AdMob banner directly without going through Facebook
     * first.
     */
    public void AdMobLargeBanner(Context context,ViewGroup viewGroup,ImageView imageView) {

        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId("YOUR_ADMOB_LARGE_BANNER_UNIT_ID");
        // The request is built with an empty test-device id; the listener is attached right after
        // loadAd is called.
        adView.loadAd(new AdRequest.Builder().addTestDevice("").build());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                try {

                    // Removes everything already in the container, including any earlier ad, so
                    // only this banner remains.
                    viewGroup.removeAllViews();
                    viewGroup.addView(adView);
                    if(imageView!=null)imageView.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onAdClosed() {

            }

            // A failed load changes nothing, so the placeholder image stays visible and the
            // container keeps its contents.
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }
        });
    }

}
