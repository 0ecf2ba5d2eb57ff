/*
 * Main-thread step that PhotoLoadCallback posts to the album adapter's handler once the loader
 * delivers a bitmap. It puts that bitmap into the row's ImageView only if the view still belongs
 * to the requested path.
 */
package com.telvolia.texiao.photoselect;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ApplyPhotoRunnable implements Runnable {

    final PhotoLoadCallback owner;
    private final String path;
    private final ImageView imageView;
    private final Bitmap bitmap;

    ApplyPhotoRunnable(PhotoLoadCallback owner, String path, ImageView imageView, Bitmap bitmap){
        this.owner = owner;
        this.path = path;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Skip the bitmap if the view was recycled for another path meanwhile.
        if (path.equals(imageView.getTag())){
            imageView.setImageBitmap(bitmap);
        }
    }
}
