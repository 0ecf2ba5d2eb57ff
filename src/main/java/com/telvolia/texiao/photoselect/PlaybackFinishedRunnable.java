/*
 * Updates a row whose video has finished, once posted. PlayerEventCallback builds it with that
 * row's entry and root view. Resetting the entry makes the next play start from the beginning.
 */
package com.telvolia.texiao.photoselect;

import android.view.View;

import com.telvolia.model.VideoEntry;
import com.telvolia.qique.R;

class PlaybackFinishedRunnable implements Runnable {

    final PlayerEventCallback owner;
    private final VideoEntry model;
    private final View rootView;

    PlaybackFinishedRunnable(PlayerEventCallback owner, VideoEntry model, View rootView){
        this.owner = owner;
        this.model = model;
        this.rootView = rootView;
    }

    @Override
    public void run() {
        // Resets the stored position to 0 once playback finishes and shows the play buttons again.
        model.setPosition(0);
        // With no root view, only the position is reset.
        if (rootView != null) {
            rootView.findViewById(R.id.playerbutton).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.screenquanping_play).setVisibility(View.VISIBLE);
        }
    }
}
