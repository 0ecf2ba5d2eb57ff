/*
 * Only the dialog given at construction is dismissed; the activity and its unsaved changes stay as
 * they were, so editing goes on.
 */
package com.telvolia.qique.activity;

import android.app.Dialog;
import android.view.View;

/**
 * The exit dialog's cancel: closes the dialog and keeps editing.
 */
class ExitCancelListener implements View.OnClickListener {
	final AddPhotoActivity activity;
	private final Dialog dialog;

	ExitCancelListener(AddPhotoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
