/*
 * Receives PhotoPlayer's prepared and completion events and the lifecycle of its surface, and
 * works directly on PhotoPlayer's package-level static fields. Each handler first checks that the
 * event comes from the current player or the current holder. Events from a released player or from
 * a row's old surface are therefore ignored.
 */
package com.telvolia.texiao.glview.playphoto.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

/**
 * Follows PhotoPlayer's MediaPlayer and its surface: starts the video once it is prepared, tells
 * the callback when it starts and ends, and shows it on the surface while the surface lives.
 */
class PlayerListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, SurfaceHolder.Callback {

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A player that open replaced while it was still preparing can still report here; ignoring
        // it keeps the prepared flag correct for the new player.
        if (mp != PhotoPlayer.player) {
            return;
        }
        PhotoPlayer.prepared = true;
        // A start position of 0 needs no seek; an entry kept at 12000 ms, for example, resumes 12
        // seconds in.
        if (PhotoPlayer.startPosition > 0) {
            mp.seekTo(PhotoPlayer.startPosition);
        }
        // A pause that came while the video was prepared keeps it paused.
        if (PhotoPlayer.state == PhotoPlayer.STATE_PLAYING) {
            mp.start();
            // The size is reported only when the video has one, as the rows divide by it.
            if (PhotoPlayer.callback != null && mp.getVideoWidth() > 0 && mp.getVideoHeight() > 0) {
                PhotoPlayer.callback.onPlaybackStarted(mp.getVideoWidth(), mp.getVideoHeight());
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp != PhotoPlayer.player) {
            return;
        }
        // COMPLETED makes the next play(url) reopen the video from 0 instead of resuming it.
        PhotoPlayer.state = PhotoPlayer.STATE_COMPLETED;
        if (PhotoPlayer.callback != null) {
            PhotoPlayer.callback.onPlaybackFinished();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (PhotoPlayer.player != null && holder == PhotoPlayer.surfaceHolder) {
            PhotoPlayer.player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (PhotoPlayer.player != null && holder == PhotoPlayer.surfaceHolder) {
            // Detaching the display keeps the player from drawing to a destroyed surface;
            // surfaceCreated attaches it again when the same holder's surface comes back.
            PhotoPlayer.player.setDisplay(null);
        }
    }
}
