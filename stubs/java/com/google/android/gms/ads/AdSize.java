// Stand-in for the Google Mobile Ads SDK: no ad network can be reached here, so every load fails.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize();
}
