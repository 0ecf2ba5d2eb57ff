package com.telvolia.texiao.photoselect;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.telvolia.model.VideoEntry;
import com.telvolia.qique.gif.decoder.GifImageView;

/**
 * Starts playback of one entry and chooses which of the two overlapping views stays visible.
 */
class PlayVideoToggleListener implements View.OnClickListener {

    final VideoListAdapter owner;
    private final boolean isGif;
    private final SurfaceView surfaceView;
    private final GifImageView gifView;
    private final VideoEntry model;
    private final View itemLayout;
    private final View coverView;

    PlayVideoToggleListener(VideoListAdapter owner, boolean isGif, SurfaceView surfaceView, GifImageView gifView, VideoEntry model, View itemLayout, View coverView){
        this.owner = owner;
        this.isGif = isGif;
        this.surfaceView = surfaceView;
        this.gifView = gifView;
        this.model = model;
        this.itemLayout = itemLayout;
        this.coverView = coverView;
    }

    @Override
    public void onClick(View view) {
        // A GIF row shows its GIF view, a video row its surface; the surface holder goes to
        // updatePlayback in both branches.
        if (isGif) {
            surfaceView.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);
        } else {
            gifView.setVisibility(View.GONE);
            surfaceView.setVisibility(View.VISIBLE);
        }
        SurfaceHolder holder = surfaceView.getHolder();
        owner.updatePlayback(holder, model, itemLayout);
        // INVISIBLE keeps the cover's layout space, so the row does not change size.
        coverView.setVisibility(View.INVISIBLE);
        owner.reportEvent("play_video");
    }
}
