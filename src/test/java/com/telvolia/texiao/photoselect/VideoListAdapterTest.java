/*
 * Exercises the videos page of MyActivity over a saved list that holds one entry per state. Each
 * entry has a small file that ShadowMediaPlayer is told lasts 10 seconds. The list is written as
 * JSON to the video info path before start, so the activity reads it while starting, and
 * ShareManager is reset so share state from earlier tests is gone. Rows are built fresh from the
 * adapter. Taps drive either the shared PhotoPlayer, released after each test, or a row's GIF
 * view, and buttons lead to the full-screen, import, delete and share flows.
 */
package com.telvolia.texiao.photoselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvolia.model.Album;
import com.telvolia.model.VideoEntry;
import com.telvolia.qique.MyActivity;
import com.telvolia.qique.PickedFiles;
import com.telvolia.qique.R;
import com.telvolia.qique.StartApp;
import com.telvolia.qique.gif.decoder.GifImageView;
import com.telvolia.template.TemplateConfig;
import com.telvolia.template.json.TemplateJson;
import com.telvolia.template2.TextTemplateManager;
import com.telvolia.texiao.glview.playphoto.player.PhotoPlayer;
import com.telvolia.texiao.share.ShareManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The videos page as MyActivity hosts it, over a saved list of one entry per state. */
@RunWith(RobolectricTestRunner.class)
public class VideoListAdapterTest {

    /** Title, file and state of each saved entry, in list order. */
    private static final String[][] SAVED = { { "normal", "a.mp4", "normal" }, { "coding", "b.mp4", "encoding" },
            { "review", "c.mp4", "in_review" }, { "failed", "d.mp4", "fail" }, { "blocked", "e.mp4", "blocked" },
            { "local", "f.mp4", null }, { "anim", "g.gif", null } };

    private ActivityController<MyActivity> controller;
    private MyActivity activity;
    private VideoListAdapter adapter;
    private File dir;

    @Before
    public void startWithSavedVideos() throws Exception {
        ShareManager.reset();
        // The myms directory must exist before the entry files are written into it.
        TemplateConfig.createDirectories();
        dir = new File(TemplateConfig.getMymsPath());
        List<Album> saved = new ArrayList<Album>();
        for (String[] video : SAVED) {
            File file = new File(dir, video[1]);
            // Every file gets the same few bytes. The .mp4 entries play through the media info
            // registered next, keyed by the file's path.
            write(file, "GIF89a");
            // MediaInfo(10000, 0) gives a 10000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
            VideoEntry entry = new VideoEntry();
            entry.setVideoName(video[0]);
            entry.setVideoPath(file.getPath());
            entry.setVideoState(video[2]);
            entry.setShareLink("http://localhost/" + video[0]);
            saved.add(entry);
        }
        // The file must be in place before startApp, since the page reads the list while starting.
        write(new File(TemplateConfig.getVideoInfoPath()), TemplateJson.toJson(saved, 2));
        controller = StartApp.startApp();
        activity = controller.get();
        adapter = activity.getVideoTab().getController();
    }

    @After
    public void releasePlayer() {
        // PhotoPlayer is reached statically and shared by every test, so releasing it keeps one
        // test's playback from leaking into the next.
        PhotoPlayer.release();
    }

    @Test
    public void listsTheSavedVideosWithTheActionOfEachState() {
        // There is one expected label per SAVED row. Rows 0, 5 and 6 (state normal or none) keep
        // their button enabled. The encoding and in_review rows share one label, and these two,
        // fail and blocked are all disabled.
        String[] actions = { "分享", "审核中", "审核中", "转码失败", "已被屏蔽", "上传", "分享" };
        assertEquals(actions.length, adapter.getCount());
        for (int i = 0; i < actions.length; i++) {
            assertEquals(SAVED[i][0], text(row(i), R.id.name));
            assertEquals(actions[i], text(row(i), R.id.save_video_view));
            assertEquals(i == 0 || i >= 5, row(i).findViewById(R.id.save_video_view).isEnabled());
        }
        // The .gif row hides the full-screen button.
        assertEquals(View.GONE, row(6).findViewById(R.id.screenquanping_play).getVisibility());
    }

    @Test
    public void tapPlaysTapAgainPausesAndAnotherRowTakesOver() {
        View first = row(0);
        View other = row(5);
        View gif = row(6);
        // There is one shared player. A second tap on the playing row pauses it, a third resumes
        // it, and tapping another row moves playback onto that row's surface holder. A GIF row
        // plays in its own GifImageView and stops the video player.
        tap(first);
        assertTrue(PhotoPlayer.isPlaying());
        tap(first);
        assertFalse(PhotoPlayer.isPlaying());
        tap(first);
        assertTrue(PhotoPlayer.isPlaying());
        tap(other);
        assertTrue(PhotoPlayer.isPlaying());
        assertSame(((SurfaceView) other.findViewById(R.id.surfaceview)).getHolder(), PhotoPlayer.getSurfaceHolder());
        GifImageView gifView = (GifImageView) gif.findViewById(R.id.gif_imageView);
        tap(gif);
        assertTrue(gifView.isPlaying());
        assertFalse(PhotoPlayer.isPlaying());
        tap(gif);
        assertFalse(gifView.isPlaying());
    }

