/*
 * Part of the stand-in for the GL renderer's preview screen: starts showing the loaded frames.
 */
package com.telvolia.qique.activity;

import android.graphics.Bitmap;

class PlayerFramesLoadedRunnable implements Runnable {

	private final PlayerEditPhotoActivity activity;
	private final Bitmap[] frames;

	PlayerFramesLoadedRunnable(PlayerEditPhotoActivity activity, Bitmap[] frames) {
		this.activity = activity;
		this.frames = frames;
	}

	@Override
	public void run() {
		activity.setFrames(frames);
	}
}
