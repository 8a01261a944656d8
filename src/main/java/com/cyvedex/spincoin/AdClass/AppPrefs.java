/*
 * Wraps a private SharedPreferences file named "USER PREFS" with one editor created up front, and
 * stores a single isFirstTime string. The setter commits synchronously, and the getter returns an
 * empty string when the key was never written.
 */
package com.cyvedex.spincoin.AdClass;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    public String isFirstTime = "isFirstTime";

    public AppPrefs(Context context) {
        this.appSharedPref = context.getSharedPreferences("USER PREFS",
                Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    public String getisFirstTime() {
        return appSharedPref.getString(isFirstTime, "");
    }

    public void setisFirstTime(String string) {
        prefEditor.putString(isFirstTime, string).commit();
    }

}
