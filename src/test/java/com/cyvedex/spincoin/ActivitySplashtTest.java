/*
 * Checks under Robolectric that the splash hands over to the start screen exactly at the
 * five-second mark. The looper is run to one millisecond short, where nothing has started and the
 * splash stays alive. It is then run one millisecond more, after which StartActivity has started
 * and the splash is finishing.
 */
package com.cyvedex.spincoin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashtTest {

    @Test
    public void opensStartScreenAfterFiveSeconds() {
        ActivitySplasht splash = Robolectric.buildActivity(ActivitySplasht.class).create().get();

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // This last millisecond reaches 5000 ms, so the delayed hand-over runs now.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(StartActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
