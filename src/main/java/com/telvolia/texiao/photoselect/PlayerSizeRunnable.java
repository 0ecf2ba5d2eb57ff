/*
 * Handles playback start on the list adapter's handler. While the entry is still idle, it sizes
 * the row, its button image and its surface to the video's width and height and stores them on the
 * entry; it then hides the play and full-screen buttons.
 */
package com.telvolia.texiao.photoselect;

import android.view.View;

import com.telvolia.model.VideoEntry;
import com.telvolia.qique.R;
import com.telvolia.texiao.glview.playphoto.player.PhotoPlayer;

class PlayerSizeRunnable implements Runnable {

    final PlayerEventCallback owner;
    private final VideoEntry model;
    private final View rootView;
    private final int width;
    private final int height;

    PlayerSizeRunnable(PlayerEventCallback owner, VideoEntry model, View rootView, int width, int height){
        this.owner = owner;
        this.model = model;
        this.rootView = rootView;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Views are resized only while the play state is STATE_IDLE; the controls below are hidden
        // in every state.
        if (model.getPlaybackState() == PhotoPlayer.STATE_IDLE) {
            owner.owner.applyAspectSize(rootView, width, height);
            owner.owner.applyAspectSize(rootView.findViewById(R.id.button_imageview), width, height);
            owner.owner.applyAspectSize(rootView.findViewById(R.id.surfaceview), width, height);
            // The stored size matches what the views were given, for example 720 by 1280 for a
            // portrait clip.
            model.setWidth(width);
            model.setHeight(height);
        }
        if (rootView != null) {
            rootView.findViewById(R.id.playerbutton).setVisibility(View.GONE);
            rootView.findViewById(R.id.screenquanping_play).setVisibility(View.GONE);
        }
    }
}
