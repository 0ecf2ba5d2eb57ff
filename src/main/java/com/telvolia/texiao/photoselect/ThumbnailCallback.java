/*
 * Receives a thumbnail from ImageLoader and posts a ThumbnailUpdater to the adapter's handler, so
 * the ImageView is only touched on that handler's thread; a failed load leaves the cell as it is.
 */
package com.telvolia.texiao.photoselect;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.picture.loader.core.request.ImageCallback;

class ThumbnailCallback extends ImageCallback {
	private final ImageView imageView;
	final ImagePickAdapter adapter;

	ThumbnailCallback(ImagePickAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		adapter.handler.post(new ThumbnailUpdater(this,imageView, bitmap));
	}

	@Override
	public void onLoadFailed() {

	}
}
