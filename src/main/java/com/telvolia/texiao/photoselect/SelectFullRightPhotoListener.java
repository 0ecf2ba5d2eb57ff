/*
 * Holds the adapter and one PhotoItem; a tap reads that item's path and passes it to
 * finishWithPath, so each third cell is bound to its own instance.
 */
package com.telvolia.texiao.photoselect;

import android.view.View;

import com.telvolia.model.PhotoItem;

/**
 * Third cell of a full row. Picking it ends the picker with its path.
 */
class SelectFullRightPhotoListener implements View.OnClickListener {
	private final PhotoItem photo;
	final ImagePickAdapter adapter;

	SelectFullRightPhotoListener(ImagePickAdapter adapter, PhotoItem photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	@Override
	public void onClick(View v) {
		adapter.finishWithPath(photo.getPath());
	}
}
