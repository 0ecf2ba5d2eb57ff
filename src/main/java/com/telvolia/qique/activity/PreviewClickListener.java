/*
 * Dismisses the preview dialog it was given when the preview is tapped.
 */
package com.telvolia.qique.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Tapping the preview closes it.
 */
class PreviewClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;
	private final Dialog dialog;

	PreviewClickListener(AddPhotoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
