/*
 * Posted by ImagePickAdapter.setPhotos so the adapter refresh runs on its handler's thread.
 */
package com.telvolia.texiao.photoselect;

class NotifyDataRunnable implements Runnable {
	final ImagePickAdapter adapter;
	NotifyDataRunnable(ImagePickAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void run() {
		adapter.notifyDataSetChanged();
	}
}
