/*
 * Tap handler for the first photo cell in row 0; it returns that photo's path through
 * finishWithPath, which ends the activity.
 */
package com.telvolia.texiao.photoselect;

import android.view.View;

import com.telvolia.model.PhotoItem;

class SelectFirstPhotoListener implements View.OnClickListener {
	private final PhotoItem photo;
	final ImagePickAdapter adapter;

	SelectFirstPhotoListener(ImagePickAdapter adapter, PhotoItem photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	@Override
	public void onClick(View v) {
		adapter.finishWithPath(photo.getPath());
	}
}