    @Test
    public void fullScreenOpensTheFileAsMp4() {
        // The full-screen intent carries the plain file path as its data and "video/mp4" as its
        // type, even for this row.
        row(0).findViewById(R.id.screenquanping_play).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("video/mp4", intent.getType());
        assertEquals(new File(dir, "a.mp4").getPath(), intent.getData().toString());
    }

    @Test
    public void aPickedFileIsAddedAtTheTopAndKept() throws Exception {
        activity.findViewById(R.id.import_video_button).performClick();
        // The import button must start ACTION_GET_CONTENT for a result with REQUEST_PICK_FILE.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(MyActivity.REQUEST_PICK_FILE, pick.requestCode);
        // PickedFiles is registered under the authority "picked", and the returned content URI is
        // expected to come back as the path set here.
        PickedFiles.paths = new String[] { new File(dir, "picked.mp4").getPath() };
        Robolectric.setupContentProvider(PickedFiles.class, "picked");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/1")));
        // The picked file goes to the top of the list, named from its file name without the
        // extension. After the queue wait, the stored list starts with its path.
        assertEquals(SAVED.length + 1, adapter.getCount());
        assertEquals("picked", text(row(0), R.id.name));
        StartApp.waitForQueue();
        TextTemplateManager.load();
        assertEquals(PickedFiles.paths[0], ((VideoEntry) TextTemplateManager.getVideos().get(0)).getVideoPath());
    }

    @Test
    public void deleteAsksCancelKeepsAndDeleteLocalRemovesTheEntryAndItsFile() {
        File file = new File(dir, "f.mp4");
        // Cancel closes the dialog and keeps both the row and the file. delete_local removes the
        // entry, so the gif row moves up to position 5, and it also deletes f.mp4.
        row(5).findViewById(R.id.delete_photo_view).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除吗？", text(dialog.getWindow().getDecorView(), R.id.tishi_text));
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("local", text(row(5), R.id.name));
        assertTrue(file.exists());
        row(5).findViewById(R.id.delete_photo_view).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.delete_local).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(SAVED.length - 1, adapter.getCount());
        assertEquals("anim", text(row(5), R.id.name));
        assertFalse(file.exists());
    }

    @Test
    public void shareOpensTheBoardForAVideoAndTheThreeTargetsForAGif() {
        // A normal-state video opens the share board on this activity, with the entry's name as
        // title and its share link as target URL.
        row(0).findViewById(R.id.save_video_view).performClick();
        assertSame(activity, ShareManager.getSocialService().getBoardActivity());
        assertEquals("normal", ShareManager.getSocialService().getShareMedia(SHARE_MEDIA.WEIXIN).getTitle());
        assertEquals("http://localhost/normal", ShareManager.getSocialService().getShareMedia(SHARE_MEDIA.QQ).getTargetUrl());
        int[] buttons = { R.id.qqshare, R.id.weixinshaer, R.id.pengyouquanshare };
        String[] targets = { "com.tencent.mobileqq.activity.JumpActivity", "com.tencent.mm.ui.tools.ShareImgUI",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI" };
        // For the GIF row, each of the three buttons closes the dialog and sends the file as
        // EXTRA_STREAM to a fixed target activity class; the dialog is reopened for every button.
        for (int i = 0; i < buttons.length; i++) {
            row(6).findViewById(R.id.save_video_view).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(targets[i], sent.getComponent().getClassName());
            assertEquals(Uri.fromFile(new File(dir, "g.gif")), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void pausingTheAppPausesAndLeavingThePageStopsPlayback() {
        // Pausing the activity pauses playback. Leaving the page, by paging from item 0 to item 1,
        // must set the player to STATE_IDLE and drop its surface holder.
        tap(row(0));
        controller.pause();
        assertFalse(PhotoPlayer.isPlaying());
        controller.resume();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(0);
        tap(row(5));
        assertTrue(PhotoPlayer.isPlaying());
        pager.setCurrentItem(1);
        assertEquals(PhotoPlayer.STATE_IDLE, PhotoPlayer.getPlaybackState());
        assertNull(PhotoPlayer.getSurfaceHolder());
    }

    private View row(int position) {
        // A fresh view for each call, so it shows what the adapter renders right now.
        return adapter.getView(position, null, (ViewGroup) activity.findViewById(R.id.video_listview));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void tap(View row) {
        row.findViewById(R.id.itemlyout).performClick();
        // Idling the main looper runs whatever the click posted, so player and GIF states are
        // settled before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void write(File file, String text) throws Exception {
        // Writes the text as UTF-8 and replaces any earlier file content.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }
}
