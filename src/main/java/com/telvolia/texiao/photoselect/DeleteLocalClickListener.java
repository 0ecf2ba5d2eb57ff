/*
 * Handles the delete dialog's delete_local button. It records the delvideoloc event, shows a
 * please-wait message, starts deleteVideo with local file removal, and then locks the dialog.
 */
package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.telvolia.qique.R;
import com.telvolia.model.VideoEntry;

class DeleteLocalClickListener implements View.OnClickListener {
	final VideoListAdapter adapter;
	private final TextView textView;
	private final VideoEntry item;
	private final AlertDialog dialog;

	DeleteLocalClickListener(VideoListAdapter videoListAdapter, TextView textView, VideoEntry item, AlertDialog dialog) {
		this.adapter = videoListAdapter;
		this.textView = textView;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		adapter.reportEvent("delvideoloc");
		textView.setText("正在删除，请稍后......");
		adapter.deleteVideo(item, true, dialog);
		// All three buttons are disabled and back-cancel is turned off, so a second delete can't
		// start while the first runs; the dialog is closed by whichever path deleteVideo takes.
		dialog.getWindow().findViewById(R.id.ok).setEnabled(false);
		dialog.getWindow().findViewById(R.id.delete_local).setEnabled(false);
		dialog.getWindow().findViewById(R.id.cancel).setEnabled(false);
		dialog.setCancelable(false);

	}
}
