/*
 * Runs the same checks on the spins and coins screens, each talking to a MockWebServer through
 * RetrofitInstance.BASE_URL. setUp picks a port and sets the address before any screen opens. The
 * server only listens once a test calls serve, so a test that opens the screen first finds the
 * server down. showsRows and TestSupport.idleUntil poll the main looper while the server answers
 * on its own threads.
 */
package com.cyvedex.spincoin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyvedex.spincoin.model.RetrofitInstance;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The spins and the coins screen, each against its own list on a fake reward server. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RewardListTest {
    private final Class<? extends Activity> screen;
    private final String list;
    /**
     * Shut down after every test, even when serve never started it.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Chosen in setUp and reused by serve, so that the screen's address and the server's port
     * match.
     */
    private int port;
    private Activity activity;

    /**
     * Names each run after its list, spins or coins.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{{SpinsActivity.class, "spins"}, {CoinsActivity.class, "coins"}});
    }

    /**
     * Takes one parameter pair: the screen class and the path segment it fetches.
     */
    public RewardListTest(Class<? extends Activity> screen, String list) {
        this.screen = screen;
        this.list = list;
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.freshAds();
        // Binding port 0 lets the system pick a free port. Closing the socket releases it, so
        // server.start(port) can bind it later.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Changing BASE_URL before a screen opens makes RetrofitInstance build a new Retrofit for
        // this port, because it compares the address on each call.
        RetrofitInstance.BASE_URL = "http://localhost:" + port + "/";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Starts the server on BASE_URL's port, answering each request with one of the responses. */
    private void serve(MockResponse... responses) throws Exception {
        // Each request takes the next queued response, in order.
        for (MockResponse response : responses) {
            server.enqueue(response);
        }
        server.start(port);
    }

    private MockResponse rewards() {
        return new MockResponse().setBody(TestSupport.rewards(list));
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void open() throws Exception {
        activity = Robolectric.buildActivity(screen).setup().get();
    }

    private void showsRows() throws Exception {
        // Polls until all three rewards from TestSupport.rewards are laid out. Index 1 is the
        // second reward: title, description and created time joined by " | ".
        TestSupport.idleUntil(() -> TestSupport.rows(activity).size() == 3);
        assertEquals(list + " 2 | Collect more now! | 2026-12-02", TestSupport.rows(activity).get(1));
        assertEquals(View.GONE, visibility(R.id.progress_bar));
        assertEquals(View.GONE, visibility(R.id.network_error_container));
    }

    @Test
    public void showsTheServersList() throws Exception {
        // Opening the screen makes two requests (pullToRefresh counts 2), so two answers are
        // queued.
        serve(rewards(), rewards());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).create();
        activity = controller.get();
        // After create alone, before start and resume, the progress bar already shows.
        assertEquals(View.VISIBLE, visibility(R.id.progress_bar));
        controller.start().resume().visible();
        showsRows();
        assertEquals("/" + list, server.takeRequest().getPath());
    }

    @Test
    public void upOnTheActionBarReturns() throws Exception {
        open();
        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        // The mask tests only the up flag, whatever other display options are set.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverDownShowsTheOverlayWhichFetchesAgainOneSecondAfterATap() throws Exception {
        open();
        // serve has not run yet, so connections are refused and the screen shows its error
        // overlay.
        TestSupport.idleUntil(() -> visibility(R.id.network_error_container) == View.VISIBLE);
        assertEquals(View.VISIBLE, visibility(R.id.network_error_linear));
        assertEquals(View.INVISIBLE, visibility(R.id.network_error_progress_bar));

        // The server starts now, so the retry that the tap schedules can succeed.
        serve(rewards());
        activity.findViewById(R.id.network_error_container).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.network_error_progress_bar));
        assertEquals(View.INVISIBLE, visibility(R.id.network_error_linear));
        // The 999 ms of looper time plus a real 200 ms wait for any request in flight, with none
        // arriving, show that the retry holds off a full second.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        Thread.sleep(200);
        assertEquals(0, server.getRequestCount());

        // The final millisecond completes the second, and the fetch runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        showsRows();
    }

    @Test
    public void serverErrorToastsAndShowsTheOverlay() throws Exception {
        // One 500 answer for each of the two requests that opening makes. The toast and the
        // overlay follow from them.
        serve(new MockResponse().setResponseCode(500), new MockResponse().setResponseCode(500));
        open();
        TestSupport.idleUntil(() -> server.getRequestCount() == 2
                && visibility(R.id.network_error_container) == View.VISIBLE);
        assertEquals("Server error! Please come back later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshFetchesAgainOrToastsWhenOffline() throws Exception {
        serve(rewards(), rewards(), rewards());
        open();
        showsRows();
        TestSupport.idleUntil(() -> server.getRequestCount() == 2);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh);
        // The listener is read from the private field, so a refresh can be fired without a swipe
        // gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(swipe, "mListener");

        // Refreshing is switched on first, so the later check proves the screen clears it after
        // the fetch.
        swipe.setRefreshing(true);
        refresh.onRefresh();
        TestSupport.idleUntil(() -> server.getRequestCount() == 3);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(false, swipe.isRefreshing());

        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the refresh must toast instead of fetching. The count staying at
        // 3 after a real 200 ms wait proves no request went out.
        shadowOf(network).setActiveNetworkInfo(null);
        refresh.onRefresh();
        assertEquals(activity.getText(R.string.no_network_text), ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertEquals(3, server.getRequestCount());
    }
}
