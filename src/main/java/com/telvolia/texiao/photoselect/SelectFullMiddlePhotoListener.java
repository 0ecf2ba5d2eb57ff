/*
 * Holds the adapter and one PhotoItem; a tap reads that item's path and passes it to
 * finishWithPath, so each picker cell needs its own instance.
 */
package com.telvolia.texiao.photoselect;

import android.view.View;

import com.telvolia.model.PhotoItem;

/**
 * Second cell of a full row. Picking it ends the picker with its path.
 */
class SelectFullMiddlePhotoListener implements View.OnClickListener {
	private final PhotoItem photo;
	final ImagePickAdapter adapter;

	SelectFullMiddlePhotoListener(ImagePickAdapter adapter, PhotoItem p) {
		this.adapter = adapter;
		this.photo = p;
	}

	@Override
	public void onClick(View v) {
		adapter.finishWithPath(photo.getPath());
	}
}
