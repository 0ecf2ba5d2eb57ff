/*
 * Robolectric tests of the album editor, AddPhotoActivity, on a freshly started app with template
 * 2 bought. They open the editor with or without a saved album, drive its photo pickers, colour
 * dialog, music file list and player through the real views, and check the album model, the saved
 * list in TemplateManager and the music playing. Activities asked for with startActivityForResult
 * are built here from the asked-for intent and their results handed back by hand, since
 * Robolectric only records such starts. @Before clears the saved albums, so every test starts from
 * an empty list.
 */
package com.telvolia.qique.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvolia.model.MediaItem;
import com.telvolia.model.TemplateItem;
import com.telvolia.qique.MyActivity;
import com.telvolia.qique.PickedFiles;
import com.telvolia.qique.R;
import com.telvolia.qique.StartApp;
import com.telvolia.template2.TemplateManager;
import com.telvolia.template2.TemplateRegistry;
import com.telvolia.texiao.glview.music.MusicPlayer;
import com.telvolia.qique.view.localfileimg.ImgFileListActivity;
import com.telvolia.texiao.photoselect.ImagePickActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddPhotoActivityTest {

	@Before
	public void startTheAppAndBuyTemplate2() throws Exception {
		// The first run unlocks templates 20 and 22 (6 photos each); template 2 (8 photos) is bought
		// on the template page with the 10 starting points.
		MyActivity main = StartApp.startApp().get();
		// Clicking the template tab first brings up the page whose list is searched below.
		main.findViewById(R.id.mytemplate_layout).performClick();
		ListView list = (ListView) main.findViewById(R.id.template_list);
		// Rows are matched by template id, not by position, so the order of the list does not
		// matter.
		for (int i = 0; i < list.getCount(); i++) {
			if (((TemplateItem) list.getItemAtPosition(i)).getTemplateId() == 2) {
				list.performItemClick(null, i, i);
			}
		}
		// Every media source reports a 60000 ms duration, so seeking to half the bar lands near
		// 30000 ms in the music test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// MediaStore's picture index
		Robolectric.setupContentProvider(PickedFiles.class, "media");
		// Clearing and saving the album list gives each test an empty store, which the index and
		// isEmpty checks rely on.
		TemplateManager.getItems().clear();
		TemplateManager.save();
	}

	/** The music the editor plays now, checked against the template's. */
	private static void assertPlaysTheMusicOf(int templateId) throws Exception {
		// currentPath is a private static field, so it is read by reflection with a null target.
		Field path = MusicPlayer.class.getDeclaredField("currentPath");
		path.setAccessible(true);
		assertEquals(TemplateRegistry.findById(templateId).getTemplateMusicBg(), path.get(null));
		assertTrue(MusicPlayer.isPlaying());
	}

	private static int colour(Activity activity, int id) {
		// Throws ClassCastException if the view's background is not a ColorDrawable.
		return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
	}

	private static AddPhotoActivity open(MediaItem model) {
		// Without a model extra the editor opens as a new album.
		Intent intent = new Intent("com.telvolia.qique.activity.AddPhotoActivity");
		if (model != null) {
			intent.putExtra("model", model);
		}
		AddPhotoActivity activity = Robolectric.buildActivity(AddPhotoActivity.class, intent).setup().get();
		// Idling runs what the editor posted while it started.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps the view and picks the one picture that the picker it opens shows. */
	private static void pick(AddPhotoActivity activity, View view, int request, String path) {
		// With exactly one picture on the device, it fills the second cell of the picker's first
		// row, after the add cell.
		PickedFiles.paths = new String[] { path };
		view.performClick();
		ImagePickActivity picker = started(activity, request, ImagePickActivity.class);
		firstPickerRow(picker).findViewById(R.id.button_imageview_two).performClick();
		answer(activity, picker);
	}

	/** Checks that from asked for the activity with the request, and builds it from that intent. */
	private static <T extends Activity> T started(Activity from, int request, Class<T> type) {
		// Takes the oldest recorded start off the queue, so calls must follow the order in which
		// activities were asked for.
		ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(request, asked.requestCode);
		assertEquals(type.getName(), asked.intent.getComponent().getClassName());
		// The new activity is built from the asked-for intent so its extras reach it.
		return Robolectric.buildActivity(type, asked.intent).setup().get();
	}

	/** Hands the finished activity's result back to the one that asked for it. */
	private static void answer(Activity to, Activity done) {
		assertTrue(done.isFinishing());
		// The result arrives as if done had returned it for its request; done must already be
		// finishing.
		shadowOf(to).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
	}

	private static View firstPickerRow(ImagePickActivity picker) {
		ListView grid = (ListView) picker.findViewById(R.id.photo_list);
		// Passing no convertView asks the adapter for a new row for position 0.
		return grid.getAdapter().getView(0, null, grid);
	}

	@Test
	public void newAlbumStartsWithDefaultsAndItsTemplatesMusicAndNeedsATitle() throws Exception {
		AddPhotoActivity activity = open(null);
		assertEquals("文字Logo", text(activity, R.id.edit_text_1));
		assertEquals("Fashion", text(activity, R.id.edit_text_2));
		assertEquals(0xFFDD0000, colour(activity, R.id.view_topcolor));
		assertEquals(0xFFDDDDDD, colour(activity, R.id.cemiancolor));
		assertEquals(2, activity.photoModel.getTemplateId());
		// Template 2 takes 8 photos, so the counter starts at 0/8.
		assertTrue(text(activity, R.id.imgcountview).startsWith("0/8 "));
		assertPlaysTheMusicOf(2);

		// Saving without a title is refused: a toast, no finish and nothing stored.
		activity.findViewById(R.id.save_button).performClick();
		assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertTrue(TemplateManager.getItems().isEmpty());
	}

	@Test
	public void templateSetsTheLimitAndMusicAndPhotosArePickedAndRemoved() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		AddPhotoActivity activity = open(null);
		((Spinner) activity.findViewById(R.id.spinner1)).setSelection(1);
		// Idling lets the selection reach the editor before the template and music are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(20, activity.photoModel.getTemplateId());
		assertTrue(text(activity, R.id.imgcountview).startsWith("0/6 "));
		assertPlaysTheMusicOf(20);

		LinearLayout photos = activity.photoImageLayout;
		// No picture on the device: the picker's first row holds its add cell alone.
		PickedFiles.paths = new String[0];
		// Slot 0 opens the picker as request 1001.
		photos.getChildAt(0).findViewById(R.id.imageviewphoto).performClick();
		View empty = firstPickerRow(started(activity, 1001, ImagePickActivity.class));
		assertEquals(View.GONE, empty.findViewById(R.id.button_imageview_two).getVisibility());
		// Then a.png is picked into slot 0 through the second cell.
		pick(activity, photos.getChildAt(0).findViewById(R.id.imageviewphoto), 1001, root + "/DCIM/a.png");
		// The picker's add cell: the file list's second folder, then its picture.
		PickedFiles.paths = new String[] { root + "/DCIM/a.png", root + "/Pictures/b.png" };
		photos.getChildAt(1).findViewById(R.id.imageviewphoto).performClick();
		ImagePickActivity picker = started(activity, 1001, ImagePickActivity.class);
		// The first cell of the first row opens the file list as request 1000.
		firstPickerRow(picker).findViewById(R.id.button_imageview_one).performClick();
		ImgFileListActivity files = started(picker, 1000, ImgFileListActivity.class);
		ListView list = (ListView) files.findViewById(R.id.file_list);
		list.performItemClick(null, 1, 1);
		list.performItemClick(null, 0, 0);
		// Results go back in reverse order of the requests: file list to picker, then picker to
		// editor.
		answer(picker, files);
		answer(activity, picker);
		// The editor holds a.png then b.png, in the order they were picked.
		assertEquals(Arrays.asList(PickedFiles.paths), activity.photoModel.getAlbumPhotos());
		// Two photos give three children: the layout keeps one child beyond the filled ones.
		assertEquals(3, photos.getChildCount());
		assertTrue(text(activity, R.id.imgcountview).startsWith("2/6 "));

		// Removing slot 0 drops a.png, leaving b.png and one child fewer.
		photos.getChildAt(0).findViewById(R.id.imageview_remove).performClick();
		assertEquals(Arrays.asList(PickedFiles.paths[1]), activity.photoModel.getAlbumPhotos());
		assertEquals(2, photos.getChildCount());
		assertTrue(text(activity, R.id.imgcountview).startsWith("1/6 "));
	}

	@Test
	public void sidePicturesAreSetAndRemoved() {
		AddPhotoActivity activity = open(null);
		// The cover goes through request 1002 and is stored as the album's cover path.
		pick(activity, activity.findViewById(R.id.photo_cover_view), 1002, "/sdcard/cover.jpg");
		assertEquals("/sdcard/cover.jpg", activity.photoModel.getAlbumCoverPath());

		// The three arrays line up by index: view, its remove button and the request code its
		// picker uses.
		int[] views = { R.id.imageviewphoto_zhengmian, R.id.imageviewphoto_cemian, R.id.photo_bg_view };
		int[] removes = { R.id.imageview_remove_zhengmian, R.id.imageview_remove_cemian, R.id.imageview_remove_bg };
		int[] requests = { 1005, 1006, 1007 };
		for (int i = 0; i < 3; i++) {
			View remove = activity.findViewById(removes[i]);
			assertEquals(View.GONE, remove.getVisibility());
			// The remove button is hidden before a pick and shown after it.
			pick(activity, activity.findViewById(views[i]), requests[i], "/sdcard/" + i + ".jpg");
			assertEquals(View.VISIBLE, remove.getVisibility());
			assertEquals("/sdcard/" + i + ".jpg", sidePath(activity.photoModel, i));
			remove.performClick();
			assertEquals(View.GONE, remove.getVisibility());
			// Removal sets the stored path to an empty string, not null.
			assertEquals("", sidePath(activity.photoModel, i));
		}
	}

	private static String sidePath(MediaItem model, int i) {
		// Index 0 reads getCmColor, 1 getZmColor and 2 getZmPhoto, in the order of the views
		// array.
		return i == 0 ? model.getCmColor() : i == 1 ? model.getZmColor() : model.getZmPhoto();
	}

	@Test
	public void savingAddsTheAlbumWithItsColoursAndBackOnAnExistingOneReplacesItInPlace() {
		AddPhotoActivity activity = open(null);
		((EditText) activity.findViewById(R.id.name_edittextview)).setText("旅行");
		activity.findViewById(R.id.save_button).performClick();
		// A titled save finishes the editor and stores the very same model object first in the
		// list.
		assertTrue(activity.isFinishing());
		assertSame(activity.photoModel, TemplateManager.getItems().get(0));

		// load rereads the saved list, so saved is a copy read back from storage.
		TemplateManager.load();
		MediaItem saved = (MediaItem) TemplateManager.getItems().get(0);
		assertEquals("旅行", saved.getAlbumName());
		MediaItem other = new MediaItem();
		other.setAlbumId("other");
		// Inserting another album at index 0 moves the saved one to index 1, so an in-place
		// replace can be told from an append.
		TemplateManager.getItems().add(0, other);

		AddPhotoActivity editor = open(saved);
		assertEquals(0xFFDD0000, colour(editor, R.id.view_topcolor));
		assertEquals(0xFFDDDDDD, colour(editor, R.id.cemiancolor));
		((EditText) editor.findViewById(R.id.name_edittextview)).setText("海边");
		// Back on an existing album stores it at once: the list keeps two items and index 1 holds
		// the editor's model.
		editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(2, TemplateManager.getItems().size());
		assertSame(editor.photoModel, TemplateManager.getItems().get(1));
		// Reloading shows that the new title reached storage.
		TemplateManager.load();
		assertEquals("海边", ((MediaItem) TemplateManager.getItems().get(1)).getAlbumName());
	}

	@Test
	public void colourButtonTakesThePickedColourAndMusicIsChosenSeekedPausedAndReset() throws Exception {
		AddPhotoActivity activity = open(null);
		activity.findViewById(R.id.cemiancolor).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		View decor = picker.getWindow().getDecorView();
		// The dialog's window is measured and laid out at 800 by 800 so the palette has a height
		// before it is touched.
		decor.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 800, 800);
		ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
		View palette = content.getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// A press one pixel from the palette's left edge, halfway down, picks the colour; the
		// button after the palette confirms it.
		palette.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, palette.getHeight() / 2f, 0));
		content.getChildAt(1).performClick();
		// The chosen side colour is stored in textOneSize and must also paint the button.
		int side = activity.photoModel.getTextOneSize();
		// The mask ignores the green byte: alpha and red must be FF and blue 00, so 0xFFFF3300
		// passes and 0xFF00FF00 does not.
		assertEquals(0xFFFF0000, side & 0xFFFF00FF);
		assertEquals(side, colour(activity, R.id.cemiancolor));

		File song = new File(Environment.getExternalStorageDirectory(), "Music/song.mp3");
		// The song file must exist under external storage for the music list to show it.
		song.getParentFile().mkdirs();
		song.createNewFile();
		activity.findViewById(R.id.music_name).performClick();
		ListView files = (ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
		// Music opens the folder and song.mp3 then picks the file, which starts playing and names
		// the button.
		clickRow(files, "Music");
		clickRow(files, "song.mp3");
		assertEquals("song.mp3", text(activity, R.id.music_name));
		assertEquals(song.getPath(), activity.photoModel.getBgMusic());
		assertTrue(MusicPlayer.isPlaying());
		shadowOf(Looper.getMainLooper()).idle();
		SeekBar bar = activity.progressBar;
		now = SystemClock.uptimeMillis();
		// A press and release at the bar's middle seek to half the 60000 ms duration: 30000 ms,
		// give or take 1000.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 1, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(30000, MusicPlayer.getPosition(), 1000);
		// player_button pauses the music that is playing.
		activity.findViewById(R.id.player_button).performClick();
		assertFalse(MusicPlayer.isPlaying());
		// moreng_buton clears the chosen music, shows -- and goes back to template 2's own music.
		activity.findViewById(R.id.moreng_buton).performClick();
		assertEquals("--", text(activity, R.id.music_name));
		assertEquals("", activity.photoModel.getBgMusic());
		assertPlaysTheMusicOf(2);
	}

	private static void clickRow(ListView list, String name) {
		// Rows are maps matched on their name value; a missing row fails with that name in the
		// message.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(((Map<?, ?>) list.getAdapter().getItem(i)).get("name"))) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no row " + name);
	}

	@Test
	public void deleteAndBackOnANewAlbumAsk() {
		AddPhotoActivity activity = open(null);
		// Delete on a new album asks before discarding, and cancel only closes the dialog.
		activity.findViewById(R.id.delete_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("确定放弃编辑吗？", ((TextView) dialog.findViewById(R.id.tishi_text)).getText().toString());
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// Back is consumed, since onKeyDown returns true, and asks with its own message; OK then
		// finishes without storing anything.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		dialog = ShadowDialog.getLatestDialog();
		assertEquals("还未保存，确定退出吗？", ((TextView) dialog.findViewById(R.id.tishi_text)).getText().toString());
		dialog.findViewById(R.id.ok).performClick();
		assertTrue(activity.isFinishing());
		assertTrue(TemplateManager.getItems().isEmpty());
	}
}
