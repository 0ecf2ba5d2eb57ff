/*
 * Puts a loaded bitmap into its ImageView on the adapter's handler thread, then stores the bitmap
 * as the view's tag.
 */
package com.telvolia.texiao.photoselect;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ThumbnailUpdater implements Runnable {
	final ThumbnailCallback owner;
	private final ImageView imageView;
	private final Bitmap bitmap;

	ThumbnailUpdater(ThumbnailCallback thumbnailCallback, ImageView imageView, Bitmap bitmap) {
		owner = thumbnailCallback;
		this.imageView = imageView;
		this.bitmap = bitmap;
	}

	// run in main thread
	@Override
	public void run() {
		imageView.setImageBitmap(bitmap);
		if (bitmap.getWidth() != imageView.getWidth()) {
			bitmap.getHeight();
			imageView.getHeight();
		}

		// The tag now refers to the bitmap shown, replacing whatever tag the view carried.
		imageView.setTag(bitmap);
	}
}
