/* Stand-in for the Umeng social SDK's share image (no registry serves the SDK): a bitmap, or one read from a drawable. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {
    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int drawableId) {
        this(context, BitmapFactory.decodeResource(context.getResources(), drawableId));
    }
}
