package com.telvolia.texiao.photoselect;

import android.app.Dialog;
import android.view.View;

/**
 * Backdrop (dailog_root_view) that only closes the dialog; owner is kept but never read here.
 */
class DismissOnClickListener implements View.OnClickListener {

    final VideoListAdapter owner;
    private final Dialog dialog;

    DismissOnClickListener(VideoListAdapter owner, Dialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
