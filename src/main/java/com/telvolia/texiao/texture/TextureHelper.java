/*
 * Prepares textures and text geometry for a native GL renderer, and keeps a few persisted counters
 * for the app. Images are loaded from file paths or resource names, cropped to aspect ratios
 * derived from a clamped screen width, and uploaded to fixed texture ids through TextureUploader.
 * Item colors and sampled text outlines are sent to GL2JNILib. The remaining static helpers draw
 * text, rounded corners or tiled images into new ARGB bitmaps, or read and write the "template"
 * preferences file: per-template unlock flags, a points balance, a review timestamp and a day
 * number. applyTextureArray runs loadTextureImages before it passes the texture array on, so the
 * native flags and slots 201–203 are set first.
 */
package com.telvolia.texiao.texture;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.Toast;

import com.android.gl2jni.GL2JNILib;
import com.base.common.log.Logger;
import com.common.android.util.image.BitmapLoader;
import com.telvolia.qique.MyActivity;
import com.telvolia.qique.R;
import com.telvolia.qique.textpath.PathPoint;
import com.telvolia.qique.textpath.TextPathUtil;
import com.telvolia.template.TemplateConfig;
import com.telvolia.template2.TemplateRegistry;
import com.telvolia.model.Album;
import com.telvolia.model.MediaItem;
import com.telvolia.model.TemplateItem;
import com.telvolia.template.util.FileUtil;
import com.telvolia.texiao.glview.texture.TextureUploader;

import java.util.List;

public class TextureHelper {

	/**
	 * Keys inside the "template" preferences file. Template unlock flags share this file, keyed by
	 * the template id written as a decimal string.
	 */
	private static final String PRICE_KEY = "price";
	private static final String TEMPLATE_PREFS = "template";
	private static final String HAOPING_TIME_KEY = "haopingtime";
	private static final String SEND_JIFEN_STATE_KEY = "sendjifenstate";

	/**
	 * Static cache read by getBitmaps and cleared by recycleBitmaps. No method in this class
	 * assigns it a non-null array.
	 */
	private static Bitmap[] bitmapCache = null;

	public static Bitmap[] getBitmaps() {
		return bitmapCache;
	}

