/*
 * Each tap starts ImagePickActivity for a result under code 1007, which marks the returned picture
 * as the background rather than any other pick.
 */
package com.telvolia.qique.activity;

import android.content.Intent;
import android.view.View;

import com.telvolia.texiao.photoselect.ImagePickActivity;

/**
 * The background image: picks its picture (request 1007).
 */
class BackgroundClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;

	BackgroundClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ImagePickActivity.class), 1007);
	}
}
