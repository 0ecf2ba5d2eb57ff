/*
 * Toggles the editor's music: pauses it, or plays the album's music or else its template's, then
 * shows the icon for the resulting player state.
 */
package com.telvolia.qique.activity;

import android.view.View;

import com.telvolia.model.TemplateItem;
import com.telvolia.qique.R;
import com.telvolia.template2.TemplateRegistry;
import com.telvolia.texiao.glview.music.MusicPlayer;

/**
 * Play/pause: pauses the music, or plays the album's own music, else its template's.
 */
class PlayClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;

	PlayClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (MusicPlayer.isPlaying()) {
			MusicPlayer.pause();
		} else {
			String path = activity.photoModel.getBgMusic();
			TemplateItem template = TemplateRegistry.findById(activity.photoModel.getTemplateId());
			// Null or empty album music falls back to the template's music; with no matching
			// template, the album's value is passed on unchanged.
			if ((path == null || path.length() == 0) && template != null) {
				path = template.getTemplateMusicBg();
			}
			activity.playMusic(path);
		}
		// The icon reads the player's state after the call, so a play that did not start keeps the
		// play icon.
		activity.playButton.setBackgroundResource(MusicPlayer.isPlaying() ? R.drawable.guide_paus_a
				: R.drawable.guide_play_a);
	}
}
