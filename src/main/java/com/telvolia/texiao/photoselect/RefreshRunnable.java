package com.telvolia.texiao.photoselect;

class RefreshRunnable implements Runnable {
    final UploadCallback callback;

    RefreshRunnable(UploadCallback uploadCallback) {
        callback = uploadCallback;
    }

    @Override
    public void run() {
        // Redraws the rows so refreshed statuses update the action button labels.
        callback.adapter.notifyDataSetChanged();
    }
}
