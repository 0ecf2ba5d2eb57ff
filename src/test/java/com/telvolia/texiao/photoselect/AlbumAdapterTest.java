/*
 * Exercises the album grid in MyActivity, built from two albums that were written with
 * TemplateManager.save and read back at start. The grid has one cell per album plus a last add
 * cell. Taps on a cell's parts must start the player, the editor or a saving activity with that
 * album and its index. The save dialog must show video widths that depend on screen width, the
 * template and the GIF and tonyonmoshi options. Helpers build fresh cells from the adapter and
 * take the next started intent from the activity's shadow to check its action and extras.
 */
package com.telvolia.texiao.photoselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvolia.model.MediaItem;
import com.telvolia.qique.MyActivity;
import com.telvolia.qique.R;
import com.telvolia.qique.StartApp;
import com.telvolia.template2.TemplateManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The album page as MyActivity shows it, over two saved albums: template 22 (mode 2) and 3 (mode 0). */
@RunWith(RobolectricTestRunner.class)
public class AlbumAdapterTest {

    private MyActivity activity;
    private GridView grid;
    private String photo;

    @Before
    public void startWithSavedAlbums() throws Exception {
        // A 7x5 PNG makes a cover whose decoded width, 7, shows that it came from this file.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        photo = file.getPath();
        // Clearing after save forces the activity to read the albums from storage when it starts.
        TemplateManager.getItems().clear();
        TemplateManager.getItems().add(album("1", 22));
        TemplateManager.getItems().add(album("2", 3));
        TemplateManager.save();
        TemplateManager.getItems().clear();
        activity = StartApp.startApp().get();
        grid = (GridView) activity.findViewById(R.id.album_gridview);
    }

    private MediaItem album(String id, int template) {
        MediaItem item = new MediaItem();
        item.setAlbumId(id);
        item.setAlbumName("相册" + id);
        item.setTemplateId(template);
        item.setAlbumPhotos(Arrays.asList(photo));
        return item;
    }

    private View row(int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    /**
     * Album ids are position + 1 ("1" at 0, "2" at 1), so the model check can be derived from the
     * index. Passing -1 skips the extras check for intents that carry none.
     */
    private Intent next(String action, int index) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.telvolia.qique.activity." + action, intent.getAction());
        if (index >= 0) {
            assertEquals(String.valueOf(index + 1), ((MediaItem) intent.getSerializableExtra("model")).getAlbumId());
            assertEquals(index, intent.getIntExtra("photoindex", -1));
        }
        return intent;
    }

