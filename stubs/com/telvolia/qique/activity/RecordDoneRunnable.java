/*
 * Part of the stand-in for the GL renderer's recording screens: reports the written file to the
 * screen.
 */
package com.telvolia.qique.activity;

class RecordDoneRunnable implements Runnable {

	private final SavePhotoToVideoActivity activity;
	private final String path;

	RecordDoneRunnable(SavePhotoToVideoActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void run() {
		activity.onRecorded(path);
	}
}
