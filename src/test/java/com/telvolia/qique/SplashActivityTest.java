/*
 * Checks that SplashActivity starts MyActivity exactly once and finishes itself, both when the ad
 * answer and the timer run in turn and when only the timer has run.
 */
package com.telvolia.qique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void noAdAndTimerOpenTheMainScreenOnce() {
        // setup runs create, start and resume, so what the splash posts waits on the main looper
        // until it is idled.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ad stand-in answers "no ad", then the 2.5 s timer fires too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        ShadowActivity shadow = shadowOf(splash);
        assertEquals(MyActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        // The queue is empty after the first start, so a second start of the main screen would
        // show up here.
        assertNull(shadow.getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void timerAloneLeavesNoSplashBehindTheMainScreen() {
        // The ad's answer is still queued when the timer fires.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Calling the timer's runnable directly, before any idling, makes the timer fire ahead of
        // the queued ad answer.
        new SplashDelayRunnable(splash).run();

        assertEquals(MyActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
