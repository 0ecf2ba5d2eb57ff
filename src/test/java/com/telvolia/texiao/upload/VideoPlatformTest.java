package com.telvolia.texiao.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;

import com.telvolia.model.VideoEntry;
import com.telvolia.platform.VideoPlatformServer;
import com.telvolia.qique.MyActivity;
import com.telvolia.qique.R;
import com.telvolia.qique.StartApp;
import com.telvolia.template2.TextTemplateManager;
import com.telvolia.template2.VideoApi;
import com.telvolia.texiao.photoselect.VideoListAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The videos page against the platform's stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlatformTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private VideoPlatformServer server;
    private MyActivity activity;
    private VideoListAdapter adapter;

    @Before
    public void setUp() throws Exception {
        server = new VideoPlatformServer(0, folder.newFolder("platform"));
        server.start();
        System.setProperty(VideoApi.SERVER_PROPERTY, server.getUrl());
        activity = StartApp.startApp().get();
        adapter = activity.getVideoTab().getController();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(VideoApi.SERVER_PROPERTY);
    }

    /** Imports a video file as the page does; it becomes row 0. */
    private VideoEntry addVideo() throws Exception {
        File file = folder.newFile("clip.mp4");
        Files.write(file.toPath(), new byte[] { 1, 2, 3 });
        adapter.addVideo(file.getPath());
        return (VideoEntry) TextTemplateManager.getVideos().get(0);
    }

    private Button actionButton() {
        return (Button) adapter.getView(0, null, null).findViewById(R.id.save_video_view);
    }

    private void askToDelete(int button) {
        adapter.getView(0, null, null).findViewById(R.id.delete_photo_view).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(button).performClick();
    }

    private void upload() {
        actionButton().performClick();
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.ok).performClick();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    @Test
    public void uploadReviewShareAndDelete() throws Exception {
        VideoEntry entry = addVideo();
        assertEquals("上传", actionButton().getText());
        upload();
        waitFor(() -> entry.getId() != null);
        assertEquals("in_review", entry.getVideoState());
        assertEquals("审核中", actionButton().getText());

        assertTrue(server.setState(entry.getId(), "normal"));
        adapter.refresh();
        waitFor(() -> "normal".equals(entry.getVideoState()));
        assertEquals("分享", actionButton().getText());

        String id = entry.getId();
        File file = new File(entry.getVideoPath());
        askToDelete(R.id.delete_local);
        waitFor(() -> !TextTemplateManager.getVideos().contains(entry) && !file.exists());
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(server.setState(id, "normal"));
    }

    @Test
    public void failedDeleteKeepsTheVideo() throws Exception {
        VideoEntry entry = addVideo();
        entry.setId("abc123");
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        askToDelete(R.id.ok);
        waitFor(() -> "网络连接出错，请检查您的网络！".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        server.stop();
        askToDelete(R.id.ok);
        waitFor(() -> "删除出现错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TextTemplateManager.getVideos().contains(entry));
    }

    @Test
    public void serverErrorsReachTheUser() throws Exception {
        VideoEntry entry = addVideo();
        server.setOutage("平台维护中");
        upload();
        waitFor(() -> "上传失败：平台维护中".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(entry.getId());

        entry.setId("abc123");
        adapter.refresh();
        waitFor(() -> "平台维护中".equals(ShadowToast.getTextOfLatestToast()));
    }
}
