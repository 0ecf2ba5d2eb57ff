/*
 * Confirm handler that drops a video entry from the adapter's list without touching its file,
 * refreshes the list, restarts the template loader thread and closes the dialog.
 */
package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.view.View;

import com.telvolia.template2.TextTemplateManager;
import com.telvolia.model.VideoEntry;

class RemoveItemListener implements View.OnClickListener {
	private final VideoEntry item;
	private final AlertDialog dialog;
	final VideoListAdapter adapter;

	RemoveItemListener(VideoListAdapter adapter, VideoEntry item, AlertDialog dialog) {
		this.adapter = adapter;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		adapter.videos.remove(item);
		adapter.notifyDataSetChanged();
		TextTemplateManager.startLoadThread();
		dialog.dismiss();
	}
}
