/*
 * Click handler for the add button in the photo grid; it asks the owning adapter to open the file
 * list.
 */
package com.telvolia.texiao.photoselect;

import android.view.View;

class AddPhotoListener implements View.OnClickListener {
	final ImagePickAdapter adapter;

	AddPhotoListener(ImagePickAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.openFileList();
	}
}
