/*
 * Opens the activity's music chooser when the music name is tapped, by showing the managed dialog
 * whose id the activity keeps in dialogId.
 */
package com.telvolia.qique.activity;

import android.view.View;

/**
 * The music name: opens the .mp3 chooser.
 */
class MusicNameClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;

	MusicNameClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(activity.dialogId);
	}
}
