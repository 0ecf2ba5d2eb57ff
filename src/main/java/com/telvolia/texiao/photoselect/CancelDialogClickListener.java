/*
 * Click handler that closes the given AlertDialog by dismissing it, with no tracking and no change
 * to adapter state.
 */
package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {

    final AlbumAdapter owner;
    private final AlertDialog dialog;

    CancelDialogClickListener(AlbumAdapter owner, AlertDialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
