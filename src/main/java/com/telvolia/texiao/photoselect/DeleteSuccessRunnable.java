/*
 * Runs on the adapter's handler after the server confirms a delete. It toasts success, drops the
 * entry through removeVideo, which also stops or releases the player, and then closes the dialog.
 */
package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.widget.Toast;

import com.telvolia.model.VideoEntry;

class DeleteSuccessRunnable implements Runnable {
    final DeleteVideoThread thread;
    private final VideoEntry item;
    private final AlertDialog dialog;

    DeleteSuccessRunnable(DeleteVideoThread deleteVideoThread, VideoEntry item, AlertDialog dialog) {
        this.thread = deleteVideoThread;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Toast.makeText(thread.adapter.activity, "删除成功！", 4000).show();
        thread.adapter.removeVideo(item);

        dialog.dismiss();
    }
}
