/*
 * Part of the stand-in for the GL renderer's preview screen: loads the album on the background
 * queue and hands its frames to the screen.
 */
package com.telvolia.qique.activity;

import android.graphics.Bitmap;

import com.telvolia.model.MediaItem;

class PlayerLoadTask implements Runnable {

	private final PlayerEditPhotoActivity activity;
	private final MediaItem model;

	PlayerLoadTask(PlayerEditPhotoActivity activity, MediaItem model) {
		this.activity = activity;
		this.model = model;
	}

	@Override
	public void run() {
		Bitmap[] frames = AlbumFrames.load(model, activity.getResources());
		activity.runOnUiThread(new PlayerFramesLoadedRunnable(activity, frames));
	}
}
