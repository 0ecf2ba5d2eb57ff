/*
 * Redraws the visible rows by notifying the callback's adapter that its data changed.
 */
package com.telvolia.texiao.photoselect;

class RefreshRunnable implements Runnable {
    final AuditStatusCallback callback;

    RefreshRunnable(AuditStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.adapter.notifyDataSetChanged();
    }
}
