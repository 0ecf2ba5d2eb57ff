/*
 * A tap changes nothing itself; it only calls showExitDialog with 1, and that dialog decides what
 * happens next.
 */
package com.telvolia.qique.activity;

import android.view.View;

/**
 * Asks whether to give up the edit.
 */
class DeleteClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;

	DeleteClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showExitDialog(1);
	}
}
