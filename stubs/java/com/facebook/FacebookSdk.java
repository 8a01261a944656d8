// Stand-in for the Facebook SDK: no ad network can be reached here.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
