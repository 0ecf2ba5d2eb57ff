/*
 * Built for one dialog button and one video entry: a tap reads the entry's video path, calls the
 * owning adapter's shareToWeixin with it, then dismisses the dialog given at construction.
 */
package com.telvolia.texiao.photoselect;

import android.app.Dialog;
import android.view.View;

import com.telvolia.model.VideoEntry;

/**
 * Dialog button that sends the entry's file to WeChat; the dialog closes whether or not
 * that call throws.
 */
class ShareToWeixinListener implements View.OnClickListener {

    final VideoListAdapter owner;
    private final VideoEntry model;
    private final Dialog dialog;

    ShareToWeixinListener(VideoListAdapter owner, VideoEntry model, Dialog dialog){
        this.owner = owner;
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // Only Exception is caught here, so an Error thrown by the share call skips the
            // dismiss below.
            owner.shareToWeixin(model.getVideoPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
