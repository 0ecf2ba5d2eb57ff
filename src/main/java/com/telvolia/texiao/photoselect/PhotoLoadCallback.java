package com.telvolia.texiao.photoselect;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.b.a.a.c.d;

/**
 * Posts a loaded photo to the adapter handler, keeping the path so a recycled view can reject it.
 */
class PhotoLoadCallback extends d {

    final AlbumAdapter owner;
    private final String path;
    private final ImageView imageView;

    PhotoLoadCallback(AlbumAdapter owner, String path, ImageView imageView) {

        this.owner = owner;
        this.path = path;
        this.imageView = imageView;
    }

    @Override
    public void a(Bitmap bitmap) {
        owner.handler.post(new ApplyPhotoRunnable(this, path, imageView, bitmap));
    }

    @Override
    public void a() {
    }
}
