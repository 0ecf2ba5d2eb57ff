/*
 * Receives PhotoPlayer events for one list entry. Finish and start events are posted to the list
 * adapter's handler as runnables bound to the row view, while progress writes the player's
 * position straight onto the entry.
 */
package com.telvolia.texiao.photoselect;

import android.view.View;

import com.telvolia.model.VideoEntry;
import com.telvolia.texiao.glview.playphoto.player.PhotoPlayer;

class PlayerEventCallback implements PhotoPlayer.Callback {

    final VideoListAdapter owner;
    private final VideoEntry model;
    private final View rootView;

    PlayerEventCallback(VideoListAdapter owner, VideoEntry model, View view){
        this.owner = owner;
        this.model = model;
        this.rootView = view;
    }

    @Override
    public void onPlaybackFinished() {
        owner.handler.post(new PlaybackFinishedRunnable(this, model, rootView));
    }

    @Override
    public void onPlaybackStarted(int width, int height) {
        owner.handler.post(new PlayerSizeRunnable(this, model, rootView, width, height));
    }

    @Override
    public void onProgress() {
        // Unlike the other two events this one is not posted, so it runs on whatever thread the
        // player calls from.
        model.setPosition(PhotoPlayer.getPosition());
    }
}
