/*
 * Dismissing before finish closes the dialog while its activity is still alive, so the dialog's
 * window is not left behind when the activity goes away.
 */
package com.telvolia.qique.activity;

import android.app.Dialog;
import android.view.View;

/**
 * The exit dialog's OK: closes the editor without saving.
 */
class ExitConfirmListener implements View.OnClickListener {
	final AddPhotoActivity activity;
	private final Dialog dialog;

	ExitConfirmListener(AddPhotoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
