/*
 * Manages two interstitial slots held in static fields. The main slot loads from Facebook Audience
 * Network, falls back to AdMob when that errors, and falls back to StartApp when AdMob fails. The
 * back-press slot loads one StartApp ad. loadInterstitialAdLoaded requests whichever slot is not
 * already marked, while ChangeActivity and BackPressWithAlternate show an ad and run the
 * navigation in an onInterstitialAdsClose callback. Each close or display failure re-requests ads
 * before calling that callback, and mContext, FinishTag and adsListener are overwritten on every
 * show, so only the latest tag and callback count.
 */
package com.cyvedex.spincoin.AdClass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class AllInterstitialAdPriority0 {


    /**
     * "Fail" stops the reload and the adsListener callback after an ad closes. Any other value
     * reloads both slots and then calls adsListener.
     */
    public static String FinishTag = "";

    /**
     * True from the start of a main-slot request until that chain settles. FB and AdMob errors
     * pass the request down the chain without clearing it. A load from any network, or a StartApp
     * failure, clears it.
     */
    public static boolean RequestFlag = false;

    /**
     * Same role for the back-press StartApp slot, cleared on either StartApp result.
     */
    public static boolean BackPressedRequestFlag = false;

    /**
     * Set when a main-slot request is issued, not when it loads, and cleared once
     * ShowInterstitialAd picks a branch. While it is true, loadInterstitialAdLoaded starts no new
     * main request.
     */
    private static boolean LoadedFlag = false;

    private static boolean BackPressedLoadedFlag = false;

    /**
     * Last context handed in. Each loader and reload builds its ad objects from it.
     */
    public static Context mContext;
    /**
     * Callback for the most recent show call, run by whichever close or failure listener fires
     * next.
     */
    public static onInterstitialAdsClose adsListener;

    /**
     * Initialises the StartApp SDK with the given app ID and turns off its splash ad.
     */
    public static void StartAppSDKInit(Context context, String startAppID) {
        StartAppSDK.init(context, startAppID, true);
        StartAppAd.disableSplash();
    }

    /**
     * Each slot is requested only when its flag is clear, so two calls in a row send one request
     * per slot. Both branches overwrite FinishTag, so this tag is what a later close reads unless
     * a show call replaces it.
     */
    public static void loadInterstitialAdLoaded(Context context, String FinishTagName) {
        mContext = context;
        if (!LoadedFlag) {
            FinishTag = FinishTagName;
            LoadedFlag = true;
            RequestFlag = true;
            loadFBInterstitialAd();
        }
        if (!BackPressedLoadedFlag) {
            FinishTag = FinishTagName;
            BackPressedLoadedFlag = true;
            BackPressedRequestFlag = true;
            StartAppLoadBackPressedAds();
        }
    }

    private static com.facebook.ads.InterstitialAd ANInterstitialAd;

    private static void loadFBInterstitialAd() {
        // Instantiate an InterstitialAd object.
        ANInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, AllAdsKey.FB_INTERSTITIAL);

        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB_NATIVE", "Add Error");
                // Hands the main slot on to AdMob, whose own failure hands it on to StartApp.
                displayAdMobInAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.e("FB_NATIVE", "Add Loaded");
                RequestFlag = false;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad was clicked.
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Called when the interstitial is displayed
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Called when the interstitial is dismissed.
                if (!FinishTag.equals("Fail")) {
                    // Re-requests the slots before running the callback, so the slot this show
                    // emptied starts loading again.
                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener.onClick();
                }
            }
        };

        ANInterstitialAd.setAdListener(adListener);
        ANInterstitialAd.loadAd();
    }


    //Google Ad
    private static InterstitialAd AMInterstitial;

    /**
     * Runs as the fallback when the Facebook load errors. A failure while creating the object is
     * only printed, and any exception in the load step is dropped without logging.
     */
    public static void displayAdMobInAd() {
        try {
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId(AllAdsKey.AM_INTERSTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AMInterstitial.loadAd(new AdRequest.Builder().build());
            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("AM", "Add Loaded");
                    RequestFlag = false;

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e("AM", "Add Error");
                    // Last fallback of the main slot. StartApp ends the chain and clears
                    // RequestFlag on either result.
                    StartAppLoadAds();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (!FinishTag.equals("Fail")) {
                        loadInterstitialAdLoaded(mContext, FinishTag);
                        adsListener.onClick();
                    }
                }

            });
        } catch (Exception e) {
        }
    }


    private static StartAppAd startAppAd;

    /**
     * A StartApp failure also clears RequestFlag. ChangeActivity then goes through
     * ShowInterstitialAd, whose final branch handles the case where no ad is ready.
     */
    public static void StartAppLoadAds() {
        startAppAd = new StartAppAd(mContext);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                RequestFlag = false;
                Log.e("Start", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
                RequestFlag = false;
            }
        });
    }

    private static void StartAppShowAds() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adHidden");
                if (!FinishTag.equals("Fail")) {
                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener.onClick();
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adNotDisplayed");
                // A show that fails still re-requests and runs the callback, so the pending
                // navigation is not lost.
                if (!FinishTag.equals("Fail")) {
                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener.onClick();
                }
            }
        });
    }

    /**
     * Slots are checked in priority order. When LoadedFlag is false, nothing happens and onClose
     * is never called. An exception is only logged, and onClose is not called either.
     */
    public static void ShowInterstitialAd(Context context, String FinishTagName, onInterstitialAdsClose onClose) {
        mContext = context;
        if (LoadedFlag) {
            try {
                adsListener = onClose;
                // Example: the FB load errored and AdMob loaded, so isAdLoaded is false and
                // AMInterstitial.show() runs. LoadedFlag clears, and on close the AdMob listener
                // reloads and calls onClose.
                if (ANInterstitialAd.isAdLoaded()) {
                    FinishTag = FinishTagName;
                    ANInterstitialAd.show();
                    LoadedFlag = false;
                } else if (AMInterstitial.isLoaded()) {
                    FinishTag = FinishTagName;
                    AMInterstitial.show();
                    LoadedFlag = false;
                } else if (startAppAd.isReady()) {
                    FinishTag = FinishTagName;
                    // Cleared before StartAppShowAds because its listeners call
                    // loadInterstitialAdLoaded, which must see the flag clear to request again.
                    LoadedFlag = false;
                    StartAppShowAds();
                } else {
                    FinishTag = FinishTagName;
                    LoadedFlag = false;
                    // No ad is ready: request new ads and continue right away
                    if (!FinishTag.equals("Fail")) {
                        loadInterstitialAdLoaded(mContext, FinishTag);
                        adsListener.onClick();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back-press counterpart of ShowInterstitialAd with a single StartApp check. When
     * BackPressedLoadedFlag is false, nothing runs, including onClose.
     */
    private static void ShowStartAppWithAlternate(Context context, String FinishTagName, onInterstitialAdsClose onClose) {
        mContext = context;
        if (BackPressedLoadedFlag) {
            try {
                adsListener = onClose;
                if (startAppAdBackPressed.isReady()) {
                    FinishTag = FinishTagName;
                    BackPressedLoadedFlag = false;
                    StartAppBackPressedShowAds();
                } else {
                    FinishTag = FinishTagName;
                    // No ad is ready: continue right away
                    adsListener.onClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * isFinish doubles as FinishTag. "true" finishes the caller after starting mClass, and any
     * value other than "Fail" lets the close listeners reload and navigate. While RequestFlag is
     * true, a request is still in flight, so the ad is skipped and mClass starts at once. For
     * example, ChangeActivity(a, Next.class, "true") with a loaded FB ad shows the ad. On
     * dismissal the slots reload, Next starts, and a finishes.
     */
    public static void ChangeActivity(final Activity activity, final Class mClass, final String isFinish) {
        if (!RequestFlag) {
            ShowInterstitialAd(activity, isFinish, new onInterstitialAdsClose() {
                @Override
                public void onClick() {
                    activity.startActivity(new Intent(activity, mClass));
                    if (isFinish.equals("true")) {
                        activity.finish();
                    }
                }
            });
        } else {
            activity.startActivity(new Intent(activity, mClass));
            if (isFinish.equals("true")) {
                activity.finish();
            }
        }
    }

    /**
     * Passes "false" as the tag, so a closed back-press ad re-requests the slots and then finishes
     * the activity. While the back-press request is still in flight, the activity finishes with no
     * ad.
     */
    public static void BackPressWithAlternate(final Activity activity) {
        if (!BackPressedRequestFlag) {
            ShowStartAppWithAlternate(activity, "false", new onInterstitialAdsClose() {
                @Override
                public void onClick() {
                    activity.finish();
                }
            });
        } else {
            activity.finish();
        }
    }

    /**
     * Kept apart from startAppAd so that the back-press ad and the main slot's StartApp fallback
     * load and show independently.
     */
    private static StartAppAd startAppAdBackPressed;

    private static void StartAppLoadBackPressedAds() {
        // Replaces the previous back-press object. Either result clears BackPressedRequestFlag,
        // which lets the next back press try to show.
        startAppAdBackPressed = new StartAppAd(mContext);
        startAppAdBackPressed.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                BackPressedRequestFlag = false;
                Log.e("BStart", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "onFailedToReceiveAd");
                BackPressedRequestFlag = false;
            }
        });
    }

    private static void StartAppBackPressedShowAds() {
        startAppAdBackPressed.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "adHidden");
                if (!FinishTag.equals("Fail")) {
                    // Re-requests every slot whose flag is clear, including this one, since its
                    // flag was cleared before the show.
                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener.onClick();
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("BStart", "adNotDisplayed");
                if (!FinishTag.equals("Fail")) {
                    loadInterstitialAdLoaded(mContext, FinishTag);
                    adsListener.onClick();
                }
            }
        });
    }
}
