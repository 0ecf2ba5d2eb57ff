/*
 * onBitmapLoaded runs on the loader's thread, so it only stores the bitmap and posts this object
 * to the activity's handler; run then sets it on the view. One instance belongs to one view, and a
 * second load that lands before the post runs replaces the stored bitmap.
 */
package com.telvolia.qique.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.picture.loader.core.request.ImageCallback;

/**
 * Shows a loaded picture in its view, posted to the UI thread. A failed load keeps the current
 * image.
 */
class ImageLoadedCallback extends ImageCallback implements Runnable {
	final AddPhotoActivity activity;
	final ImageView imageView;
	Bitmap bitmap;

	ImageLoadedCallback(AddPhotoActivity activity, ImageView imageView) {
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
		imageView.setImageBitmap(bitmap);
	}
}
