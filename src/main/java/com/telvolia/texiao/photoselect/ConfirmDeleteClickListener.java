/*
 * Confirm button of the video delete dialog: it logs "delvideo", asks the list adapter to delete
 * the entry, then shows a progress message and locks the dialog while the delete runs.
 */
package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.telvolia.model.VideoEntry;
import com.telvolia.qique.R;

class ConfirmDeleteClickListener implements View.OnClickListener {

    final VideoListAdapter owner;
    private final VideoEntry model;
    private final AlertDialog dialog;
    private final TextView statusText;

    ConfirmDeleteClickListener(VideoListAdapter owner, VideoEntry model, AlertDialog dialog, TextView statusText){
        this.owner = owner;
        this.model = model;
        this.dialog = dialog;
        this.statusText = statusText;
    }

    @Override
    public void onClick(View view) {
        owner.reportEvent("delvideo");
        owner.deleteVideo(model, false, dialog);
        statusText.setText("正在删除，请稍后......");
        // All three buttons are disabled and back-key cancel is turned off, so the dialog cannot
        // be closed or confirmed again until the delete finishes.
        dialog.getWindow().findViewById(R.id.ok).setEnabled(false);
        dialog.getWindow().findViewById(R.id.delete_local).setEnabled(false);
        dialog.getWindow().findViewById(R.id.cancel).setEnabled(false);
        dialog.setCancelable(false);
    }
}
