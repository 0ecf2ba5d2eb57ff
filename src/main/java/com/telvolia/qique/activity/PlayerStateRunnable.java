/*
 * Refreshes the editor's player display when run, but only while the activity has not been
 * destroyed, so a late post leaves its views alone.
 */
package com.telvolia.qique.activity;

/**
 * The player state refresh, every half second until the editor is destroyed.
 */
class PlayerStateRunnable implements Runnable {
	final AddPhotoActivity activity;

	PlayerStateRunnable(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.isDestroyed) {
			activity.updatePlayerState();
		}
	}
}
