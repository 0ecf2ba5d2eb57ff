/*
 * Image-loader callback for an album photo. When the bitmap arrives, it posts ApplyPhotoRunnable
 * with the path to the album adapter's handler, so the bitmap is set only if the view still shows
 * that path; failures are ignored.
 */
package com.telvolia.texiao.photoselect;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.picture.loader.core.request.ImageCallback;

class PhotoLoadCallback extends ImageCallback {

    final AlbumAdapter owner;
    private final String path;
    private final ImageView imageView;

    PhotoLoadCallback(AlbumAdapter owner, String path, ImageView imageView) {

        this.owner = owner;
        this.path = path;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        owner.handler.post(new ApplyPhotoRunnable(this, path, imageView, bitmap));
    }

    @Override
    public void onLoadFailed() {
    }
}
