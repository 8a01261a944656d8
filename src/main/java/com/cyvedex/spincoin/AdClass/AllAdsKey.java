/*
 * Holds the ad unit and app IDs that the ad helpers read, plus three Activity helpers that leave
 * the app through intents: opening the developer page on the Play Store, sharing a store link as
 * plain text through a chooser, and opening this app's store listing for rating.
 */
package com.cyvedex.spincoin.AdClass;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.cyvedex.spincoin.R;

public class AllAdsKey {

    //Admob
    public static final String AdMobTestKey = "";
    public static final String AM_BANNER = "ca-app-pub-0000000000000000/0000000000";
    public static final String AM_INTERSTITIAL = "ca-app-pub-0000000000000000/1111111111";
    public static final String AM_NATIVE = "ca-app-pub-0000000000000000/2222222222";

    public static final String StartApp = "YOUR_STARTAPP_APP_ID";

    //Facebook Audience Network
    public static final String FbTestKey = "";
    public static final String FB_INTERSTITIAL = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static final String FB_NATIVE = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static final String FB_NATIVE_BANNER = "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";

    public static boolean flag = false;

    /**
     * Fires a plain VIEW intent with no fallback, so if nothing can open the https link,
     * startActivity throws to the caller.
     */
    public static void MoreApp(Activity activity) {
        activity.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
    }

    /**
     * The subject comes from the app_name resource, and the body is the fixed message followed by
     * the store details URL for the hard-coded package name.
     */
    public static void share(Activity activity) {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        String shareMessage = "\nDownload Latest Screen Mirroring With TV - Video Casting With TV Application at\n\n";
        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.cyvedex.spincoin";
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        activity.startActivity(Intent.createChooser(sendIntent, "choose one"));
    }

    /**
     * Tries the market: scheme first so that a store app handles it. If no activity resolves it,
     * the catch retries with the store's web URL for the same package.
     */
    public static void Rate(Activity activity) {
        String appPackageName = activity.getPackageName();
        Intent gotoMarket = new Intent("android.intent.action.VIEW",
                Uri.parse("market://details?id=" + appPackageName));

        // NO_HISTORY keeps the store screen out of the back stack once it is left, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a task of its own.
        gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(gotoMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

}
