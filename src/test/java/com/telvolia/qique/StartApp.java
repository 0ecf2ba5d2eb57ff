/*
 * Start-up helper shared by the app's Robolectric tests, and a runnable check that prints and
 * draws the main screen. startApp and waitForQueue drive the main looper by hand, so work the app
 * posts runs only when they idle it. The start test brings up the platform server and points
 * VideoApi at it through a system property before the app starts, then lists what each tab's page
 * shows and renders the window into a PNG.
 */
package com.telvolia.qique;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.picture.loader.core.queue.ImageLoader;
import com.telvolia.platform.VideoPlatformServer;
import com.telvolia.template2.VideoApi;
import com.telvolia.texiao.texture.BackgroundLoadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric as a user would: the splash screen, its timer on to the main
 * screen, then prints what the main screen shows and writes a PNG of it. The video platform's
 * stand-in server runs on this machine meanwhile (port -Dplatform.port=..., 8765 by default).
 * Run with: mvn -B test -Dtest=StartApp   (the PNG goes to -Dscreenshot=..., target/main-screen.png by default)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Launches SplashActivity, lets its timer run and starts the MyActivity it asks for. */
    public static ActivityController<MyActivity> startApp() throws InterruptedException {
        // setup runs the splash screen's lifecycle; 2500 ms of looper time then let its timer fire
        // and ask for the main screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The main screen is built from the splash's own intent, so any extras the splash set
        // reach MyActivity.
        ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class, next).setup();
        // Joining the load threads before idling makes sure their reload post is already queued; a
        // thread that ended earlier is missing from the set and has posted already.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof BackgroundLoadTask) {
                thread.join();
            }
        }
        // Idling then runs the queued PagesReloadRunnable on this thread, so the pages show the
        // loaded data before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Waits until the background queue has run what it was handed, then runs the main looper. */
    public static void waitForQueue() throws InterruptedException {
        // The count is brought to zero by the submitted task; if that has not happened within 5
        // seconds the assertion fails the test.
        CountDownLatch done = new CountDownLatch(1);
        ImageLoader.submit(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Idling afterwards runs anything the queued work posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() throws Exception {
        // The port comes from the platform.port system property; the server keeps its files in a
        // platform-videos folder under the temp directory.
        VideoPlatformServer server = new VideoPlatformServer(Integer.getInteger("platform.port", 8765),
                new File(System.getProperty("java.io.tmpdir"), "platform-videos"));
        server.start();
        // The property is set before startApp so the app has the server's address from its first
        // request on.
        System.setProperty(VideoApi.SERVER_PROPERTY, server.getUrl());
        System.out.println("Video platform stand-in: " + server.getUrl());
        MyActivity activity = startApp().get();
        // Two more seconds let the loading cover finish, as MainScreenTest checks, so the picture
        // shows the pages and not the cover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int[] tabs = {R.id.myvideo_button, R.id.myphoto_button, R.id.mytemplate_button};
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        System.out.println("Main screen, page " + pager.getCurrentItem() + " of " + tabs.length);
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = (TextView) activity.findViewById(tabs[i]);
            System.out.println("  tab " + i + " " + tab.getText() + (tab.isSelected() ? "  [selected]" : ""));
            StringBuilder texts = new StringBuilder();
            // pageViews is indexed in the same order as the tab buttons, so page i is listed under
            // tab i.
            collectTexts(activity.pageViews.get(i), texts);
            System.out.println("    shows:" + texts);
        }
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size in pixels; at xhdpi one dp is two
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative default path is resolved against the working directory.
        File file = new File(System.getProperty("screenshot", "target/main-screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
        server.stop();
    }

    /**
     * Depth-first walk that skips a view that is not VISIBLE together with everything under it,
     * and appends each non-empty text as a bracketed item; two labels a and b give " [a] [b]".
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
