/*
 * Build the request, set a callback, then run it, for example on ImageLoader's queue. run catches
 * every decode failure, including running out of memory, and turns a null or failed decode into
 * onLoadFailed. maxWidth is 0 unless the context constructor read the screen width, and 0 means
 * decode at full size.
 */
package com.picture.loader.core.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

/**
 * Decodes one picture off the UI thread and hands it to its callback. Type 1 takes a frame of
 * the video at the path; type 2 (the default) decodes the picture file, scaled down to the
 * screen's width when a context is given.
 */
public class ImageRequest implements Runnable {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_PICTURE = 2;

    private final String path;
    private final int type;
    private final int maxWidth;
    private ImageCallback callback;

    public ImageRequest(String path) {
        this(path, TYPE_PICTURE);
    }

    public ImageRequest(String path, int type) {
        this.path = path;
        this.type = type;
        this.maxWidth = 0;
    }

    public ImageRequest(Context context, String path, int type) {
        this.path = path;
        this.type = type;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.maxWidth = metrics.widthPixels;
    }

    public void setCallback(ImageCallback callback) {
        this.callback = callback;
    }

    protected Bitmap decode() {
        if (type == TYPE_VIDEO) {
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxWidth > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            // Only the width counts. The sample doubles only while the result would stay at least
            // maxWidth wide: a 4000-wide picture on a 1080-wide screen tries 2000 (keep 2), then
            // 1000 (too narrow), so it decodes 2000 wide.
            while (options.outWidth / (sample * 2) >= maxWidth) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            bitmap = decode();
        } catch (Exception e) {
            bitmap = null;
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }
        // Without a callback the decoded bitmap is simply dropped.
        if (callback == null) {
            return;
        }
        if (bitmap != null) {
            callback.onBitmapLoaded(bitmap);
        } else {
            callback.onLoadFailed();
        }
    }
}
