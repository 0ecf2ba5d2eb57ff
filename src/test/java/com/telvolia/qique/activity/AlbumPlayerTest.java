/*
 * Drives the album player and the GIF saver under Robolectric with native graphics, so real PNG
 * photos written to the cache directory are decoded and drawn. The helpers feed into each other:
 * album builds a MediaItem around two solid-colour photos, and play starts PlayerEditPhotoActivity
 * with that album. play then uses await until the frame view holds a drawable, and shownColor
 * samples that drawable's centre pixel. Tests step the main looper by AlbumFrames.FRAME_TIME to
 * move between frames, then read the colours, text models and textures that GL2JNILib recorded.
 * Text models keep growing from play to play, so they are counted as a difference from a baseline.
 */
package com.telvolia.qique.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.android.gl2jni.GL2JNILib;
import com.telvolia.model.MediaItem;
import com.telvolia.model.VideoEntry;
import com.telvolia.qique.R;
import com.telvolia.qique.StartApp;
import com.telvolia.template.TemplateConfig;
import com.telvolia.template2.TextTemplateManager;
import com.telvolia.texiao.photoselect.VideoListAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumPlayerTest {

	/**
	 * Fills an 800x600 bitmap with one colour and writes it as PNG to the app cache directory, so
	 * every pixel of the decoded frame, the sampled centre included, has that colour. A second
	 * call with the same name overwrites the same file.
	 */
	private static String photo(String name, int color) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.getPath();
	}

	/**
	 * Photos are listed red first, then blue, so the frames cycle in that order. The tests expect
	 * the text given to setBgMusicEnd to come back as text models. They also expect the colour
	 * given to setTextTwoSize to come back as the top colour and the one given to setTextOneSize
	 * as the side colour.
	 */
	private static MediaItem album(int templateId, String text) throws Exception {
		MediaItem model = new MediaItem();
		model.setTemplateId(templateId);
		model.setAlbumPhotos(new ArrayList<String>(Arrays.asList(photo("red", Color.RED), photo("blue", Color.BLUE))));
		model.setBgMusicEnd(text);
		model.setCurveFilter("xy");
		model.setTextTwoSize(Color.rgb(0x11, 0x22, 0x33));
		model.setTextOneSize(Color.rgb(0x44, 0x55, 0x66));
		return model;
	}

	/** Lets the background queue and then the main looper run until the condition holds. */
	private static void await(Callable<Boolean> done) throws Exception {
		// The condition is checked before any sleep, so one that already holds returns at once.
		// Each later round sleeps 20 ms and then drains the main looper, giving up after 20
		// seconds.
		long end = System.currentTimeMillis() + 20000;
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static <T extends Activity> T start(Class<T> type, String action, Intent extras) {
		Intent intent = new Intent(action).putExtras(extras);
		// setup() runs the standard lifecycle through resume, so the layout is inflated and
		// findViewById works on the returned activity.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static ImageView play(MediaItem model) throws Exception {
		Intent extras = new Intent().putExtra("model", model).putExtra("photoindex", 0);
		PlayerEditPhotoActivity activity = start(PlayerEditPhotoActivity.class,
				"com.telvolia.qique.activity.PlayerEditPhotoActivity", extras);
		final ImageView view = (ImageView) activity.findViewById(R.id.player_frame_view);
		// Without this wait the drawable could still be null, and shownColor would fail on it.
		await(() -> view.getDrawable() != null);
		return view;
	}

	private static int shownColor(ImageView view) {
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	@Test
	public void playingAnAlbumShowsItsFramesAndHandsOnColoursAndText() throws Exception {
		// Taken as a baseline so models made by earlier plays or tests are left out of the count
		// below.
		int models = GL2JNILib.getTextModels().size();
		ImageView view = play(album(21, "AB"));

		assertEquals(Color.RED, shownColor(view));
		// One FRAME_TIME step moves to the next photo, and a second step wraps from the last photo
		// back to the first: red, blue, red.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AlbumFrames.FRAME_TIME));
		assertEquals(Color.BLUE, shownColor(view));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AlbumFrames.FRAME_TIME));
		assertEquals(Color.RED, shownColor(view));

		// The RGB colours set on the album arrive split into their three channel bytes, e.g.
		// Color.rgb(0x11, 0x22, 0x33) gives {0x11, 0x22, 0x33}.
		assertArrayEquals(new int[] { 0x11, 0x22, 0x33 }, GL2JNILib.getTopColor());
		assertArrayEquals(new int[] { 0x44, 0x55, 0x66 }, GL2JNILib.getSideColor());
		// "A", "B", then the second text
		List<GL2JNILib.TextModel> made = GL2JNILib.getTextModels();
		// Template 21 with "AB" adds exactly 3 models. Each new model must be built and have a
		// first path with at least one element.
		assertEquals(models + 3, made.size());
		for (GL2JNILib.TextModel model : made.subList(models, made.size())) {
			assertTrue(model.built);
			assertTrue(model.paths.size() > 0 && model.paths.get(0).length > 0);
		}
		// other templates: the whole first text, then the second text
		models = GL2JNILib.getTextModels().size();
		// Template 3 with the three-character "abc" adds 2 models, so here the text length does
		// not change the count.
		play(album(3, "abc"));
		assertEquals(models + 2, GL2JNILib.getTextModels().size());
	}

	@Test
	public void templatesWithTheirOwnBackgroundGetTwoTextures() throws Exception {
		// Each of these templates must leave exactly two textures with different ids.
		for (int template : new int[] { 23, 24, 25 }) {
			play(album(template, "a"));
			int[] textures = GL2JNILib.getTextureArray();
			assertEquals(2, GL2JNILib.getTextureCount());
			assertEquals(2, textures.length);
			assertTrue(textures[0] != textures[1]);
		}
		// template 21 with a background picture: the uploaded picture, 203, takes the first place
		MediaItem withBackground = album(21, "a");
		withBackground.setZmPhoto(photo("green", Color.GREEN));
		play(withBackground);
		assertEquals(2, GL2JNILib.getTextureCount());
		assertEquals(203, GL2JNILib.getTextureArray()[0]);
		assertEquals(1, GL2JNILib.getBgTexture());

		// Template 3 reports a count of 0 while its array has 40 entries starting at 11, so count
		// and array length are checked as separate values.
		play(album(3, "a"));
		assertEquals(0, GL2JNILib.getTextureCount());
		assertEquals(40, GL2JNILib.getTextureArray().length);
		assertEquals(11, GL2JNILib.getTextureArray()[0]);
	}

	@Test
	public void savingAsGifWritesAnAnimatedGifAtTheTopOfTheVideos() throws Exception {
		// The video tab's adapter is read before saving, so the new entry shows up as a rise of
		// one in its count.
		VideoListAdapter videos = StartApp.startApp().get().getVideoTab().getController();
		int before = videos.getCount();
		// isVideoOrGif false asks for GIF output, and videowidth 480 must come out as the GIF's
		// logical width.
		Intent extras = new Intent().putExtra("model", album(3, "a")).putExtra("photoindex", 0)
				.putExtra("videowidth", 480).putExtra("isVideoOrGif", false);
		final SavePhotoToVideoActivity activity = start(SavePhotoToVideoActivity.class,
				"com.telvolia.qique.activity.SavePhotoToVideoActivity", extras);
		// The activity finishes itself when the save is done, so isFinishing serves as the
		// completion signal.
		await(() -> activity.isFinishing());

		assertEquals(before + 1, videos.getCount());
		// The saved entry must be first in the stored video list, sit in the myms directory, and
		// be named after the entry plus ".gif".
		VideoEntry top = (VideoEntry) TextTemplateManager.getVideos().get(0);
		File gif = new File(top.getVideoPath());
		assertEquals(new File(TemplateConfig.getMymsPath()), gif.getParentFile());
		assertEquals(gif.getName(), top.getVideoName() + ".gif");

		byte[] data = new byte[(int) gif.length()];
		RandomAccessFile in = new RandomAccessFile(gif, "r");
		in.readFully(data);
		in.close();
		assertEquals("GIF89a", new String(data, 0, 6, "US-ASCII"));
		// Bytes 6 and 7 of a GIF hold the logical screen width, low byte first: 0xE0 and 0x01 give
		// 0xE0 | 0x01 << 8 = 480.
		assertEquals(480, (data[6] & 0xFF) | (data[7] & 0xFF) << 8);
		// one image for each photo: walk the blocks after the header and its 256 colours
		int frames = 0;
		// 13 bytes of header and screen descriptor plus 256 three-byte colours (768) put the first
		// block at offset 781. No local colour tables are expected.
		int at = 13 + 768;
		// 0x3B is the trailer. An image descriptor starting with 0x2C is 10 bytes plus the LZW
		// code-size byte, so skipping 11 lands on its first data sub-block. Any other block is
		// read as an extension, whose introducer and label take 2 bytes.
		while (data[at] != 0x3B) {
			if (data[at] == 0x2C) {
				frames++;
				at += 11;
			} else {
				at += 2;
			}
			// Sub-blocks are length-prefixed, e.g. a size byte of 5 skips 6 bytes, and the run
			// ends at a zero size byte; the following at++ steps past that zero.
			while (data[at] != 0) {
				at += (data[at] & 0xFF) + 1;
			}
			at++;
		}
		assertEquals(2, frames);
		// BitmapFactory decodes only the first image, which must be the red photo at the requested
		// 480 width.
		Bitmap first = BitmapFactory.decodeByteArray(data, 0, data.length);
		assertEquals(480, first.getWidth());
		assertEquals(Color.RED, first.getPixel(240, first.getHeight() / 2));
	}
}
