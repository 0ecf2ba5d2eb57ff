/*
 * Shows a given message as a toast in the adapter's activity, reaching the adapter through the
 * AuditStatusCallback it was built with.
 */
package com.telvolia.texiao.photoselect;

import android.annotation.SuppressLint;
import android.widget.Toast;

class ErrorToastRunnable implements Runnable {
    final AuditStatusCallback callback;
    private final String message;

    ErrorToastRunnable(AuditStatusCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @SuppressLint("ShowToast")
    @Override
    public void run() {
        Toast.makeText(callback.adapter.activity, message, 3000).show();
    }
}
