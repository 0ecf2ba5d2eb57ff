/*
 * Holds the VideoListAdapter to refresh; its run only calls notifyDataSetChanged, and all
 * redrawing of rows happens in the adapter.
 */
package com.telvolia.texiao.photoselect;

/**
 * Runs notifyDataSetChanged on the handler's thread after setVideos has returned.
 */
class NotifyVideosRunnable implements Runnable {
	final VideoListAdapter adapter;

	NotifyVideosRunnable(VideoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.notifyDataSetChanged();
	}
}
