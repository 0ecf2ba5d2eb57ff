/*
 * Runs on the UI thread after a load and puts the loaded bitmap into its image view, keeping it as
 * the view's tag so a later load or a remove can find and recycle it.
 */
package com.telvolia.qique.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a screen-sized picture in its view, posted to the UI thread. The view keeps the bitmap as
 * its tag, and the one it replaces is recycled. A failed load keeps the current image.
 */
class SizedImageLoadedCallback extends ImageLoadedCallback {

	SizedImageLoadedCallback(AddPhotoActivity activity, ImageView imageView) {
		super(activity, imageView);
	}

	@Override
	public void run() {
		Object old = imageView.getTag();
		imageView.setImageBitmap(bitmap);
		imageView.setTag(bitmap);
		// The identity check stops a bitmap that is delivered twice from being recycled while it
		// is on screen; the new bitmap is set first, so the view no longer draws the old one.
		if (old instanceof Bitmap && old != bitmap) {
			((Bitmap) old).recycle();
		}
	}
}
