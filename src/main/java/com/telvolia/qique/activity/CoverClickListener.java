/*
 * Opens ImagePickActivity on every tap; the chosen picture comes back under code 1002, kept apart
 * from the other picker buttons' codes.
 */
package com.telvolia.qique.activity;

import android.content.Intent;
import android.view.View;

import com.telvolia.texiao.photoselect.ImagePickActivity;

/**
 * The cover: picks its picture (request 1002).
 */
class CoverClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;

	CoverClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ImagePickActivity.class), 1002);
	}
}
