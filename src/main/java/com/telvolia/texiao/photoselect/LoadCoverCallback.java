/*
 * Image-loader callback for a video row's cover. When the bitmap arrives, it hands the bitmap, the
 * entry and the row's views to ApplyCoverRunnable on the list adapter's handler, so the view
 * changes run through that handler and not on the loader's calling thread; failures are ignored.
 */
package com.telvolia.texiao.photoselect;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.picture.loader.core.request.ImageCallback;
import com.telvolia.model.VideoEntry;
import com.telvolia.qique.gif.decoder.GifImageView;

class LoadCoverCallback extends ImageCallback {

    final VideoListAdapter owner;
    private final ImageView imageView;
    private final VideoEntry model;
    private final View surfaceView;
    private final View itemLayout;
    private final GifImageView gifView;

    LoadCoverCallback(VideoListAdapter owner, ImageView view, VideoEntry model, View surfaceView, View itemLayout, GifImageView gifView) {
        super();
        this.owner = owner;
        this.imageView = view;
        this.model = model;
        this.surfaceView = surfaceView;
        this.itemLayout = itemLayout;
        this.gifView = gifView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        owner.handler.post(new ApplyCoverRunnable(this, imageView, bitmap, model, surfaceView, itemLayout, gifView));
    }

    /**
     * A failed load leaves the row's views as they were.
     */
    @Override
    public void onLoadFailed() {
    }
}
