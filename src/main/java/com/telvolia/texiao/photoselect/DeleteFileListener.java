/*
 * Confirm handler of a video delete dialog. It deletes the file on disk, drops the entry from the
 * adapter's list, refreshes the list, restarts the template loader thread and then closes the
 * dialog.
 */
package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.view.View;

import com.telvolia.template2.TextTemplateManager;
import com.telvolia.model.VideoEntry;
import com.telvolia.template.util.FileUtil;

class DeleteFileListener implements View.OnClickListener {
	private final VideoEntry item;
	private final AlertDialog dialog;
	final VideoListAdapter adapter;

	DeleteFileListener(VideoListAdapter adapter, VideoEntry item, AlertDialog dialog) {
		this.adapter = adapter;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		FileUtil.deleteFile(item.getVideoPath());
		adapter.videos.remove(item);
		adapter.notifyDataSetChanged();
		TextTemplateManager.startLoadThread();
		dialog.dismiss();
	}
}
