/*
 * Main-thread step that LoadThumbCallback posts once a video thumbnail arrives. It records the
 * bitmap's size on the entry, sizes the row's views to that aspect through the list adapter's
 * applyAspectSize, then shows the image.
 */
package com.telvolia.texiao.photoselect;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.telvolia.model.VideoEntry;
import com.telvolia.qique.gif.decoder.GifImageView;

class ApplyThumbRunnable implements Runnable {

    final LoadThumbCallback owner;
    private final VideoEntry model;
    private final Bitmap bitmap;
    private final ImageView imageView;
    private final View surfaceView;
    private final View itemLayout;
    private final GifImageView gifView;

    ApplyThumbRunnable(LoadThumbCallback owner, VideoEntry model, Bitmap bitmap, ImageView imageView, View surfaceView, View itemLayout, GifImageView gifView){
        this.owner = owner;
        this.model = model;
        this.bitmap = bitmap;
        this.imageView = imageView;
        this.surfaceView = surfaceView;
        this.itemLayout = itemLayout;
        this.gifView = gifView;
    }

    @Override
    public void run() {
        // The entry keeps the thumbnail's pixel size, for example 640 by 360.
        model.setWidth(bitmap.getWidth());
        model.setHeight(bitmap.getHeight());
        // All four views get the same width and height, so image, surface, row layout and GIF view
        // share one aspect.
        owner.owner.applyAspectSize(imageView, bitmap.getWidth(), bitmap.getHeight());
        owner.owner.applyAspectSize(surfaceView, bitmap.getWidth(), bitmap.getHeight());
        owner.owner.applyAspectSize(itemLayout, bitmap.getWidth(), bitmap.getHeight());
        owner.owner.applyAspectSize(gifView, bitmap.getWidth(), bitmap.getHeight());
        imageView.setImageBitmap(bitmap);
        // The bitmap is also kept as the view's tag; VideoActionClickListener reads that tag as
        // the image to share.
        imageView.setTag(bitmap);
    }
}
