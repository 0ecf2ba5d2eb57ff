package com.telvolia.texiao.photoselect;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.base.common.log.Logger;
import com.telvolia.model.VideoEntry;

class VideoActionClickListener implements View.OnClickListener {

    final VideoListAdapter owner;
    private final boolean preview;
    private final VideoEntry model;
    private final ImageView thumbView;

    VideoActionClickListener(VideoListAdapter owner, boolean preview, VideoEntry model, ImageView view){
        this.owner = owner;
        this.preview = preview;
        this.model = model;
        this.thumbView = view;
    }

    @Override
    public void onClick(View view) {
        // Preview entries go to shareVideo; otherwise "normal" entries are shared directly and any
        // other type is uploaded.
        if (preview) {
            owner.shareVideo(model);
        } else {
            if ("normal".equals(model.getType())) {
                Logger.log("texiao", "分享");
                // The thumbnail is read back from the view tag set when the image was applied; it
                // is null if no tag was set yet.
                Bitmap bitmap = (Bitmap) thumbView.getTag();
                owner.videoManager.share(model.getId(), model.getTitle(), bitmap);
                owner.reportEvent("share_video");
            } else {
                owner.uploadVideo(model);
                owner.reportEvent("uploadvideobt");
            }
        }

    }
}
