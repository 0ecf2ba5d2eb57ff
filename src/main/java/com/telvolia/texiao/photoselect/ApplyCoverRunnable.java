/*
 * Applies a loaded cover bitmap to one video row. It shows the bitmap, records its size on the
 * VideoEntry, and gives the cover, the surface view, the row layout and the GIF view the same
 * aspect through applyAspectSize. The row's views and its entry are captured when the runnable is
 * built, so it changes exactly the row it was made for.
 */
package com.telvolia.texiao.photoselect;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.telvolia.model.VideoEntry;
import com.telvolia.qique.gif.decoder.GifImageView;

/**
 * Built by LoadCoverCallback, whose owner provides applyAspectSize; it changes views, so it has to
 * run on the UI thread.
 */
class ApplyCoverRunnable implements Runnable {

    final LoadCoverCallback owner;
    private final ImageView imageView;
    private final Bitmap bitmap;
    private final VideoEntry model;
    private final View surfaceView;
    private final View itemLayout;
    private final GifImageView gifView;

    ApplyCoverRunnable(LoadCoverCallback owner, ImageView view, Bitmap bitmap, VideoEntry model, View surfaceView, View itemLayout, GifImageView gifView){
        this.owner = owner;
        this.imageView = view;
        this.bitmap = bitmap;
        this.model = model;
        this.surfaceView = surfaceView;
        this.itemLayout = itemLayout;
        this.gifView = gifView;
    }

    @Override
    public void run() {
        // The bitmap is also stored as the tag so the share action can read it back later.
        imageView.setImageBitmap(bitmap);
        imageView.setTag(bitmap);
        // Stores the real size on the entry, then sizes all four views to that same aspect.
        model.setWidth(bitmap.getWidth());
        model.setHeight(bitmap.getHeight());
        owner.owner.applyAspectSize(imageView, bitmap.getWidth(), bitmap.getHeight());
        owner.owner.applyAspectSize(surfaceView, bitmap.getWidth(), bitmap.getHeight());
        owner.owner.applyAspectSize(itemLayout, bitmap.getWidth(), bitmap.getHeight());
        owner.owner.applyAspectSize(gifView, bitmap.getWidth(), bitmap.getHeight());
        // The GIF view is hidden but keeps its space, which now matches the cover size.
        gifView.setVisibility(View.INVISIBLE);
    }
}
