/*
 * Every tap opens ImagePickActivity for a result; code 1006 is what tells this answer apart from
 * the cover, front, background and photo picks.
 */
package com.telvolia.qique.activity;

import android.content.Intent;
import android.view.View;

import com.telvolia.texiao.photoselect.ImagePickActivity;

/**
 * The back (side) image: picks its picture (request 1006).
 */
class BackImageClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;

	BackImageClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ImagePickActivity.class), 1006);
	}
}
