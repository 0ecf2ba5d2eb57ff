/*
 * Action button on a video row that either shares or uploads the entry. The choice depends on
 * whether the row is a GIF and on the entry's state string, and the chosen path is logged as an
 * event.
 */
package com.telvolia.texiao.photoselect;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.base.common.log.Logger;
import com.telvolia.model.VideoEntry;

class VideoActionClickListener implements View.OnClickListener {

    final VideoListAdapter owner;
    private final boolean isGif;
    private final VideoEntry model;
    private final ImageView thumbView;

    VideoActionClickListener(VideoListAdapter owner, boolean isGif, VideoEntry model, ImageView view){
        this.owner = owner;
        this.isGif = isGif;
        this.model = model;
        this.thumbView = view;
    }

    @Override
    public void onClick(View view) {
        // GIF entries go to showShareDialog; otherwise "normal" entries are shared directly and
        // any other type is uploaded.
        if (isGif) {
            owner.showShareDialog(model);
        } else {
            // Calling equals on the literal keeps a null state from throwing; a null state goes to
            // the upload branch.
            if ("normal".equals(model.getVideoState())) {
                Logger.log("texiao", "分享");
                // The share image is the Bitmap that ApplyThumbRunnable stored as the thumbnail
                // view's tag; the link and name come from the entry.
                Bitmap bitmap = (Bitmap) thumbView.getTag();
                owner.shareManager.shareVideo(model.getShareLink(), model.getVideoName(), bitmap);
                owner.reportEvent("share_video");
            } else {
                owner.showUploadDialog(model);
                owner.reportEvent("uploadvideobt");
            }
        }

    }
}
