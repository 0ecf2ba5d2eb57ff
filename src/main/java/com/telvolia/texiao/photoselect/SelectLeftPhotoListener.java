/*
 * Tap handler for the left cell of a row holding one photo; it returns that path through
 * finishWithPath, closing the picker.
 */
package com.telvolia.texiao.photoselect;

import android.view.View;

import com.telvolia.model.PhotoItem;

class SelectLeftPhotoListener implements View.OnClickListener {
	private final PhotoItem photo;
	final ImagePickAdapter adapter;

	SelectLeftPhotoListener(ImagePickAdapter adapter, PhotoItem photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	@Override
	public void onClick(View v) {
		adapter.finishWithPath(photo.getPath());
	}
}
