/*
 * Closes the delete dialog when its cancel button is clicked; nothing is removed and no server
 * call is made.
 */
package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final VideoListAdapter adapter;
	private final AlertDialog dialog;

	DismissClickListener(VideoListAdapter videoListAdapter, AlertDialog dialog) {
		this.adapter = videoListAdapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
