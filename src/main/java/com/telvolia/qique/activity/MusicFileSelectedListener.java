/*
 * The full path goes into the album model and to playback, but only the file name is saved as the
 * music name and shown, so "/music/song.mp3" shows as song.mp3; it starts playing at once.
 */
package com.telvolia.qique.activity;

import com.telvolia.qique.view.localfileimg.OpenFileDialog;

import java.io.File;

/**
 * The music chooser's answer: the file becomes the album's music, its name shows, and it plays.
 */
class MusicFileSelectedListener implements OpenFileDialog.OnFileSelectedListener {
	final AddPhotoActivity activity;

	MusicFileSelectedListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFileSelected(String path) {
		String name = new File(path).getName();
		activity.photoModel.setBgMusic(path);
		activity.photoModel.setBgMusicName(name);
		activity.musicNameView.setText(name);
		activity.playMusic(path);
	}
}
