/*
 * ImageRequest calls exactly one of the two per run: onBitmapLoaded with a non-null bitmap, else
 * onLoadFailed.
 */
package com.picture.loader.core.request;

import android.graphics.Bitmap;

/**
 * Told the outcome of an ImageRequest, on the loader's thread.
 */
public abstract class ImageCallback {

    public abstract void onBitmapLoaded(Bitmap bitmap);

    public abstract void onLoadFailed();
}
