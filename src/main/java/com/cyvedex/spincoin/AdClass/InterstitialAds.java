/*
 * Loads interstitial ads from several networks and shows one when asked, keeping all state in
 * static fields shared across the app. RequestAd stores the activity and starts a Facebook
 * interstitial and an AdMob interstitial. Their failure callbacks chain to fallbacks: a Facebook
 * failure loads a Facebook native ad, a native or AdMob failure loads StartApp, and a StartApp
 * failure sets CustomInterstitialFlag. ShowAd takes turns between a Facebook-first chain and an
 * AdMob-first chain, and each falls back to StartApp and then the custom branch. Showing clears
 * RequestFlag and close callbacks set it again and reload, so loads and shows stay paired. Every
 * load method builds its ads from mContext, so RequestAd or ShowAd must run before any of them.
 */
package com.cyvedex.spincoin.AdClass;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.cyvedex.spincoin.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAds {
    /**
     * ShowAd tries to display only while RequestFlag is true; otherwise it starts loads. LoadFlag
     * is set true when loads start and false when any network reports a loaded ad or the custom
     * fallback is reached.
     */
    public static boolean RequestFlag = false, LoadFlag = false;
    /**
     * True sends the next armed ShowAd call to the Facebook-first chain and false to the
     * AdMob-first chain.
     */
    public static boolean adCounter = true;
    /**
     * Static so that the delayed runnable in ShowAd can dismiss the same dialog it showed 1500 ms
     * earlier.
     */
    public static ProgressDialog progressdialog;
    // AM variable
    public static InterstitialAd AMInterstitial;
    private static boolean AMCustomInterstitialFlag = true;
    private static UnifiedNativeAd unifiedNativeAd;
    private static NativeExpressAdView AMCustomInterstitialAdview;
    // Fb Variable
    public static com.facebook.ads.InterstitialAd FbInterstitial;
    /**
     * Created only by FbCustomInterstitial after the Facebook interstitial fails, so it is null
     * until then; ShowAd and ShowStartAppAd check for that.
     */
    public static NativeAd FbCustomInterstitialAds;
    // start app variable
    private static StartAppAd StartAppInterstitial;

    /**
     * Replaced on every RequestAd or ShowAd call; ads, dialogs and handlers are all built from the
     * latest activity.
     */
    static Activity mContext;
    /**
     * Static so that the close button and the dismiss listener, both created inside the runnable,
     * reach the same dialog.
     */
    public static Dialog dialog;

    /**
     * Set by CustomLoad once StartApp fails to load.
     */
    public static boolean CustomInterstitialFlag = false;


    /**
     * Loads start only while RequestFlag is clear, so calling twice in a row creates each ad once,
     * not twice.
     */
    public static void RequestAd(Activity context) {
        mContext = context;
        if (!(RequestFlag)) {
            RequestFlag = true;
            LoadFlag = true;
            LoadFbInterstitial();       // Load FB Interstitial ad
            LoadAMInterstitial();       // Load AM Interstitial ad
        }
    }

    /**
     * The first call made with RequestFlag clear shows nothing and only starts the loads, as
     * RequestAd does. Once armed, each call tries one chain in order and then flips adCounter.
     */
    public static void ShowAd(Activity context) {
        mContext = context;
        if (!(RequestFlag)) {
            RequestAd(context);
        } else {
            // Alternate between the Facebook chain and the AdMob chain on each call
            if (adCounter) {

                // An exception anywhere in this chain skips the adCounter toggle below. The next
                // call then tries Facebook again.
                try {
                    // FbInterstitial exists after the first RequestAd, because LoadFbInterstitial
                    // runs there before any call is armed.
                    if (FbInterstitial.isAdLoaded()) {
                        progressdialog = new ProgressDialog(mContext);
                        progressdialog.setCancelable(false);
                        progressdialog.setTitle("Loading Ads");
                        progressdialog.setMessage("Please Wait");
                        progressdialog.show();

                        // The no-argument Handler posts to the calling thread's looper, so ShowAd
                        // must run on a looper thread such as the main thread. The runnable
                        // dismisses the progress dialog before showing the ad so the dialog does
                        // not cover it.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                if (progressdialog != null && progressdialog.isShowing()) {
                                    progressdialog.dismiss();
                                }

                                FbInterstitial.show();
                            }
                        }, 1500);

                        // Flags are cleared at once, before the delayed show runs, so a ShowAd
                        // call in the next 1500 ms goes to RequestAd and starts new loads.
                        RequestFlag = false;
                        LoadFlag = false;
                    } else if (FbCustomInterstitialAds != null && FbCustomInterstitialAds.isAdLoaded()) {

                        progressdialog = new ProgressDialog(mContext);
                        progressdialog.setCancelable(false);
                        progressdialog.setTitle("Loading Ads");
                        progressdialog.setMessage("Please Wait");
                        progressdialog.show();


                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                if (progressdialog != null && progressdialog.isShowing()) {
                                    progressdialog.dismiss();
                                }

                                // The native ad is drawn into a full-screen dialog with a
                                // transparent window, filled from the fbcustominterstitial layout.
                                dialog = new Dialog(mContext, R.style.fulldialog);

                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.custominterstitialdialog);
                                dialog.setCancelable(true);

                                // Runs on every dismissal, from the close icon or from back since
                                // the dialog is cancelable. It re-arms and reloads only the
                                // Facebook interstitial and does not create a new native ad.
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        RequestFlag = true;
                                        LoadFlag = true;
                                        LoadFbInterstitial();
                                    }
                                });

                                FrameLayout frameLayout = dialog.findViewById(R.id.customframelayout);


                                if (FbCustomInterstitialAds != null) {
                                    // Releases views registered by an earlier showing before the
                                    // ad is registered again on the new layout.
                                    FbCustomInterstitialAds.unregisterView();
                                }

                                RelativeLayout FbNativeAd = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.fbcustominterstitial, frameLayout, false);
                                frameLayout.addView(FbNativeAd);

                                AdIconView nativeAdIcon = FbNativeAd.findViewById(R.id.native_ad_icon);
                                TextView nativeAdTitle = FbNativeAd.findViewById(R.id.native_ad_title);
                                MediaView nativeAdMedia = FbNativeAd.findViewById(R.id.native_ad_media);
                                TextView nativeAdSocialContext = FbNativeAd.findViewById(R.id.native_ad_social_context);
                                TextView nativeAdBody = FbNativeAd.findViewById(R.id.native_ad_body);
                                TextView sponsoredLabel = FbNativeAd.findViewById(R.id.native_ad_sponsored_label);
                                Button nativeAdCallToAction = FbNativeAd.findViewById(R.id.native_ad_call_to_action);
                                ImageView closeAd = FbNativeAd.findViewById(R.id.closeAd);

                                closeAd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Sets the flags before dismiss; the dismiss listener then
                                        // sets them again and starts the reload.
                                        RequestFlag = true;
                                        LoadFlag = true;

                                        dialog.dismiss();
                                    }
                                });

                                // Create a AdChoicesView
                                LinearLayout adChoicesContainer = FbNativeAd.findViewById(R.id.ad_choices_container);
                                AdChoicesView adChoicesView = new AdChoicesView(mContext, FbCustomInterstitialAds, true);
                                // Index 0 places the AdChoices icon before any other child of the
                                // container.
                                adChoicesContainer.addView(adChoicesView, 0);

                                // Set the Text.
                                nativeAdTitle.setText(FbCustomInterstitialAds.getAdvertiserName());
                                nativeAdBody.setText(FbCustomInterstitialAds.getAdBodyText());
                                nativeAdSocialContext.setText(FbCustomInterstitialAds.getAdSocialContext());
                                // INVISIBLE rather than GONE, so the button keeps its space in the
                                // layout when there is no call to action.
                                nativeAdCallToAction.setVisibility(FbCustomInterstitialAds.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                                nativeAdCallToAction.setText(FbCustomInterstitialAds.getAdCallToAction());
                                sponsoredLabel.setText(FbCustomInterstitialAds.getSponsoredTranslation());

                                // Create a list of clickable views
                                List<View> clickableViews = new ArrayList<>();
                                clickableViews.add(nativeAdTitle);
                                clickableViews.add(nativeAdCallToAction);

                                // Register the Title and CTA button to listen for clicks.
                                FbCustomInterstitialAds.registerViewForInteraction(
                                        FbNativeAd,
                                        nativeAdMedia,
                                        nativeAdIcon,
                                        clickableViews);

                                dialog.show();
                            }
                        }, 1500);

                        RequestFlag = false;
                        LoadFlag = false;
                    } else if (StartAppInterstitial != null && StartAppInterstitial.isReady()) {
                        // Flags are cleared before showing; the StartApp adHidden callback sets
                        // them again and reloads the other networks.
                        RequestFlag = false;
                        LoadFlag = false;
                        ShowStartAppAd();
                    } else if (CustomInterstitialFlag) {
                        RequestFlag = false;
                        LoadFlag = false;

                        // CustomShowAd sets both flags back to true right after they are cleared
                        // here. After this branch RequestFlag stays true, and the next call goes
                        // straight to a chain instead of requesting new ads.
                        CustomShowAd();


                    }
                    // Toggled whether or not any branch found an ad, so a call that finds nothing
                    // still hands the next turn to AdMob.
                    adCounter = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // Unlike the Facebook side this chain has no try, so an exception here reaches the
                // caller and adCounter stays false.
                if (AMInterstitial.isLoaded()) {
                    AMInterstitial.show();
                    RequestFlag = false;
                    LoadFlag = false;
                } else if (StartAppInterstitial != null && StartAppInterstitial.isReady()) {
                    RequestFlag = false;
                    LoadFlag = false;
                    ShowStartAppAd();
                } else if (CustomInterstitialFlag) {
                    RequestFlag = false;
                    LoadFlag = false;

                    CustomShowAd();


                }
                // Hands the next armed call back to the Facebook-first chain.
                adCounter = true;
            }
        }
    }


    /**
     * Each call builds a new interstitial and replaces FbInterstitial, dropping the old one along
     * with its listener.
     */
    public static void LoadFbInterstitial() {
        FbInterstitial = new com.facebook.ads.InterstitialAd(mContext, AllAdsKey.FB_INTERSTITIAL);
// Set a listener to get notified on changes or when the user interact with the ad.
        FbInterstitial.setAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                RequestFlag = true;
                LoadFlag = true;
                // A new interstitial is created on dismissal, so one is loading or ready for the
                // next Facebook turn.
                LoadFbInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("Facebook", "Ad failed to load");
                // A failed interstitial falls back to a Facebook native ad; if that also fails,
                // the chain moves on to StartApp.
                FbCustomInterstitial();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only this flag changes on success; RequestFlag is left as RequestAd or a close
                // callback set it.
                LoadFlag = false;
                Log.e("Facebook", "Ad Loaded successfully");
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        FbInterstitial.loadAd();
    }

    /**
     * If the constructor throws, the second block acts on whatever AMInterstitial held before, or
     * throws on null; any exception there is swallowed and nothing loads.
     */
    public static void LoadAMInterstitial() {

        try {
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The request is built with an empty test-device id.
            AMInterstitial.loadAd(new AdRequest.Builder()
                    .addTestDevice("")
                    .build());

            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    RequestFlag = true;
                    LoadFlag = true;

                    // Builds and loads a new AdMob interstitial after closing, so the next AdMob
                    // turn has one ready.
                    LoadAMInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int errorcode) {
                    super.onAdFailedToLoad(errorcode);
                    // The Facebook native error also calls LoadStartAppAd, so when both networks
                    // fail StartApp is loaded twice and the later call replaces
                    // StartAppInterstitial.
                    LoadStartAppAd();
                    Log.e("Admob", "Ad failed to load");
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    LoadFlag = false;
                    Log.e("AllInterOnClick", "Admob Inter Loaded successfully");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
        }
    }

    public static void FbCustomInterstitial() {
        // Replaces any earlier native ad, so ShowAd only sees the newest one and its load state.
        FbCustomInterstitialAds = new NativeAd(mContext, AllAdsKey.FB_NATIVE);
        FbCustomInterstitialAds.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("Error ", "Error");
                try {
                    // Any exception while starting StartApp is printed and swallowed, so this
                    // error callback never throws.
                    LoadStartAppAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                LoadFlag = false;
                Log.e("AllInterOnClick", "Fb Native Inter Loaded successfully");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });
        FbCustomInterstitialAds.loadAd();
    }

    public static void LoadStartAppAd() {
        // A new StartAppAd replaces the old one even if that one was ready; ShowAd checks isReady,
        // so a replacement still loading is skipped.
        StartAppInterstitial = new StartAppAd(mContext);
        StartAppInterstitial.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                LoadFlag = false;
                Log.e("Activity_Start", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Activity_Start", "onFailedToReceiveAd");
                // The end of every load chain: after StartApp fails, only the custom branch of
                // ShowAd is left.
                CustomLoad();
            }
        });
    }

    /**
     * Callers check that StartAppInterstitial is non-null and ready before calling this.
     */
    private static void ShowStartAppAd() {
        StartAppInterstitial.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Activity_Start", "adHidden");
                RequestFlag = true;
                LoadFlag = true;

                // The Facebook interstitial is reloaded only when a native ad exists and is not
                // loaded. If no native ad was ever created, this check is false and nothing
                // Facebook is reloaded.
                if (FbCustomInterstitialAds != null && !FbCustomInterstitialAds.isAdLoaded()) {
                    LoadFbInterstitial();
                }

                // The AdMob interstitial is reloaded only when it exists and has no loaded ad, so
                // a ready ad is not thrown away.
                if (AMInterstitial != null && !AMInterstitial.isLoaded()) {
                    LoadAMInterstitial();
                }


            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Activity_Start", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Activity_Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Activity_Start", "adNotDisplayed");
            }
        });
    }




    /**
     * Last fallback. Nothing in this class sets CustomInterstitialFlag back to false, so ShowAd's
     * final branch stays reachable.
     */
    public static void CustomLoad() {
        // Clearing LoadFlag marks loading as finished even though no network supplied an ad.
        LoadFlag = false;
        CustomInterstitialFlag = true;
    }

    /**
     * Only sets both flags to true, so the class stays armed; it draws nothing itself.
     */
    private static void CustomShowAd(){

        RequestFlag = true;
        LoadFlag = true;

    }
}
