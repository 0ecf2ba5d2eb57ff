/*
 * Plays one looping background track at a time through a single static MediaPlayer. Every method
 * is synchronized on the class, so calls from different threads all see the same player and path.
 * play either resumes the track that is already loaded or releases it and then builds, prepares
 * and starts a new one, keeping the new player only if that all succeeds. The other methods do
 * nothing, or return 0, while nothing is loaded.
 */
package com.telvolia.texiao.glview.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.File;

/**
 * The one background music player of the album editor. A path is a file on the device or, when no
 * such file exists, an asset of the app. Playing the path that is already loaded resumes it.
 */
public class MusicPlayer {

	/**
	 * Null whenever nothing is loaded; it is set together with currentPath only after prepare and
	 * start have both succeeded.
	 */
	private static MediaPlayer player;
	private static String currentPath;

	public static synchronized void play(String path, Context context) {
		if (path == null || path.length() == 0) {
			return;
		}
		// The same path with a player still loaded resumes from where pause left it, instead of
		// reopening the track from the start.
		if (player != null && path.equals(currentPath)) {
			player.start();
			return;
		}
		release();
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			// A path that exists on disk is used directly; a relative name with no such file is
			// looked up among the app's assets instead.
			if (new File(path).exists()) {
				mediaPlayer.setDataSource(path);
			} else {
				AssetFileDescriptor fd = context.getAssets().openFd(path);
				mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				fd.close();
			}
			mediaPlayer.setLooping(true);
			mediaPlayer.prepare();
			mediaPlayer.start();
			player = mediaPlayer;
			currentPath = path;
		} catch (Exception e) {
			// The half-built player is freed here, and the old one was released before it, so
			// after a failure nothing is loaded and later calls see a null player.
			e.printStackTrace();
			mediaPlayer.release();
		}
	}

	public static synchronized void pause() {
		if (isPlaying()) {
			player.pause();
		}
	}

	public static synchronized void release() {
		if (player != null) {
			player.release();
			player = null;
			currentPath = null;
		}
	}

	/** Moves the loaded music to this many milliseconds; does nothing with nothing loaded. */
	public static synchronized void seekTo(int millis) {
		if (player != null) {
			player.seekTo(millis);
		}
	}

	public static synchronized boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	/** Milliseconds played, 0 with nothing loaded. */
	public static synchronized int getPosition() {
		return player != null ? player.getCurrentPosition() : 0;
	}

	/** Length in milliseconds, 0 with nothing loaded. */
	public static synchronized int getDuration() {
		return player != null ? player.getDuration() : 0;
	}
}
