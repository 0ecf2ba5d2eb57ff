package com.telvolia.qique.activity;

import android.content.Intent;
import android.view.View;

import com.telvolia.texiao.photoselect.ImagePickActivity;

/**
 * The front image: picks its picture (request 1005).
 */
class FrontImageClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;

	FrontImageClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ImagePickActivity.class), 1005);
	}
}
