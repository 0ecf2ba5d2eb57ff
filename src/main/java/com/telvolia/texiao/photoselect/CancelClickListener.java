/*
 * Closes the upload confirmation dialog that showUploadDialog wires to its cancel button; the
 * entry and the list stay untouched.
 */
package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final VideoListAdapter adapter;
	private final AlertDialog dialog;

	CancelClickListener(VideoListAdapter videoListAdapter, AlertDialog dialog) {
		this.adapter = videoListAdapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

	}
}
