// Stand-in for the Google Mobile Ads SDK: no ad network can be reached here, so every load fails.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
