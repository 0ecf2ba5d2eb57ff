/*
 * Handles the upload dialog's ok button. It records the uploadvideo event, hands the entry to a
 * new VideoUploader, calls upload, and then closes the dialog.
 */
package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.view.View;

import com.telvolia.model.VideoEntry;
import com.telvolia.texiao.upload.VideoUploader;

class UploadClickListener implements View.OnClickListener {
	final VideoListAdapter adapter;
	private final VideoEntry item;
	private final AlertDialog dialog;

	UploadClickListener(VideoListAdapter videoListAdapter, VideoEntry item, AlertDialog dialog) {
		this.adapter = videoListAdapter;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		adapter.reportEvent("uploadvideo");
		VideoUploader uploader = new VideoUploader(adapter.activity, item);
		uploader.upload();
		dialog.dismiss();
	}
}
