/*
 * Writes the seek bar's progress and maximum, both in milliseconds, into the activity's time label
 * on every change, and seeks the player once the user lets go of the bar.
 */
package com.telvolia.qique.activity;

import android.widget.SeekBar;

import com.telvolia.texiao.glview.music.MusicPlayer;

/**
 * Keeps the time label in step with the progress bar, as "played/length" in minutes and seconds,
 * and moves the music to where the bar is let go.
 */
class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final AddPhotoActivity activity;

	ProgressSeekBarListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	/** 75000 ms gives "01:15". */
	static String formatTime(int millis) {
		// Minutes are not wrapped into hours: 3,725,000 ms is 3725 s, which gives "62:05".
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.timeView.setText(formatTime(progress) + "/" + formatTime(seekBar.getMax()));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Seeking only on release avoids a seek for every step of the drag; the bar's progress
		// goes straight to seekTo as milliseconds.
		MusicPlayer.seekTo(seekBar.getProgress());
	}
}
