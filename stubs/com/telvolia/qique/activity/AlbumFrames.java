/*
 * Part of the stand-in for the GL renderer's screens (the renderer is not rebuilt): what the
 * renderer's thread did before drawing, run through the project's own texture code against the
 * GL2JNILib stand-in.
 */
package com.telvolia.qique.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.telvolia.model.MediaItem;
import com.telvolia.template.TemplateConfig;
import com.telvolia.texiao.texture.TextureHelper;

class AlbumFrames {

	/** How long each frame shows, in the preview and in what is saved. */
	static final int FRAME_TIME = 1000;

	/**
	 * Hands the album's colours, text paths and textures to the renderer and returns its frames,
	 * cropped for its template.
	 */
	static Bitmap[] load(MediaItem model, Resources resources) {
		Bitmap[] frames = TextureHelper.loadBitmaps(model.getAlbumPhotos(), model,
				model.getTemplateId(), resources, TemplateConfig.MAX_PHOTO_COUNT);
		TextureHelper.applyTextureArray(model.getTemplateId(), resources, model);
		return frames;
	}

	/**
	 * New frames width wide, at the first frame's proportions with an even height; each frame is
	 * cropped about its centre to fill them.
	 */
	static Bitmap[] scale(Bitmap[] frames, int width) {
		int height = frames[0].getHeight() * width / frames[0].getWidth() / 2 * 2;
		Bitmap[] scaled = new Bitmap[frames.length];
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		for (int i = 0; i < frames.length; i++) {
			int w = frames[i].getWidth();
			int h = frames[i].getHeight();
			Rect src;
			if ((long) w * height > (long) h * width) {
				int cropWidth = h * width / height;
				src = new Rect((w - cropWidth) / 2, 0, (w + cropWidth) / 2, h);
			} else {
				int cropHeight = w * height / width;
				src = new Rect(0, (h - cropHeight) / 2, w, (h + cropHeight) / 2);
			}
			scaled[i] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			new Canvas(scaled[i]).drawBitmap(frames[i], src, new Rect(0, 0, width, height), paint);
		}
		return scaled;
	}

	static void recycle(Bitmap[] frames) {
		for (Bitmap frame : frames) {
			frame.recycle();
		}
	}
}
