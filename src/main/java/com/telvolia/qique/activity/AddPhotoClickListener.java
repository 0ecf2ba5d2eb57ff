/*
 * The size check reads the list passed in at construction on every tap, so it sees photos added to
 * that same list later.
 */
package com.telvolia.qique.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.telvolia.texiao.photoselect.ImagePickActivity;

import java.util.List;

/**
 * The tile after the photos: picks one more photo (request 1001) while the template's limit is not
 * reached.
 */
class AddPhotoClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;
	private final List<String> pathList;

	AddPhotoClickListener(AddPhotoActivity activity, List<String> pathList) {
		this.activity = activity;
		this.pathList = pathList;
	}

	@Override
	public void onClick(View v) {
		// At or over the limit nothing is picked: with maxPhotos 9, a tap with nine photos only
		// shows a toast naming the limit.
		if (pathList.size() >= activity.maxPhotos) {
			Toast.makeText(activity, "最多添加" + activity.maxPhotos + "张照片", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.startActivityForResult(new Intent(activity, ImagePickActivity.class), 1001);
	}
}
