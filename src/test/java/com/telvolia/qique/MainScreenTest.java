/*
 * Robolectric tests of the main screen as reached through the splash screen: which page opens, how
 * tab clicks and swipes move the pager and the tab selection, when the loading cover goes, what
 * the top-left button and the menu items start, and that closing tears down without error. Each
 * test gets a fresh MyActivity from StartApp.startApp, so no screen state carries over between
 * tests.
 */
package com.telvolia.qique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.banner.BannerView;
import com.telvolia.qique.activity.AboutActivity;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ActivityController<MyActivity> controller;
    private MyActivity activity;

    @Before
    public void startApp() throws Exception {
        controller = StartApp.startApp();
        activity = controller.get();
    }

    /**
     * Each tab is a button and an image, and both must be selected only for the current page; for
     * page 1 that is the second pair alone, with the other four views unselected.
     */
    private void assertPage(int page) {
        int[][] tabs = {{R.id.myvideo_button, R.id.myvideo_img}, {R.id.myphoto_button, R.id.myphoto_img},
                {R.id.mytemplate_button, R.id.mytemplate_img}};
        assertEquals(page, activity.viewPager.getCurrentItem());
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(i == page, activity.findViewById(tabs[i][0]).isSelected());
            assertEquals(i == page, activity.findViewById(tabs[i][1]).isSelected());
        }
    }

    /**
     * Sends a horizontal drag across the pager's middle: down at from, ten moves 20 ms apart at
     * equal steps, up 220 ms after down, then one second of main-looper time so the page scroll
     * settles. From 0.1 to 0.9 of the width, each step is 0.08 of it.
     */
    private void swipe(float from, float to) {
        View pager = activity.viewPager;
        float y = pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, to, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void opensOnTheAlbumPageWithItsTabSelectedAndAsksForABanner() {
        assertPage(1);
        ViewGroup banners = (ViewGroup) activity.findViewById(R.id.bannerContainer);
        // The banner container's first child must be a BannerView that has made exactly one
        // request by the end of start-up.
        assertEquals(1, ((BannerView) banners.getChildAt(0)).getRequests());
    }

    @Test
    public void tabButtonsAndSwipesChangeThePageAndTheSelectionFollows() {
        activity.findViewById(R.id.mytvideo_layout).performClick();
        assertPage(0);
        activity.findViewById(R.id.mytemplate_layout).performClick();
        assertPage(2);
        // A left-to-right drag goes back one page (2 to 1) and a right-to-left drag goes forward
        // (1 to 2).
        int width = activity.viewPager.getWidth();
        swipe(width * 0.1f, width * 0.9f);
        assertPage(1);
        swipe(width * 0.9f, width * 0.1f);
        assertPage(2);
    }

    @Test
    public void theLoadingCoverIsGoneAfterItsSlide() {
        View cover = activity.findViewById(R.id.loading_bg_view);
        assertEquals(View.VISIBLE, cover.getVisibility());
        // The cover is still visible before this; two seconds of main-looper time let its slide
        // run to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void theTopLeftButtonAndMenuItem1OpenTheAboutScreen() {
        activity.findViewById(R.id.top_bar_lift_button).performClick();
        // getNextStartedActivity takes the intent off the queue, so the later call sees only the
        // menu item's start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        List<MobclickAgent.Event> events = MobclickAgent.getEvents();
        // The newest analytics event must be the one the button click logged.
        assertEquals("about_logo", events.get(events.size() - 1).id);
        assertEquals(AboutActivity.class.getName(),
                activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // The screen is built from that same intent to check the name and version it shows.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("Qique", ((TextView) about.findViewById(R.id.about_name)).getText().toString());
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        shadowOf(activity).clickMenuItem(1);
        // Menu item 1 must start an intent with the same action as the button's.
        assertEquals(intent.getAction(), shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void menuItem2ClosesTheAppAndDestroyRunsClean() {
        shadowOf(activity).clickMenuItem(2);
        assertTrue(activity.isFinishing());
        // The test fails if pause, stop or destroy throws after the finish request.
        controller.pause().stop().destroy();
    }
}
