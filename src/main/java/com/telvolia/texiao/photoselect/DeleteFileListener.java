package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.view.View;

import com.telvolia.template2.LogoTemplateManager;
import com.telvolia.model.VideoItem;
import com.telvolia.template.util.FileUtil;

/**
 * Deletes the file on disk before removing the item from the list, then refreshes, restarts
 * loading and closes.
 */
class DeleteFileListener implements View.OnClickListener {
	private final VideoItem item;
	private final AlertDialog dialog;
	final VideoListAdapter3 adapter;

	DeleteFileListener(VideoListAdapter3 adapter, VideoItem item, AlertDialog dialog) {
		this.adapter = adapter;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		FileUtil.deleteFile(item.getPath());
		adapter.videos.remove(item);
		adapter.notifyDataSetChanged();
		LogoTemplateManager.startLoadThread();
		dialog.dismiss();
	}
}
