/*
 * One object does both halves. run first decodes on the loader's thread and, when that succeeds,
 * posts itself to the handler, where run finds the bitmap set and fills the view. A failed decode
 * posts nothing, so the view gets no image and no listeners. Tap and long press both use the small
 * bitmap kept here, and the crop also gets the path.
 */
package com.telvolia.qique.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads a small copy of one photo of the list on the loader's thread, then, on the UI thread,
 * shows it, keeps it as the view's tag and makes the photo tappable: a tap crops it, a long press
 * previews it.
 */
class LocalImageLoadTask implements Runnable, View.OnClickListener, View.OnLongClickListener {
	private static final int THUMB_SIZE = 256;
	final AddPhotoActivity activity;
	private final String path;
	private final ImageView imageView;
	private Bitmap bitmap;

	LocalImageLoadTask(AddPhotoActivity activity, String path, ImageView imageView) {
		this.activity = activity;
		this.path = path;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		if (bitmap == null) {
			// On the loader's thread: decode, then come back on the UI thread.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			int sample = 1;
			// Doubles the sample while halving again keeps the longest side at or above 256: a
			// 4000x3000 photo tries 2000, 1000, 500 and 250, stops at 8, and decodes to 500x375.
			while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= THUMB_SIZE) {
				sample *= 2;
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = sample;
			try {
				bitmap = BitmapFactory.decodeFile(path, options);
			} catch (OutOfMemoryError e) {
				bitmap = null;
			}
			if (bitmap != null) {
				activity.handler.post(this);
			}
		} else {
			imageView.setImageBitmap(bitmap);
			imageView.setTag(bitmap);
			imageView.setOnClickListener(this);
			imageView.setOnLongClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		activity.originalPath = path;
		activity.cropImage(path, bitmap);
	}

	@Override
	public boolean onLongClick(View v) {
		activity.showPreview(bitmap);
		return true;
	}
}
