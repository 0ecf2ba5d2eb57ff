/*
 * Drives one shared MediaPlayer for video rows through package-level static state that
 * PlayerListener reads and writes: player, prepared, surfaceHolder, state, startPosition and
 * callback. open builds a new player, prepares it asynchronously and marks the state as playing at
 * once. PlayerListener.onPrepared then seeks to startPosition and starts the video only if the
 * state is still playing, so a pause during preparation holds. play(holder, ...) moves the
 * listener's surface callback from the old holder to the new one, and release undoes all of this.
 */
package com.telvolia.texiao.glview.playphoto.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.base.common.log.Logger;
import com.telvolia.model.VideoEntry;

import java.io.IOException;

/**
 * The one video player of the videos page: a MediaPlayer shown on the surface of the row that
 * plays. Its calls run on the UI thread, and so do the player's reports to the Callback.
 */
public class PhotoPlayer {

    /**
     * The state goes from IDLE to PLAYING in open, between PLAYING and PAUSED through stop and
     * play(url), from PLAYING to COMPLETED in onCompletion, and back to IDLE on release or when
     * open fails.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_COMPLETED = 3;

    /**
     * Told when a video starts with its size, when it ends, and where it stands when it stops.
     */
    public interface Callback {
        void onPlaybackFinished();

        void onPlaybackStarted(int width, int height);

        void onProgress();
    }

    static MediaPlayer player;
    /**
     * True only between onPrepared and the next closePlayer; every call that needs a prepared
     * MediaPlayer checks it first.
     */
    static boolean prepared = false;
    static SurfaceHolder surfaceHolder;
    static int state = STATE_IDLE;
    static int startPosition = 0;
    static Callback callback;
    private static String currentUrl;
    private static final PlayerListener listener = new PlayerListener();

    /**
     * Moves the player to the given surface and plays url from the position the entry kept.
     */
    public static void play(SurfaceHolder holder, VideoEntry item, String url) {
        // Pausing first lets the current callback receive onProgress with the old video's position
        // before open replaces the player.
        stop();
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(listener);
        }
        surfaceHolder = holder;
        holder.addCallback(listener);
        open(url, item.getPosition());
    }

    /**
     * Pauses url while it plays and goes on with it otherwise; another url starts from its
     * beginning.
     */
    public static void play(String url) {
        // Example: with a player, state PAUSED and the same url, the last branch resumes; with
        // state COMPLETED or a different url, open restarts from 0.
        if (player == null || state == STATE_COMPLETED || currentUrl == null || !currentUrl.equals(url)) {
            open(url, 0);
        } else if (state == STATE_PLAYING) {
            stop();
        } else {
            // If preparation is still running, setting the state is enough, because onPrepared
            // starts the player when it sees PLAYING.
            state = STATE_PLAYING;
            if (prepared) {
                player.start();
            }
        }
    }

    /**
     * Pauses the video that plays, keeping its place, and reports that place to the callback.
     */
    public static void stop() {
        if (state != STATE_PLAYING) {
            return;
        }
        if (prepared) {
            player.pause();
        }
        state = STATE_PAUSED;
        if (callback != null) {
            callback.onProgress();
        }
    }

    /** There is one player, so stopping all of them stops it. */
    public static void stopAll() {
        stop();
    }

    /** Frees the player and lets go of its surface; the next play starts anew. */
    public static void release() {
        closePlayer();
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(listener);
            surfaceHolder = null;
        }
        currentUrl = null;
        callback = null;
        state = STATE_IDLE;
    }

    public static boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public static int getPlaybackState() {
        return state;
    }

    /** The position in milliseconds, or where the video will start while it is prepared. */
    public static int getPosition() {
        // closePlayer does not reset startPosition, so after release this still returns the last
        // start position that was asked for.
        return prepared ? player.getCurrentPosition() : startPosition;
    }

    public static SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    public static void setEventCallback(Callback eventCallback) {
        callback = eventCallback;
    }

    private static void open(String url, int position) {
        closePlayer();
        currentUrl = url;
        startPosition = position;
        player = new MediaPlayer();
        player.setOnPreparedListener(listener);
        player.setOnCompletionListener(listener);
        try {
            player.setDataSource(url);
            // Without a valid surface yet, the display is attached later by
            // PlayerListener.surfaceCreated.
            if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                player.setDisplay(surfaceHolder);
            }
            player.prepareAsync();
            // Set before preparation ends, so that stop can pause the video and onPrepared knows
            // whether to start it.
            state = STATE_PLAYING;
        } catch (IOException e) {
            Logger.log("PhotoPlayer", "cannot play " + url + ": " + e);
            closePlayer();
            state = STATE_IDLE;
        }
    }

    private static void closePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Cleared even when there is no player, so that getPosition falls back to startPosition.
        prepared = false;
    }
}
