package com.cyvedex.spincoin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.cyvedex.spincoin.AdClass.AllInterstitialAdPriority0;
import com.cyvedex.spincoin.AdClass.InterstitialAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void cardsOpenTheirListsAfterAdsFailAndWhileTheyLoad() {
        TestSupport.freshAds();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(AllInterstitialAdPriority0.RequestFlag);

        // Facebook, then AdMob, then StartApp fail; the banner placeholder stays.
        shadowOf(getMainLooper()).idle();
        assertFalse(AllInterstitialAdPriority0.RequestFlag);
        View banner = main.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(main.findViewById(R.id.BannerContainer), banner.getParent());
        assertEquals(1, ((ViewGroup) banner.getParent()).getChildCount());

        main.findViewById(R.id.spin_view).performClick();
        assertEquals(SpinsActivity.class.getName(), TestSupport.nextStarted(main));

        // The no-ad branch asked for new ads: the coins card opens its screen directly.
        assertTrue(AllInterstitialAdPriority0.RequestFlag);
        main.findViewById(R.id.coin_view).performClick();
        assertEquals(CoinsActivity.class.getName(), TestSupport.nextStarted(main));
    }

    @Test
    public void interstitialAdsLoadOnTheFirstShowAndTurnsPassWhileAdsLoad() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        shadowOf(getMainLooper()).idle();

        // No RequestAd came first: the first ShowAd starts the loads.
        InterstitialAds.ShowAd(main);
        // The Facebook turn, while its interstitial loads and no native or StartApp ad exists yet.
        InterstitialAds.ShowAd(main);
        assertFalse(InterstitialAds.adCounter);

        // The interstitial fails and the native ad loads; the AdMob turn, then Facebook's again.
        shadowOf(getMainLooper()).runOneTask();
        InterstitialAds.ShowAd(main);
        InterstitialAds.ShowAd(main);
        assertFalse(InterstitialAds.adCounter);

        // Every load fails through to the custom fallback.
        shadowOf(getMainLooper()).idle();
        assertTrue(InterstitialAds.CustomInterstitialFlag);
    }
}
