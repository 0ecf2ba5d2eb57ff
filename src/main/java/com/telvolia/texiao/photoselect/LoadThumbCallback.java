/*
 * Image-loader callback for a video row's thumbnail. When the bitmap arrives, it posts
 * ApplyThumbRunnable to the list adapter's handler, and that runnable stores the size on the
 * entry, sizes the row's views and shows the image.
 */
package com.telvolia.texiao.photoselect;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.picture.loader.core.request.ImageCallback;
import com.telvolia.model.VideoEntry;
import com.telvolia.qique.gif.decoder.GifImageView;

class LoadThumbCallback extends ImageCallback {

    final VideoListAdapter owner;
    private final VideoEntry model;
    private final ImageView imageView;
    private final View surfaceView;
    private final View itemLayout;
    private final GifImageView gifView;

    LoadThumbCallback(VideoListAdapter owner, VideoEntry model, ImageView view, View surfaceView, View itemLayout, GifImageView gifView) {

        this.owner = owner;
        this.model = model;
        this.imageView = view;
        this.surfaceView = surfaceView;
        this.itemLayout = itemLayout;
        this.gifView = gifView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Posting here, rather than touching the views directly, moves all view changes onto the
        // handler's looper.
        owner.handler.post(new ApplyThumbRunnable(this, model, bitmap, imageView, surfaceView, itemLayout, gifView));
    }

    /**
     * Nothing happens on failure, so the row keeps whatever image it had.
     */
    @Override
    public void onLoadFailed() {
    }
}
