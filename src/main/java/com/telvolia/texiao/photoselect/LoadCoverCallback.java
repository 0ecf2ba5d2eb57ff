package com.telvolia.texiao.photoselect;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.picture.loader.core.request.ImageCallback;
import com.telvolia.model.VideoEntry;
import com.telvolia.qique.gif.decoder.GifImageView;

/**
 * Receives a loaded cover bitmap and posts all view updates to the adapter's handler, so they run
 * on that handler's thread.
 */
class LoadCoverCallback extends ImageCallback {

    final VideoListAdapter owner;
    private final ImageView imageView;
    private final VideoEntry model;
    private final View coverView;
    private final View contentView;
    private final GifImageView gifView;

    LoadCoverCallback(VideoListAdapter owner, ImageView view, VideoEntry model, View view1, View view2, GifImageView view3) {
        super();
        this.owner = owner;
        this.imageView = view;
        this.model = model;
        this.coverView = view1;
        this.contentView = view2;
        this.gifView = view3;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        owner.handler.post(new ApplyCoverRunnable(this, imageView, bitmap, model, coverView, contentView, gifView));
    }

    @Override
    public void onLoadFailed() {
    }
}
