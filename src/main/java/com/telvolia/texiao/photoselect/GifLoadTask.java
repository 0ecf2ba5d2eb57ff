/*
 * The same instance runs twice, and its gif field tells the two runs apart. On the loading thread
 * gif is still null, so the run decodes the file and reports the first frame. The run posted
 * through gifView finds gif already set and only updates the view.
 */
package com.telvolia.texiao.photoselect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.base.common.log.Logger;
import com.picture.loader.core.request.ImageCallback;
import com.telvolia.qique.gif.decoder.GifImageView;

import java.io.IOException;

/**
 * Loads a GIF into its view for the ImageLoader queue. On the queue's thread it decodes the file
 * and hands the first frame to the callback; it then runs again on the view's thread to set the
 * GIF, unless the view has been given another path meanwhile.
 */
class GifLoadTask implements Runnable {

    private final GifImageView gifView;
    private final String path;
    private ImageCallback callback;
    /**
     * Null on the first run and set by the decode; a non-null value marks the second run.
     */
    private Drawable gif;

    GifLoadTask(GifImageView gifView, String path) {
        this.gifView = gifView;
        this.path = path;
    }

    void setCallback(ImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (gif != null) {
            // A row reused for another file carries a different tag, so the decoded GIF is dropped
            // rather than shown in the wrong row.
            if (path.equals(gifView.getTag())) {
                gifView.setImageDrawable(gif);
            }
            return;
        }
        Bitmap frame = null;
        try {
            gif = GifImageView.decode(path);
            // The first frame is drawn into a bitmap the size of the GIF itself; a zero size makes
            // createBitmap throw, and the catch then leads to onLoadFailed.
            frame = Bitmap.createBitmap(gif.getIntrinsicWidth(), gif.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            gif.setBounds(0, 0, frame.getWidth(), frame.getHeight());
            gif.draw(new Canvas(frame));
            gifView.post(this);
        } catch (IOException | RuntimeException e) {
            Logger.log("wlb", "gif load failed " + path + " " + e);
        }
        // Without a callback, only the view is updated.
        if (callback == null) {
            return;
        }
        if (frame != null) {
            callback.onBitmapLoaded(frame);
        } else {
            callback.onLoadFailed();
        }
    }
}
