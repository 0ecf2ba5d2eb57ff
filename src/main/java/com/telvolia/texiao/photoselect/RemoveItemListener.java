package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.view.View;

import com.telvolia.template2.LogoTemplateManager;
import com.telvolia.model.VideoItem;

/**
 * Removes the item from the list only and keeps its file. It then refreshes, restarts loading and
 * closes the dialog.
 */
class RemoveItemListener implements View.OnClickListener {
	private final VideoItem item;
	private final AlertDialog dialog;
	final VideoListAdapter3 adapter;

	RemoveItemListener(VideoListAdapter3 adapter, VideoItem item, AlertDialog dialog) {
		this.adapter = adapter;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		adapter.videos.remove(item);
		adapter.notifyDataSetChanged();
		LogoTemplateManager.startLoadThread();
		dialog.dismiss();
	}
}
