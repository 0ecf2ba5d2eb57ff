/*
 * Carries a duration and position that were read elsewhere onto the UI thread and applies them to
 * the activity's progress bar.
 */
package com.telvolia.qique.activity;

/**
 * Sets the progress bar to the player's position and length, on the UI thread.
 */
class ProgressUpdateRunnable implements Runnable {
	final AddPhotoActivity activity;
	private final int duration;
	private final int position;

	ProgressUpdateRunnable(AddPhotoActivity activity, int duration, int position) {
		this.activity = activity;
		this.duration = duration;
		this.position = position;
	}

	@Override
	public void run() {
		// The maximum is set first because a progress bar clamps progress to its current maximum,
		// so a position past the old maximum would be cut short.
		activity.progressBar.setMax(duration);
		activity.progressBar.setProgress(position);
	}
}
