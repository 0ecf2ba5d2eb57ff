/*
 * Neither loader throws: a missing or unreadable file, an asset that is not shipped, or a failed
 * decode all end as null, and the stream is closed in every case. loadFromFile decodes twice,
 * first only the bounds to choose inSampleSize and then the pixels. loadFromResources decodes the
 * asset once, at full size.
 */
package com.common.android.util.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes pictures for textures and frames: from a file, or from a picture shipped in the assets.
 */
public class BitmapLoader {

	/** Longest side a decoded picture keeps; larger files are read at a power-of-two fraction. */
	private static final int MAX_SIDE = 2048;

	/**
	 * Returns null when the file is missing or is not a picture.
	 */
	public static Bitmap loadFromFile(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(path, options);
		options.inSampleSize = 1;
		// Integer division, doubling until the longest side fits: 5000x3000 gives 5000 > 2048,
		// then 2500 > 2048, then 1250, so inSampleSize is 4 and the bitmap is about 1250x750.
		// Bounds of zero or less, as left when the file could not be opened, keep it at 1.
		while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		try {
			return decode(path, options);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		}
	}

	private static Bitmap decode(String path, BitmapFactory.Options options) {
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			return BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			return null;
		} finally {
			close(in);
		}
	}

	/**
	 * name is the picture's path inside the assets; returns null when no such picture is shipped.
	 */
	public static Bitmap loadFromResources(String name, Resources resources) {
		InputStream in = null;
		try {
			in = resources.getAssets().open(name);
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		} finally {
			close(in);
		}
	}

	private static void close(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
