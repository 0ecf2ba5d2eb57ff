package com.telvolia.qique.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.picture.loader.core.request.ImageCallback;

/**
 * Shows a screen-sized picture in its view, posted to the UI thread. The view keeps the bitmap as
 * its tag, and the one it replaces is recycled. A failed load keeps the current image.
 */
class SizedImageLoadedCallback extends ImageCallback implements Runnable {
	final AddPhotoActivity activity;
	private final ImageView imageView;
	private Bitmap bitmap;

	SizedImageLoadedCallback(AddPhotoActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void onBitmapLoaded(Bitmap loaded) {
		bitmap = loaded;
		activity.handler.post(this);
	}

	@Override
	public void onLoadFailed() {
	}

	@Override
	public void run() {
		Object old = imageView.getTag();
		imageView.setImageBitmap(bitmap);
		imageView.setTag(bitmap);
		if (old instanceof Bitmap && old != bitmap) {
			((Bitmap) old).recycle();
		}
	}
}
