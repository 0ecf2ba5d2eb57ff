/*
 * Runs on the main thread after a video delete fails: it shows an error toast through the
 * adapter's activity and dismisses the delete dialog.
 */
package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.widget.Toast;

class DeleteErrorToastRunnable implements Runnable {

    final DeleteVideoThread owner;
    private final AlertDialog dialog;

    DeleteErrorToastRunnable(DeleteVideoThread owner, AlertDialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Toast.makeText(owner.adapter.activity, "删除出现错误！", 4000).show();
        dialog.dismiss();
    }
}
