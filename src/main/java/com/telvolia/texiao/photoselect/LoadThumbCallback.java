package com.telvolia.texiao.photoselect;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.picture.loader.core.request.ImageCallback;
import com.telvolia.model.VideoEntry;
import com.telvolia.qique.gif.decoder.GifImageView;

/**
 * Thumbnail counterpart of LoadCoverCallback: posts the loaded bitmap to the adapter handler for
 * ApplyThumbRunnable to apply.
 */
class LoadThumbCallback extends ImageCallback {

    final VideoListAdapter owner;
    private final VideoEntry model;
    private final ImageView imageView;
    private final View coverView;
    private final View contentView;
    private final GifImageView gifView;

    LoadThumbCallback(VideoListAdapter owner, VideoEntry model, ImageView view, View view1, View view2, GifImageView view3) {

        this.owner = owner;
        this.model = model;
        this.imageView = view;
        this.coverView = view1;
        this.contentView = view2;
        this.gifView = view3;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        owner.handler.post(new ApplyThumbRunnable(this, model, bitmap, imageView, coverView, contentView, gifView));
    }

    @Override
    public void onLoadFailed() {
    }
}
