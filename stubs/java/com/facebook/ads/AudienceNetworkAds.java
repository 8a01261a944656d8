// Stand-in for the Facebook Audience Network SDK: no ad network can be reached here, so every load fails.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
