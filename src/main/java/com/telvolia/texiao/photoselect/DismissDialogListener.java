/*
 * Cancel handler for a video list dialog; a click dismisses the dialog and changes nothing else.
 */
package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	private final AlertDialog dialog;
	final VideoListAdapter adapter;

	DismissDialogListener(VideoListAdapter adapter, AlertDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