	/**
	 * Recycles each cached bitmap; an exception from one element is printed and the loop moves on.
	 * The array is then dropped, so getBitmaps returns null until the cache is set again.
	 */
	public static void recycleBitmaps() {
		if (bitmapCache != null) {
			for (int i = 0; i < bitmapCache.length; i++) {
				try {
					bitmapCache[i].recycle();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		bitmapCache = null;
	}

	/**
	 * Holds the activity from the most recent startLoading call.
	 */
	static MyActivity activity = null;

	/**
	 * The static field is assigned before the task starts, so it already holds this activity when
	 * the task's thread runs.
	 */
	public static void startLoading(MyActivity activity,
			boolean isUseCacheTexture) {
		TextureHelper.activity = activity;
		BackgroundLoadTask loadTask = new BackgroundLoadTask(isUseCacheTexture);
		loadTask.start();
	}

	/**
	 * Pushes the item's colors and text paths to the native side, then decodes up to
	 * MAX_PATH_COUNT images and crops each for the template. The non-null results are packed, in
	 * order, into a dense array. The result is never empty: with no paths, or with every image
	 * failing, it holds the cropped launcher icon. Example: five paths, MAX_PATH_COUNT 3, second
	 * file unreadable, gives an array of two holding the first and third images.
	 */
	public static Bitmap[] loadBitmaps(List<String> paths, MediaItem item,
			int templateId, Resources resources, int MAX_PATH_COUNT) {
		setupModelColorsAndText(item, resources);
		Bitmap[] bitmaps;
		if (paths == null || paths.size() == 0) {
			bitmaps = new Bitmap[1];
			bitmaps[0] = BitmapFactory.decodeResource(resources,
					R.drawable.ic_launcher);
			bitmaps[0] = cropBitmapForType(bitmaps[0], templateId);
			return bitmaps;
		}
		int len = paths.size();
		if (len > MAX_PATH_COUNT) {
			len = MAX_PATH_COUNT;
		}
		Bitmap[] tmpBitmaps = new Bitmap[len];
		int count = 0;
		for (int i = 0; i < len; i++) {
			Bitmap tmpBitmap = BitmapLoader.loadFromFile(paths.get(i));
			if (tmpBitmap != null) {
				tmpBitmaps[i] = cropBitmapForType(tmpBitmap, templateId);
				if (tmpBitmaps[i] != null) {
					count++;
				}
			}
		}
		// Compaction keeps the original path order and skips the slots left null by failed loads
		// or crops.
		if (count > 0) {
			bitmaps = new Bitmap[count];
			int j = 0;
			for (int i = 0; i < len; i++) {
				if (tmpBitmaps[i] != null) {
					bitmaps[j] = tmpBitmaps[i];
					j++;
				}
			}
		} else {
			bitmaps = new Bitmap[1];
			bitmaps[0] = BitmapFactory.decodeResource(resources,
					R.drawable.ic_launcher);
			bitmaps[0] = cropBitmapForType(bitmaps[0], templateId);
		}
		return bitmaps;
	}

	/**
	 * The two int getters are read as packed colors, and only their red, green and blue channels
	 * are sent. Example: 0xFF336699 sends 51, 102, 153 and drops the alpha.
	 */
	private static void setupModelColorsAndText(MediaItem item,
			Resources resources) {
		GL2JNILib.setTopColor(Color.red(item.getTextTwoSize()),
				Color.green(item.getTextTwoSize()),
				Color.blue(item.getTextTwoSize()));
		GL2JNILib.setSideColor(Color.red(item.getTextOneSize()),
				Color.green(item.getTextOneSize()),
				Color.blue(item.getTextOneSize()));

		String text = item.getBgMusicEnd();
		if (text == null) {
			text = "";
		}
		// For template ids 21, 24 and 25, each character becomes its own native text model.
		// Example: "AB" gives two buildTextPath calls, "A" then "B". An empty string makes no call
		// in that branch, but one call with "" otherwise.
		if (item.getTemplateId() == 21 || item.getTemplateId() == 24
				|| item.getTemplateId() == 25) {
			for (int k = 0; k < text.length(); k++) {
				String char1 = text.substring(k, k + 1);
				buildTextPath(char1, -1, resources);
			}
		} else {
			buildTextPath(text, -1, resources);
		}

		String text2 = item.getCurveFilter();
		if (text2 == null) {
			text2 = "";
		}
		// The second text uses path type 8 for template 26 and -1 otherwise.
		// TextPathUtil.createTextPath decides what each type draws.
		if (item.getTemplateId() == 26) {
			buildTextPath(text2, 8, resources);
		} else {
			buildTextPath(text2, -1, resources);
		}
	}

	/**
	 * Builds the outline at size 80 and samples it with one point per unit of measured width, plus
	 * one. Example: a width of 159.6 gives (int)159.6 + 1 = 160 samples. It then creates a native
	 * model sized by the character count, sends every sampled sub-path, and calls startGreatPath
	 * only after all paths are set.
	 */
	private static void buildTextPath(String text, int pathType,
			Resources resources) {
		final int TEXT_PATH_SIZE = 80;
		Path textPath = TextPathUtil.createTextPath(text, TEXT_PATH_SIZE,
				pathType, resources);
		int PATH_SAMPLING_NUM = (int) TextPathUtil.measureTextWidth(text,
				TEXT_PATH_SIZE) + 1;
		List<List<PathPoint>> lists = TextPathUtil.samplePath(textPath,
				PATH_SAMPLING_NUM);
		int MAX_PATH_COUNT = text.length();
		int model = GL2JNILib.creatTextModel(MAX_PATH_COUNT);
		// Sub-paths are sent from the last list to the first.
		for (int h = lists.size() - 1; h > -1; h--) {
			List<PathPoint> pathPoints = lists.get(h);
			// Points are flattened as interleaved x,y pairs: point k goes to indices 2k and 2k+1.
			// The count passed to setOnePath is the number of points, not the number of floats.
			float[] ppts = new float[pathPoints.size() * 2];
			for (int k = 0; k < pathPoints.size(); k++) {
				ppts[k * 2] = pathPoints.get(k).postion.x;
				ppts[k * 2 + 1] = pathPoints.get(k).postion.y;
			}
			GL2JNILib.setOnePath(model, ppts, pathPoints.size());
		}
		GL2JNILib.startGreatPath(model, 0);
	}

	/**
	 * Loads the item's own textures into slots 201–203 first. By default a 40-entry list of ids
	 * 11..50 is passed with a count of 0. For template ids 21, 23, 24 and 25, two fresh texture
	 * ids are generated, the count becomes 2, and slot 0 receives the "bg" image from a
	 * per-template subfolder of the template directory.
	 */
	public static void applyTextureArray(int templateId, Resources resources,
			MediaItem item) {
		loadTextureImages(item, resources);
		int textureCount = 0;
		int[] textures = new int[] { 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
				21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36,
				37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50 };

		if (templateId == 25) {
			textures = TextureUploader.genTextures(2);
			textureCount = 2;
			Bitmap map;
			try {
				map = BitmapLoader.loadFromFile(TemplateConfig.getTemplateDirPath()
						+ "shuzidaoshu/bg");
				TextureUploader.uploadTexture(map, textures[0]);
				map.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (templateId == 24) {
			textures = TextureUploader.genTextures(2);
			textureCount = 2;
			Bitmap map;
			try {
				map = BitmapLoader.loadFromFile(TemplateConfig.getTemplateDirPath()
						+ "zhenhanlogoshow/bg");
				TextureUploader.uploadTexture(map, textures[0]);
				map.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (templateId == 23) {

			textures = TextureUploader.genTextures(2);
			textureCount = 2;
			Bitmap map;
			try {
				map = BitmapLoader.loadFromFile(TemplateConfig.getTemplateDirPath()
						+ "qingjiezhouwenzishow/bg");
				TextureUploader.uploadTexture(map, textures[0]);
				map.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (templateId == 21) {
			textures = TextureUploader.genTextures(2);
			textureCount = 2;
			if (item.getZmPhoto() == null || item.getZmPhoto().length() == 0) {
				Bitmap map;
				try {
					map = BitmapLoader.loadFromFile(TemplateConfig.getTemplateDirPath()
							+ "logowenzipiantou/bg");
					TextureUploader.uploadTexture(map, textures[0]);
					map.recycle();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// 203 is the slot loadTextureImages fills with the item's cropped getZmPhoto
				// image, so slot 0 reuses that texture instead of loading the template's own
				// background.
				textures[0] = 203;
			}
		}
		GL2JNILib.setResTextureArray(textures, textureCount);
	}

	/**
	 * Handles three independent inputs: getCmColor goes to texture 202, getZmColor to 201, and
	 * getZmPhoto to 203. For each one, a non-empty string sets its native flag to 1. The string is
	 * then tried as a file path, and otherwise as a resource name. The flag goes to 0 when the
	 * string is null or empty, or when the resource lookup returns null. Each bitmap is recycled
	 * right after upload and is not kept by this class.
	 */
	private static void loadTextureImages(MediaItem item, Resources resources) {

		if (item.getCmColor() != null && item.getCmColor().length() != 0) {
			GL2JNILib.setIsHaveZhengmianTextureLib(1);

			if (FileUtil.fileExists(item.getCmColor())) {
				Bitmap bitmap;
				try {
					bitmap = BitmapLoader.loadFromFile(item.getCmColor());
					TextureUploader.uploadTexture(bitmap, 202);
					bitmap.recycle();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Bitmap bm;
				try {
					bm = BitmapLoader.loadFromResources(item.getCmColor(), resources);
					if (bm == null) {
						GL2JNILib.setIsHaveZhengmianTextureLib(0);
					} else {
						TextureUploader.uploadTexture(bm, 202);
						bm.recycle();
					}

				} catch (Exception e) {
					e.printStackTrace();

				}

			}
		} else {
			GL2JNILib.setIsHaveZhengmianTextureLib(0);
		}
		if (item.getZmColor() != null && item.getZmColor().length() != 0) {
			GL2JNILib.setIsCemianTextureLib(1);

			if (FileUtil.fileExists(item.getZmColor())) {
				Bitmap bitmap;
				try {
					bitmap = BitmapLoader.loadFromFile(item.getZmColor());
					TextureUploader.uploadTexture(bitmap, 201);
					bitmap.recycle();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Bitmap bm;
				try {
					bm = BitmapLoader.loadFromResources(item.getZmColor(), resources);
					if (bm == null) {
						GL2JNILib.setIsCemianTextureLib(0);
					} else {
						TextureUploader.uploadTexture(bm, 201);
						bm.recycle();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		} else {
			GL2JNILib.setIsCemianTextureLib(0);
		}
		if (item.getZmPhoto() == null || item.getZmPhoto().length() == 0) {
			GL2JNILib.setIsHaveBgTextureLib(0);

		} else {
			GL2JNILib.setIsHaveBgTextureLib(1);

			// Unlike the two color textures, the photo is cropped before upload. cropBitmapForItem
			// uses the registered TemplateItem for the item's template id, so its height comes
			// from computeVideoHeight rather than the fixed ratios in cropBitmapForType.
			if (FileUtil.fileExists(item.getZmPhoto())) {
				Bitmap bitmap;
				try {
					bitmap = BitmapLoader.loadFromFile(item.getZmPhoto());
					bitmap = cropBitmapForItem(TemplateRegistry.findById(item
							.getTemplateId()), bitmap, item.getTemplateId());
					TextureUploader.uploadTexture(bitmap, 203);
					bitmap.recycle();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {

				Bitmap bm;
				try {
					bm = BitmapLoader.loadFromResources(item.getZmPhoto(), resources);

					if (bm == null) {
						GL2JNILib.setIsHaveBgTextureLib(0);

					} else {
						bm = cropBitmapForItem(TemplateRegistry
								.findById(item.getTemplateId()), bm, item
								.getTemplateId());
						TextureUploader.uploadTexture(bm, 203);
						bm.recycle();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Crops to a width and a template-specific height. Unknown template ids return the bitmap
	 * unchanged, without cropping or recycling.
	 */
	private static Bitmap cropBitmapForType(Bitmap bitmap, int templateId) {
		Bitmap tmpBitmap = null;
		int SCREEN_WIDTH = TemplateConfig.SCREEN_WIDTH;
		// Widths below 640 are raised to 640, and widths above 1080 become 960, not 1080.
		// Examples: 480 gives 640, 720 stays 720, 1440 gives 960.
		SCREEN_WIDTH = (SCREEN_WIDTH >= 640) ? SCREEN_WIDTH : 640;
		SCREEN_WIDTH = (SCREEN_WIDTH > 1080) ? 960 : SCREEN_WIDTH;

		if (templateId == 3 || templateId == 0 || templateId == 4
				|| templateId == 1) {
			// Multiplying before dividing keeps integer precision. At width 720 the height is
			// 427*720/640 = 480 (truncated from 480.375).
			tmpBitmap = cropCenter(bitmap, SCREEN_WIDTH, 427 * SCREEN_WIDTH
					/ 640);
		} else if (templateId == 6) {
			tmpBitmap = cropCenter(bitmap, SCREEN_WIDTH, SCREEN_WIDTH);
		} else if (templateId == 5) {
			tmpBitmap = cropCenter(bitmap, SCREEN_WIDTH, SCREEN_WIDTH * 5 / 4);
		} else if (templateId == 7) {
			// Template 7 is the only one routed to cropToRatio, which centers its vertical crop.
			// At width 640 the target is 640x255.
			tmpBitmap = cropToRatio(bitmap, SCREEN_WIDTH, 255 * SCREEN_WIDTH
					/ 640);
		} else if (templateId == 8 || templateId == 9 || templateId == 10
				|| templateId == 11 || templateId == 13 || templateId == 14) {
			// At width 720 this gives 9*720/16 = 405. Ids 12 and 15 below give 8*720/5 = 1152.
			tmpBitmap = cropCenter(bitmap, SCREEN_WIDTH, 9 * SCREEN_WIDTH / 16);
		} else if (templateId == 12 || templateId == 15) {
			tmpBitmap = cropCenter(bitmap, SCREEN_WIDTH, 8 * SCREEN_WIDTH / 5);
		} else {
			tmpBitmap = bitmap;
		}
		return tmpBitmap;
	}

	/**
	 * Clamps the width the same way as cropBitmapForType, then takes the output height from
	 * TemplateConfig.computeVideoHeight for this template. Every template id is cropped here; none
	 * is passed through unchanged.
	 */
	private static Bitmap cropBitmapForItem(TemplateItem item, Bitmap bitmap,
			int templateId) {
		int SCREEN_WIDTH = TemplateConfig.SCREEN_WIDTH;
		SCREEN_WIDTH = (SCREEN_WIDTH >= 640) ? SCREEN_WIDTH : 640;
		SCREEN_WIDTH = (SCREEN_WIDTH > 1080) ? 960 : SCREEN_WIDTH;

		int videoHeight = TemplateConfig.computeVideoHeight(item, templateId,
				SCREEN_WIDTH);
		return cropCenter(bitmap, SCREEN_WIDTH, videoHeight);
	}

	/**
	 * Finds the largest source rectangle with the output's aspect ratio. If the bitmap is
	 * relatively wider than the target, it uses the full height and centers horizontally.
	 * Otherwise it uses the full width. Example: 1000x1000 into 640x360: 1.5625 is not greater
	 * than 2.78, so height = 1000/640*360 = 562. The spare 438 divided by 3 gives 146, so src is
	 * (0,146,1000,708).
	 */
	private static Bitmap cropCenter(Bitmap bitmap, int outWidth, int outHeight) {
		try {
			Rect src;
			if (bitmap.getWidth() * 1.0f / outWidth > bitmap.getHeight()
					* 1.0f / outHeight) {
				int width = (int) (bitmap.getHeight() * 1.0f / outHeight * outWidth);
				src = new Rect((bitmap.getWidth() - width) / 2, 0, width
						+ (bitmap.getWidth() - width) / 2, bitmap.getHeight());
			} else {
				// vertical offset is a third of the spare height, not half
				int height = (int) (bitmap.getWidth() * 1.0f / outWidth * outHeight);
				src = new Rect(0, (bitmap.getHeight() - height) / 3, bitmap
						.getWidth(), height
						+ (bitmap.getHeight() - height) / 3);
			}

			Bitmap clipBitmap = null;
			try {
				// A source narrower than outWidth keeps the source rectangle's own size, so it is
				// never upscaled. Example: 500x800 into 640x480 gives src (0,141,500,516) and a
				// 500x375 output. Otherwise the output is exactly outWidth x outHeight.
				if (bitmap.getWidth() < outWidth) {
					clipBitmap = Bitmap.createBitmap(src.right - src.left,
							src.bottom - src.top, Config.ARGB_8888);
				} else {
					clipBitmap = Bitmap.createBitmap(outWidth, outHeight,
							Config.ARGB_8888);
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// On success the input is recycled and only the new bitmap stays valid. If allocation
			// failed, the input is returned uncropped. Any other exception returns null, which
			// loadBitmaps counts as a failed image.
			if (clipBitmap != null) {
				Canvas canvas = new Canvas(clipBitmap);
				Rect dest = new Rect(0, 0, clipBitmap.getWidth(), clipBitmap
						.getHeight());
				canvas.drawBitmap(bitmap, src, dest, null);
				bitmap.recycle();
				return clipBitmap;
			} else {
				return bitmap;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same rectangle and size logic as cropCenter, except the vertical crop is centered on half
	 * the spare height. Example: 1000x1000 into 640x255: height = 1000/640*255 = 398, offset
	 * (1000-398)/2 = 301, so src is (0,301,1000,699).
	 */
	private static Bitmap cropToRatio(Bitmap bitmap, int outWidth,
			int outHeight) {
		Rect src;
		if (bitmap.getWidth() * 1.0f / outWidth > bitmap.getHeight() * 1.0f
				/ outHeight) {
			int width = (int) (bitmap.getHeight() * 1.0f / outHeight * outWidth);
			src = new Rect((bitmap.getWidth() - width) / 2, 0, width
					+ (bitmap.getWidth() - width) / 2, bitmap.getHeight());
		} else {
			int height = (int) (bitmap.getWidth() * 1.0f / outWidth * outHeight);
			src = new Rect(0, (bitmap.getHeight() - height) / 2, bitmap
					.getWidth(), height + (bitmap.getHeight() - height) / 2);
		}

		Bitmap clipBitmap = null;
		try {
			if (bitmap.getWidth() < outWidth) {
				clipBitmap = Bitmap.createBitmap(src.right - src.left,
						src.bottom - src.top, Config.ARGB_8888);
			} else {
				clipBitmap = Bitmap.createBitmap(outWidth, outHeight,
						Config.ARGB_8888);
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (clipBitmap != null) {
			Canvas canvas = new Canvas(clipBitmap);
			Rect dest = new Rect(0, 0, clipBitmap.getWidth(), clipBitmap
					.getHeight());
			canvas.drawBitmap(bitmap, src, dest, null);
			bitmap.recycle();
			return clipBitmap;
		} else {
			return bitmap;
		}

	}

	/**
	 * Composes the first three bitmaps into two 960x960 images made of
	 * rounded-corner tiles.
	 */
	public static Bitmap[] composeBitmaps(Bitmap[] bitmaps) {
		// The result is null when the input is null, empty, or starts with null. On
		// OutOfMemoryError it is a two-slot array whose unfinished entries stay null.
		Bitmap[] composeBitmaps = null;
		if (bitmaps != null && bitmaps.length != 0 && bitmaps[0] != null) {
			composeBitmaps = new Bitmap[2];
			Bitmap face1 = bitmaps[0];
			// Indices wrap with modulo. One input makes all three faces the same bitmap; two
			// inputs make face3 reuse bitmaps[0].
			Bitmap face2 = bitmaps[1 % bitmaps.length];
			Bitmap face3 = bitmaps[2 % bitmaps.length];
			Bitmap composeBitmap0 = null;
			Bitmap composeBitmap1 = null;

			try {
				composeBitmap0 = Bitmap.createBitmap(960, 960,
						Bitmap.Config.ARGB_8888);
				composeBitmap1 = Bitmap.createBitmap(960, 960,
						Bitmap.Config.ARGB_8888);
				Canvas canvas0 = new Canvas(composeBitmap0);
				Canvas canvas1 = new Canvas(composeBitmap1);

				Paint paint = new Paint();
				paint.setAntiAlias(true);

				// The new canvases start fully transparent, so everything outside the tiles stays
				// clear.
				canvas0.drawARGB(0, 0, 0, 0);
				canvas1.drawARGB(0, 0, 0, 0);

				// Each tile first draws an opaque rounded rectangle, then draws the image with
				// SRC_IN. The image then shows only where the rectangle has alpha, which gives it
				// rounded corners. The gray only supplies alpha, because SRC_IN keeps the image's
				// colors.
				paint.setColor(0xff424242);
				Rect dst000 = new Rect(10, 0, 330 - 14, 472);
				Rect src000 = new Rect(0, 0, face1.getWidth(), face1.getHeight());
				canvas0.drawRoundRect(new RectF(dst000), 20, 20, paint);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas0.drawBitmap(face1, src000, dst000, paint);

				Rect dst00 = new Rect(10, 488, 330 - 14, 960);
				Rect src00 = new Rect(0, 0, face2.getWidth(), face2.getHeight());
				RectF rectfdst00 = new RectF(dst00);
				// The mode must go back to SRC_OVER before each rectangle. Drawing the rectangle
				// with SRC_IN over transparent pixels would leave nothing for the next image to be
				// clipped to.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
				canvas0.drawRoundRect(rectfdst00, 20, 20, paint);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas0.drawBitmap(face2, src00, dst00, paint);

				// canvas0 holds two columns, x 10..316 and 644..950, each split into rows 0..472
				// and 488..960. Tiles taken from face3 use only its left half.
				Rect dst0 = new Rect(630 + 14, 0, 950, 472);
				Rect src0 = new Rect(0, 0, face2.getWidth(), face2.getHeight());
				RectF rectfdst0 = new RectF(dst0);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
				canvas0.drawRoundRect(rectfdst0, 20, 20, paint);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas0.drawBitmap(face2, src0, dst0, paint);

				Rect dst = new Rect(630 + 14, 488, 950, 960);
				Rect src = new Rect(0, 0, face3.getWidth() / 2, face3.getHeight());
				RectF rectfdst = new RectF(dst);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
				canvas0.drawRoundRect(rectfdst, 20, 20, paint);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas0.drawBitmap(face3, src, dst, paint);

				composeBitmaps[0] = composeBitmap0;

				// canvas1 fills only the middle column, x 326..633, with the same two rows.
				Rect dst1 = new Rect(326, 0, 633, 472);
				Rect src1 = new Rect(0, 0, face3.getWidth() / 2, face3.getHeight());
				RectF rectfdst1 = new RectF(dst1);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
				canvas1.drawRoundRect(rectfdst1, 20, 20, paint);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas1.drawBitmap(face3, src1, dst1, paint);

				Rect dst10 = new Rect(326, 488, 633, 960);
				Rect src10 = new Rect(0, 0, face1.getWidth(), face1.getHeight());
				RectF rectfdst10 = new RectF(dst10);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
				canvas1.drawRoundRect(rectfdst10, 20, 20, paint);
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas1.drawBitmap(face1, src10, dst10, paint);

				composeBitmaps[1] = composeBitmap1;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
		return composeBitmaps;
	}

	/**
	 * List.get throws an IndexOutOfBoundsException for any index outside the registry.
	 */
	public static TemplateItem getItem(int sIndex) {
		return TemplateRegistry.getTemplates().get(sIndex);

	}

	/**
	 * Only the upper end is clamped. Example: with 10 templates, index 12 returns item 9. Negative
	 * indexes pass through unchanged, and an empty registry makes the index -1.
	 */
	public static TemplateItem getItemClamped(int sIndex) {
		if (sIndex >= TemplateRegistry.getTemplates().size()) {
			sIndex = TemplateRegistry.getTemplates().size() - 1;
		}
		return TemplateRegistry.getTemplates().get(sIndex);
	}

	/**
	 * The parameter named backgroundColor is the text color, and the canvas is never filled, so
	 * the rest of the bitmap stays transparent. Each line is centered horizontally, and its
	 * baseline is centered in its half of the bitmap, using 6/7 of the text size as the glyph
	 * height. Example: height 200, size 40 gives a top baseline of 100 - (100-34)/2 = 67. Size 30
	 * gives a bottom baseline of 200 - (100-25)/2 = 163.
	 */
	public static Bitmap createTextBitmap(int width, int height,
			String topString, int size, Typeface font, String buttomString,
			int size2, Typeface font2, int backgroundColor) {
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(backgroundColor);
			paint.setFilterBitmap(true);
			paint.setTypeface(font2);
			paint.setTextSize(size2);
			float textWidth = paint.measureText(buttomString);
			canvas.drawText(buttomString, (width - textWidth) / 2, height
					- ((height / 2 - size2 * 6 / 7) / 2), paint);

			paint.setTextSize(size);
			paint.setTypeface(font);
			textWidth = paint.measureText(topString);
			canvas.drawText(topString, (width - textWidth) / 2, height / 2
					- ((height / 2 - size * 6 / 7) / 2), paint);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Same vertical placement as createTextBitmap, but both lines start at x = 0 without
	 * measuring. OutOfMemoryError returns null without printing.
	 */
	public static Bitmap createTextBitmapNoPad(int width, int height,
			String topString, int size, Typeface font, String buttomString,
			int size2, Typeface font2, int backgroundColor) {
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(backgroundColor);
			paint.setFilterBitmap(true);

			paint.setTypeface(font2);
			paint.setTextSize(size2);
			canvas.drawText(buttomString, 0, height
					- ((height / 2 - size2 * 6 / 7) / 2), paint);
			paint.setTextSize(size);
			paint.setTypeface(font);
			canvas.drawText(topString, 0, height / 2
					- ((height / 2 - size * 6 / 7) / 2), paint);
		} catch (OutOfMemoryError e) {
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * The top line is centered in the band from 0 to offset, and the bottom line in the band from
	 * offset to height. Example: height 300, offset 120, size 40 and size2 30 give baselines 120 -
	 * 43 = 77 and 300 - 77 = 223.
	 */
	public static Bitmap createTextBitmapOffset(int width, int height,
			int offset, String topString, int size, Typeface font,
			String buttomString, int size2, Typeface font2, int backgroundColor) {
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(backgroundColor);
			paint.setFilterBitmap(true);

			paint.setTypeface(font2);
			paint.setTextSize(size2);
			float textWidth = paint.measureText(buttomString);
			canvas.drawText(buttomString, (width - textWidth) / 2, height
					- ((height - offset - size2 * 6 / 7) / 2), paint);

			paint.setTextSize(size);
			paint.setTypeface(font);
			textWidth = paint.measureText(topString);
			canvas.drawText(topString, (width - textWidth) / 2, offset
					- ((offset - size * 6 / 7) / 2), paint);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Baseline = height - (height-size)/2 - size/4, which lifts the text so it sits roughly
	 * centered. Example: height 100, size 40 gives 100 - 30 - 10 = 60.
	 */
	public static Bitmap createSingleLineBitmap(int width, int height,
			String text, int size, int backgroundColor, Typeface font) {
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(backgroundColor);
			paint.setFilterBitmap(true);

			paint.setTypeface(font);
			paint.setTextSize(size);
			float textWidth = paint.measureText(text);
			canvas.drawText(text, (width - textWidth) / 2, height
					- ((height - size) / 2) - (size / 4), paint);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Line i's baseline sits 5 pixels above the bottom of its equal-height band, left-aligned.
	 * Example: height 90 with three lines gives 25, 55 and 85. An empty array skips the loop and
	 * returns a blank bitmap.
	 */
	public static Bitmap createMultiLineBitmap(int width, int height,
			String[] text, int size, int backgroundColor, Typeface font) {
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(backgroundColor);
			paint.setFilterBitmap(true);

			paint.setTypeface(font);
			paint.setTextSize(size);
			for (int i = 0; i < text.length; i++) {
				canvas.drawText(text[i], 0, ((i + 1) * height / text.length)
						- 5, paint);

			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Fills the bitmap with bg, then centers each line in its band, with the baseline raised by
	 * size/6. Example: height 120, two lines, size 36 gives baselines 54 and 114.
	 */
	public static Bitmap createMultiLineBitmapCentered(int width, int height,
			String[] text, int size, int backgroundColor, int bg,
			Typeface font) {
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(backgroundColor);
			paint.setFilterBitmap(true);
			canvas.drawColor(bg);

			paint.setTypeface(font);
			paint.setTextSize(size);
			for (int i = 0; i < text.length; i++) {
				float textWidth = paint.measureText(text[i]);
				canvas.drawText(text[i], (width - textWidth) / 2,
						((i + 1) * height / text.length) - (size / 6), paint);

			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Places both lines with the same formulas as createTextBitmapOffset.
	 */
	public static Bitmap createTextBitmapWithOffset(int width, int height,
			int offset, String topString, int size, Typeface font,
			String buttomString, int size2, Typeface font2,
			int backgroundColor, int offset2) {
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(backgroundColor);
			paint.setFilterBitmap(true);

			paint.setTypeface(font2);
			paint.setTextSize(size2);
			float textWidth = paint.measureText(buttomString);
			canvas.drawText(buttomString, (width - textWidth) / 2, height
					- ((height - offset - size2 * 6 / 7) / 2), paint);

			paint.setTextSize(size);
			paint.setTypeface(font);
			textWidth = paint.measureText(topString);
			canvas.drawText(topString, (width - textWidth) / 2, offset
					- ((offset - size * 6 / 7) / 2), paint);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * Uses the same rounded-rectangle and SRC_IN mask as composeBitmaps, on a new bitmap of the
	 * same size. The input is not recycled, and OutOfMemoryError returns null.
	 */
	public static Bitmap roundCorners(Bitmap bitmap, float roundPx) {
		Bitmap output = null;
		try {
			output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Config.ARGB_8888);
			Canvas canvas = new Canvas(output);

			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			RectF rectF = new RectF(rect);

			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff424242);
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, rect, rect, paint);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			output = null;
		}
		return output;
	}

	/**
	 * Each album is cast to TemplateItem. State becomes 1 when the template id's flag is true, and
	 * 0 when the flag is missing or false. An unlocked item with a non-empty video URL drops back
	 * to 0 when the first entry of getTemplateVideo is not an existing file.
	 */
	public static void restoreItemStates(Activity activity, List<Album> albums) {
		SharedPreferences preferences = activity.getSharedPreferences(
				TEMPLATE_PREFS, Context.MODE_PRIVATE);
		for (Album album : albums) {
			TemplateItem item = (TemplateItem) album;
			if (preferences.getBoolean(item.getTemplateId() + "", false)) {
				item.setState(1);
				if (item.getTemplateVideoUrl() != null
						&& item.getTemplateVideoUrl().length() != 0
						&& !FileUtil.fileExists((String) item.getTemplateVideo().get(0))) {
					item.setState(0);
				}
			} else {
				item.setState(0);
			}
		}
	}

	/**
	 * Reads only the stored flag; unlike restoreItemStates, it does not check the video file.
	 */
	public static boolean isItemUnlocked(Activity activity, TemplateItem item) {
		SharedPreferences preferences = activity.getSharedPreferences(
				TEMPLATE_PREFS, Context.MODE_PRIVATE);
		return preferences.getBoolean(item.getTemplateId() + "", false);
	}

	/**
	 * Updates the in-memory state, then persists the flag with commit, which writes before it
	 * returns.
	 */
	public static void unlockItem(Activity activity, TemplateItem item) {
		item.setState(1);
		SharedPreferences preferences = activity.getSharedPreferences(
				TEMPLATE_PREFS, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean(item.getTemplateId() + "", true);
		editor.commit();
	}

	/**
	 * The -1 default marks a missing key, so only the first call stores the current time; later
	 * calls keep it.
	 */
	public static void initGoodReviewTime(Activity activity) {
		SharedPreferences preferences = activity.getSharedPreferences(
				TEMPLATE_PREFS, Context.MODE_PRIVATE);
		long lastTime = preferences.getLong(HAOPING_TIME_KEY, -1);
		if (lastTime == -1) {
			Editor editor = preferences.edit();
			editor.putLong(HAOPING_TIME_KEY, System.currentTimeMillis());
			editor.commit();
		}
	}

	/**
	 * When no time was stored, this only logs. Otherwise the grant adds 100 through addPrice, and
	 * the stored state flag stops it from repeating.
	 */
	public static void checkGoodReviewReward(Activity activity) {
		SharedPreferences preferences = activity.getSharedPreferences(
				TEMPLATE_PREFS, Context.MODE_PRIVATE);
		boolean state = preferences.getBoolean(SEND_JIFEN_STATE_KEY, false);

		long lastTime = preferences.getLong(HAOPING_TIME_KEY, -1);
		if (lastTime == -1) {
			Logger
					.log("effects", "gadTime1 "
							+ (System.currentTimeMillis() - lastTime));
		} else {
			Logger.log("effects", "gadTime "
					+ (System.currentTimeMillis() - lastTime));
			// the reward is granted once, three minutes after the review time was stored
			if ((System.currentTimeMillis() - lastTime) > 3 * 60 * 1000
					&& !state) {
				Logger.log("effects", "gadTime2 "
						+ (System.currentTimeMillis() - lastTime));
				TextureHelper.addPrice(activity, 100);
				Editor editor = preferences.edit();
				editor.putBoolean(SEND_JIFEN_STATE_KEY, true);
				editor.commit();
				Toast.makeText(activity, "您已获得好评的100积分，谢谢您!", 5 * 1000)
						.show();
			}
		}
	}

	/**
	 * Read-modify-write on the balance with no bound check; a negative cost lowers it.
	 */
	public static void addPrice(Activity activity, int cost) {
		SharedPreferences preferences = activity.getSharedPreferences(
				TEMPLATE_PREFS, Context.MODE_PRIVATE);
		int price = preferences.getInt(PRICE_KEY, 0);
		Editor editor = preferences.edit();
		editor.putInt(PRICE_KEY, price + cost);
		editor.commit();
	}

	/**
	 * The order string lives in a separate "dindan" preferences file under a key of the same name.
	 * getOrder returns "" until one is saved.
	 */
	public static void saveOrder(Activity activity, String dindan) {
		SharedPreferences preferences = activity.getSharedPreferences("dindan",
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString("dindan", dindan);
		editor.commit();
	}

	public static String getOrder(Activity activity) {
		SharedPreferences preferences = activity.getSharedPreferences("dindan",
				Context.MODE_PRIVATE);
		String dindan = preferences.getString("dindan", "");
		return dindan;
	}

	/**
	 * The balance never goes below 0. Examples: 50 - 20 stores 30; 30 - 30 and 30 - 50 both store
	 * 0.
	 */
	public static void subtractPrice(Activity activity, int cost) {
		SharedPreferences preferences = activity.getSharedPreferences(
				TEMPLATE_PREFS, Context.MODE_PRIVATE);
		int price = preferences.getInt(PRICE_KEY, 0);
		Editor editor = preferences.edit();
		if (price - cost > 0) {
			editor.putInt(PRICE_KEY, price - cost);
		} else {
			editor.putInt(PRICE_KEY, 0);
		}
		editor.commit();
	}

	/**
	 * Whole days since the epoch, by integer division. 24*60*60*1000 = 86,400,000 fits in an int.
	 * Example: 1,000,000,000,000 ms gives day 11574. getDay returns 0 if none was saved.
	 */
	public static void saveDay(Activity activity) {
		long day = (System.currentTimeMillis()) / (24 * 60 * 60 * 1000);
		Logger.log("effects", "day  " + day);
		SharedPreferences preferences = activity.getSharedPreferences(
				TEMPLATE_PREFS, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putLong("day", day);
		editor.commit();
	}

	public static long getDay(Activity activity) {
		SharedPreferences preferences = activity.getSharedPreferences(
				TEMPLATE_PREFS, Context.MODE_PRIVATE);
		return preferences.getLong("day", 0);
	}

	public static int getPrice(Activity activity) {
		SharedPreferences preferences = activity.getSharedPreferences(
				TEMPLATE_PREFS, Context.MODE_PRIVATE);
		return preferences.getInt(PRICE_KEY, 0);
	}

	/**
	 * The -1 default tells a missing balance apart from a stored 0. Only on that first run does it
	 * call initPrice(10) on the activity, which must be a MyActivity. It also sets templates "20"
	 * and "22" unlocked under the same keys unlockItem uses, and returns true. This method writes
	 * no price key itself.
	 */
	public static boolean initPriceIfAbsent(Activity activity) {
		boolean isFirstTime = true;
		SharedPreferences preferences = activity.getSharedPreferences(
				TEMPLATE_PREFS, Context.MODE_PRIVATE);
		int price = preferences.getInt(PRICE_KEY, -1);
		if (price == -1) {
			((MyActivity) activity).getMaterialManager().initPrice(10);
			Editor editor = preferences.edit();
			editor.putBoolean("20", true);
			editor.putBoolean("22", true);
			editor.commit();
		} else {
			isFirstTime = false;
		}
		return isFirstTime;
	}

	/**
	 * Overwrites the balance directly, with no bounds.
	 */
	public static void setPrice(Activity activity, int cost) {
		SharedPreferences preferences = activity.getSharedPreferences(
				TEMPLATE_PREFS, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putInt(PRICE_KEY, cost);
		editor.commit();
	}
}
