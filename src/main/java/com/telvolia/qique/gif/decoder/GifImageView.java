/*
 * Shows an animated drawable and remembers whether it should be playing, so the play state
 * survives a change of drawable. decode builds the drawable from a file; setImageDrawable installs
 * it and starts it if the view was playing; start and pause flip the flag and drive any Animatable
 * drawable.
 */
package com.telvolia.qique.gif.decoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

/**
 * An ImageView that shows an animated GIF and plays it on demand: decode the file, hand the
 * drawable to setImageDrawable on the UI thread, then start and pause it.
 */
@SuppressLint("NewApi")
public class GifImageView extends ImageView {

    private boolean playing = false;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decodes the GIF at path into an animated drawable; may run off the UI thread.
     */
    public static Drawable decode(String path) throws IOException {
        // For an animated GIF ImageDecoder returns an AnimatedImageDrawable, which is Animatable;
        // a single-frame file gives a plain drawable, which start and pause leave alone.
        return ImageDecoder.decodeDrawable(ImageDecoder.createSource(new File(path)));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A GIF that arrives while the view plays starts at once.
        if (playing) {
            start();
        }
    }

    public void start() {
        playing = true;
        // The flag is set even when the current drawable cannot animate, so a GIF set later still
        // starts.
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }

    public void pause() {
        playing = false;
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).stop();
        }
    }

    public boolean isPlaying() {
        return playing;
    }
}
