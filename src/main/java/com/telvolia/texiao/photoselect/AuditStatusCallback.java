/*
 * Receives the result of VideoApi's status refresh for a VideoListAdapter. It posts a
 * RefreshRunnable on success, or an ErrorToastRunnable carrying the message on failure.
 */
package com.telvolia.texiao.photoselect;

import com.telvolia.template2.VideoApi;

/**
 * Both results of the status refresh are posted to the adapter's handler rather than touching
 * views on the calling thread.
 */
class AuditStatusCallback implements VideoApi.Callback {
    final VideoListAdapter adapter;

    AuditStatusCallback(VideoListAdapter videoListAdapter) {
        this.adapter = videoListAdapter;
    }

    @Override
    public void onComplete() {
        adapter.handler.post(new RefreshRunnable(this));
    }

    @Override
    public void onMessage(String message) {
        adapter.handler.post(new ErrorToastRunnable(this, message));
    }
}
