package com.telvolia.texiao.photoselect;

/**
 * Runs notifyDataSetChanged on the handler's thread after setVideos has returned.
 */
class NotifyDataRunnable2 implements Runnable {
	final VideoListAdapter adapter;

	NotifyDataRunnable2(VideoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.notifyDataSetChanged();
	}
}