    /**
     * The cell's save button opens the size dialog, and getLatestDialog returns it.
     */
    private Dialog openDialog(int position) {
        row(position).findViewById(R.id.save_video_view).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Which of 320, 480, 640, 1080, 1280 the dialog shows, as "11100". */
    private static String shown(Dialog dialog) {
        // A width counts as shown only when its view is VISIBLE; INVISIBLE and GONE both give '0'.
        StringBuilder s = new StringBuilder();
        for (int id : new int[] { R.id.video_320_view, R.id.video_480_view, R.id.video_640_view,
                R.id.video_1080_view, R.id.video_1280_view }) {
            s.append(dialog.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
        }
        return s.toString();
    }

    @Test
    public void listsSavedAlbumsAndOpensEditorAndPlayer() throws Exception {
        // Two albums plus the add cell make 3.
        assertEquals(3, grid.getAdapter().getCount());
        View first = row(0);
        assertEquals("相册1", ((TextView) first.findViewById(R.id.name)).getText().toString());
        ImageView cover = (ImageView) first.findViewById(R.id.button_imageview);
        // The cover bitmap is loaded on the background queue, so its 7-pixel width can only be
        // read after the wait.
        StartApp.waitForQueue();
        assertEquals(7, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());

        // The cover opens the player on album 1 at index 0. Cell 1's edit button opens the editor
        // on album 2 at index 1.
        cover.performClick();
        next("PlayerEditPhotoActivity", 0);
        row(1).findViewById(R.id.edit_photo_view).performClick();
        next("AddPhotoActivity", 1);

        View add = row(2);
        // The last cell hides the album layout, and its add button opens the editor with no extras
        // at all.
        assertEquals(View.GONE, add.findViewById(R.id.itemlyout).getVisibility());
        add.findViewById(R.id.add_photo).performClick();
        assertNull(next("AddPhotoActivity", -1).getExtras());
    }

    @Test
    public void deleteAsksThenRemovesFromPageAndSavedList() throws Exception {
        row(0).findViewById(R.id.delete_photo_view).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel must close the prompt and leave all three cells.
        ask.findViewById(R.id.cancel).performClick();
        assertEquals(3, grid.getAdapter().getCount());

        row(0).findViewById(R.id.delete_photo_view).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok).performClick();
        assertEquals(2, grid.getAdapter().getCount());
        // The removal is written on the queue; once it is done, load returns only album 2.
        StartApp.waitForQueue();
        TemplateManager.load();
        assertEquals(1, TemplateManager.getItems().size());
        assertEquals("2", ((MediaItem) TemplateManager.getItems().get(0)).getAlbumId());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void narrowScreenVideoKeepsAllButGifDropsWideOptions() {
        // At 360dp, video mode shows all five widths, and 1280 starts the recorder with
        // isVideoOrGif true.
        Dialog dialog = openDialog(0);
        assertEquals("11111", shown(dialog));
        dialog.findViewById(R.id.video_1280_view).performClick();
        Intent video = next("MyRecordFBOActivity", 0);
        assertEquals(1280, video.getIntExtra("videowidth", 0));
        assertTrue(video.getBooleanExtra("isVideoOrGif", false));

        dialog = openDialog(0);
        // Switching to GIF hides the mode selector and the two widest widths. The 640 choice then
        // goes to SavePhotoToVideoActivity with isVideoOrGif false.
        dialog.findViewById(R.id.savegif).performClick();
        assertEquals("11100", shown(dialog));
        assertEquals(View.GONE, dialog.findViewById(R.id.moshiselect).getVisibility());
        dialog.findViewById(R.id.video_640_view).performClick();
        Intent gif = next("SavePhotoToVideoActivity", 0);
        assertEquals(640, gif.getIntExtra("videowidth", 0));
        assertFalse(gif.getBooleanExtra("isVideoOrGif", true));

        // Opening the dialog again still shows three widths, so the GIF choice is kept between
        // openings.
        assertEquals("11100", shown(openDialog(0)));
    }

    @Test
    @Config(qualifiers = "w540dp-h960dp-xhdpi")
    public void wideScreenFollowsTheTemplateModeAndCompatMode() {
        // At 540dp, the template-3 album in cell 1 shows four widths, and turning on tonyonmoshi
        // also hides 640. Choosing 480 then starts SavePhotoToVideoActivity with isVideoOrGif
        // true.
        Dialog dialog = openDialog(1);
        assertEquals("11110", shown(dialog));
        dialog.findViewById(R.id.tonyonmoshi).performClick();
        assertEquals("11100", shown(dialog));
        dialog.findViewById(R.id.video_480_view).performClick();
        Intent intent = next("SavePhotoToVideoActivity", 1);
        assertEquals(480, intent.getIntExtra("videowidth", 0));
        assertTrue(intent.getBooleanExtra("isVideoOrGif", false));

        // The template-22 album also shows four widths at this size. A tap on the dialog root
        // closes it without starting any activity.
        dialog = openDialog(0);
        assertEquals("11110", shown(dialog));
        dialog.findViewById(R.id.dailog_root_view).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w300dp-h533dp-mdpi")
    public void veryNarrowScreenInCompatModeOffersOnly320() {
        // At 300dp mdpi with tonyonmoshi on, only 320 is left.
        Dialog dialog = openDialog(0);
        dialog.findViewById(R.id.tonyonmoshi).performClick();
        assertEquals("10000", shown(dialog));
    }
}
