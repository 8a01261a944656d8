/*
 * Declares a callback interface with one no-argument method, onClick.
 */
package com.cyvedex.spincoin.AdClass;

public interface onInterstitialAdsClose {
    void onClick();
}
