package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.widget.Toast;

/**
 * Dismisses the dialog that DeleteLocalClickListener or ConfirmDeleteClickListener made
 * non-cancelable; the list is left unchanged.
 */
class NetworkErrorRunnable implements Runnable {
    final DeleteVideoThread thread;
    private final AlertDialog dialog;

    NetworkErrorRunnable(DeleteVideoThread deleteVideoThread, AlertDialog dialog) {
        this.thread = deleteVideoThread;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Toast.makeText(thread.adapter.activity, "网络连接出错，请检查您的网络！", 4000).show();
        dialog.dismiss();
    }
}
