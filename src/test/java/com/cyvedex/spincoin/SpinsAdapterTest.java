/*
 * Checks the spins list rows against a MockWebServer. openSpins resets the ad flags, queues two
 * reward bodies, points BASE_URL at the server and waits for three laid-out rows. One test taps
 * rows and inspects the started intents, toast and row alpha. The other swaps in a RewardAdapter
 * and expects identical rows and links.
 */
package com.cyvedex.spincoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvedex.spincoin.model.RetrofitInstance;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpinsAdapterTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private SpinsActivity openSpins() throws Exception {
        TestSupport.freshAds();
        server.enqueue(new MockResponse().setBody(TestSupport.rewards("spins")));
        server.enqueue(new MockResponse().setBody(TestSupport.rewards("spins")));
        // Set before the activity is built, so the Retrofit the screen creates talks to this
        // server.
        RetrofitInstance.BASE_URL = server.url("/").toString();
        SpinsActivity spins = Robolectric.buildActivity(SpinsActivity.class).setup().get();
        TestSupport.idleUntil(() -> TestSupport.rows(spins).size() == 3);
        return spins;
    }

    @Test
    public void tappedRowOpensItsLinkAndStaysDimmedUnlessNothingHandlesIt() throws Exception {
        SpinsActivity spins = openSpins();
        RecyclerView list = spins.findViewById(R.id.recycle_spins);
        Application app = RuntimeEnvironment.getApplication();

        list.getChildAt(0).performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The row's token, spins1, travels as the campaign query parameter, between BASE_URI and
        // END_URI.
        assertEquals("spins1", link.getData().getQueryParameter("campaign"));
        assertEquals(SpinsAdapter.BASE_URI + "spins1" + SpinsAdapter.END_URI, link.getDataString());

        // From here Robolectric starts only intents that some activity handles. The second row's
        // link has no handler, so nothing starts and the screen shows the install toast instead.
        shadowOf(app).checkActivities(true);
        list.getChildAt(1).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Game Coin Master has not installed, please install now!", ShadowToast.getTextOfLatestToast());

        // After rebinding and laying out again, the opened first row shows dimmed to 0.6. The
        // unhandled second row stays at full alpha.
        spins.mAdapter.notifyDataSetChanged();
        TestSupport.rows(spins);
        assertEquals(0.6f, list.getChildAt(0).getAlpha(), 0f);
        assertEquals(1.0f, list.getChildAt(1).getAlpha(), 0f);
    }

    @Test
    public void rewardAdapterShowsTheSameRowsAndLinks() throws Exception {
        SpinsActivity spins = openSpins();
        RecyclerView list = spins.findViewById(R.id.recycle_spins);
        List<String> rows = TestSupport.rows(spins);
        // A copy of mRewardList is passed as a list of Object and must produce the same three
        // rows.
        list.setAdapter(new RewardAdapter(spins.mContext, new ArrayList<Object>(spins.mRewardList)));
        assertEquals(rows, TestSupport.rows(spins));

        // The third row carries token spins3.
        list.getChildAt(2).performClick();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("spins3", link.getData().getQueryParameter("campaign"));
    }
}
