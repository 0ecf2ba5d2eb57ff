/*
 * Part of the stand-in for the GL renderer's preview screen: moves on to the album's next frame.
 */
package com.telvolia.qique.activity;

class PlayerFrameRunnable implements Runnable {

	private final PlayerEditPhotoActivity activity;

	PlayerFrameRunnable(PlayerEditPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showNextFrame();
	}
}
