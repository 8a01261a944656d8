/*
 * Taps each StartActivity button under Robolectric and reads the intent it starts. setUp calls
 * TestSupport.freshAds before building the screen, because the interstitial flags are static,
 * outlive any one activity, and are asserted on here. The Start and Back tests cover the case
 * where the ad request has ended and the case where it is still pending.
 */
package com.cyvedex.spincoin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.cyvedex.spincoin.AdClass.AllInterstitialAdPriority0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The store page, for this package, that the share text and the rate fallback end with.
     */
    private static final String STORE = "play.google.com/store/apps/details?id=com.cyvedex.spincoin";
    private StartActivity start;

    @Before
    public void setUp() {
        TestSupport.freshAds();
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Taps the view and returns the next intent the screen started, or null.
     */
    private Intent tap(int id) {
        start.findViewById(id).performClick();
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void startOpensHomeAfterAdsFailAndWhileTheyLoad() {
        // After setup RequestFlag is false, so the first tap runs with no ad request pending and
        // still opens MainActivity.
        assertFalse(AllInterstitialAdPriority0.RequestFlag);
        assertEquals(MainActivity.class.getName(), tap(R.id.btn_start).getComponent().getClassName());

        // The no-ad branch asked for new ads: Start now opens the home screen directly.
        assertTrue(AllInterstitialAdPriority0.RequestFlag);
        assertEquals(MainActivity.class.getName(), tap(R.id.btn_start).getComponent().getClassName());
        // Start passes "false", so this screen is not finished.
        assertFalse(start.isFinishing());
    }

    @Test
    public void shareOffersTheStoreAddress() {
        Intent chooser = tap(R.id.btn_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://" + STORE));
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebStore() {
        // Without activity checks, the market link is the one started.
        assertEquals("market://details?id=com.cyvedex.spincoin", tap(R.id.btn_rate).getDataString());

        ShadowPackageManager packages = shadowOf(start.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);
        // With only a browser for http registered and activity checks on, the market intent finds
        // no handler, so rate falls back to the http store page.
        shadowOf(start.getApplication()).checkActivities(true);
        assertEquals("http://" + STORE, tap(R.id.btn_rate).getDataString());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        assertTrue(tap(R.id.btn_more_apps).getDataString()
                .startsWith("https://play.google.com/store/apps/dev?id="));
    }

    @Test
    public void backFinishesAfterTheAdFailsAndWhileItLoads() {
        assertFalse(AllInterstitialAdPriority0.BackPressedRequestFlag);
        start.onBackPressed();
        assertTrue(start.isFinishing());

        TestSupport.freshAds();
        // Built with create alone, so the back-press request made in onCreate is still pending, as
        // the flag shows. Back must finish the screen anyway.
        StartActivity loading = Robolectric.buildActivity(StartActivity.class).create().get();
        assertTrue(AllInterstitialAdPriority0.BackPressedRequestFlag);
        loading.onBackPressed();
        assertTrue(loading.isFinishing());
    }
}
