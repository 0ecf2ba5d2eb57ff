/*
 * Calls reload on the video, photo and template tabs of the activity given at construction, in
 * that order, once BackgroundLoadTask has finished its reads.
 */
package com.telvolia.texiao.texture;

import com.telvolia.qique.MyActivity;

/**
 * Has the main screen's pages show what the start-up load read; runs on the UI thread.
 */
class PagesReloadRunnable implements Runnable {

	final MyActivity activity;

	PagesReloadRunnable(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.getVideoTab().reload();
		activity.getPhotoTab().reload();
		activity.getTemplateTab().reload();
	}
}
