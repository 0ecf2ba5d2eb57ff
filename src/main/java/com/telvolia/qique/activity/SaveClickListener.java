/*
 * Saves the album through the activity and finishes the editor only when saveModel reports
 * success, so a refused save leaves the user editing.
 */
package com.telvolia.qique.activity;

import android.view.View;

/**
 * Saves the album and closes the editor; without a title the editor stays.
 */
class SaveClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;

	SaveClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.saveModel()) {
			activity.finish();
		}
	}
}
