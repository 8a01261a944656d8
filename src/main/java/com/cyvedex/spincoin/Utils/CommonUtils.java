/*
 * Static helpers that report whether the device has a connected active network and store boolean
 * or long values in SharedPreferences. Each setter and getter pair uses the key both as the
 * preferences file name and as the entry name, so a value is read back only with the same key and
 * the matching type. A value that was never written reads as false or 0.
 */
package com.cyvedex.spincoin.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class CommonUtils {
    public static final int STATS_SCREEN_REFRESH_DURATION_TIME = 1000;

    /**
     * Returns false for a null context or when there is no active network; otherwise it returns
     * the active network's connected state.
     */
    public static boolean isConnectedToNetwork(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        }
        return activeNetwork.isConnected();
    }

    public static void setDataUsed(Context context, String key, boolean value) {
        // apply() writes to disk in the background, but the in-memory value is updated at once, so
        // a getDisplayUsed call right after this sees it.
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getDisplayUsed(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        // Defaults to false when this key was never set.
        boolean result = sharedPreferences.getBoolean(key, false);
        Log.d("appdebug", "getDisplayUsed: " + result);
        return result;
    }

    public static void setTimeToShowInterstitial(Context context, String key, long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getTime(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        // Returns 0 when setTimeToShowInterstitial has never stored this key.
        return sharedPreferences.getLong(key, 0);
    }

}
