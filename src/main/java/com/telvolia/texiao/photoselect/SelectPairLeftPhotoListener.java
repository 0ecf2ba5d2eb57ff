/*
 * Holds the adapter and one PhotoItem; a tap reads that item's path and passes it to
 * finishWithPath, so a two-photo row needs one instance per filled cell.
 */
package com.telvolia.texiao.photoselect;

import android.view.View;

import com.telvolia.model.PhotoItem;

/**
 * First cell of a row with two photos left. Ends the picker with its path.
 */
class SelectPairLeftPhotoListener implements View.OnClickListener {
	private final PhotoItem photo;
	final ImagePickAdapter adapter;

	SelectPairLeftPhotoListener(ImagePickAdapter adapter, PhotoItem p) {
		this.adapter = adapter;
		this.photo = p;
	}

	@Override
	public void onClick(View v) {
		adapter.finishWithPath(photo.getPath());
	}
}
