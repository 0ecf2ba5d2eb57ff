package com.telvolia.texiao.photoselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.picture.loader.core.queue.ImageLoader;
import com.telvolia.qique.MyActivity;
import com.telvolia.qique.R;
import com.telvolia.qique.StartApp;
import com.telvolia.qique.activity.AddPhotoActivity;
import com.telvolia.qique.view.localfileimg.ImgFileListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

/** The editor's add tile through the picker's grid, and through its add cell and the file list. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickActivityTest {

    @Test
    public void picksFromTheGridAndFromAFolderIntoTheEditor() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        final String[] pictures = { picture(new File(root, "DCIM/a.png"), 7), picture(new File(root, "Pictures/b.png"), 9) };
        // The device's picture index, as MediaStore's provider answers it.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
                for (String path : pictures) {
                    cursor.addRow(new Object[] { path });
                }
                return cursor;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        MyActivity main = StartApp.startApp().get();
        GridView albums = (GridView) main.findViewById(R.id.album_gridview);
        albums.getAdapter().getView(albums.getAdapter().getCount() - 1, null, albums).findViewById(R.id.add_photo).performClick();
        AddPhotoActivity editor = Robolectric.buildActivity(AddPhotoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup tiles = (ViewGroup) editor.findViewById(R.id.photo_image_layout);

        tiles.getChildAt(0).findViewById(R.id.imageviewphoto).performClick();
        ImagePickActivity picker = open(editor, 1001, ImagePickActivity.class);
        ListView grid = (ListView) picker.findViewById(R.id.photo_list);
        View row = grid.getAdapter().getView(0, null, grid);
        waitForQueue();
        assertEquals(7, width((ImageView) row.findViewById(R.id.button_imageview_two)));
        assertEquals(9, width((ImageView) row.findViewById(R.id.button_imageview_three)));
        row.findViewById(R.id.button_imageview_two).performClick();
        answer(editor, picker);

        tiles.getChildAt(1).findViewById(R.id.imageviewphoto).performClick();
        picker = open(editor, 1001, ImagePickActivity.class);
        grid = (ListView) picker.findViewById(R.id.photo_list);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.button_imageview_one).performClick();
        ImgFileListActivity files = open(picker, 1000, ImgFileListActivity.class);
        ListView list = (ListView) files.findViewById(R.id.file_list);
        list.performItemClick(null, 1, 1); // the folder Pictures, then its b.png
        list.performItemClick(null, 0, 0);
        answer(picker, files);
        answer(editor, picker);

        assertEquals(3, tiles.getChildCount());
        waitForQueue();
        assertEquals(7, width((ImageView) tiles.getChildAt(0).findViewById(R.id.imageviewphoto)));
        assertEquals(9, width((ImageView) tiles.getChildAt(1).findViewById(R.id.imageviewphoto)));
    }

    private static String picture(File file, int width) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Checks what the activity asked for with the request, and builds it from that intent. */
    private static <T extends Activity> T open(Activity from, int request, Class<T> type) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(request, asked.requestCode);
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, asked.intent).setup().get();
    }

    /** Hands the finished activity's result back to the one that asked for it. */
    private static void answer(Activity to, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(to).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static void waitForQueue() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ImageLoader.submit(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }
}
