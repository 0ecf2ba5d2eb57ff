/*
 * Clearing uses empty strings rather than null, and the name view shows "--" as the mark for no
 * own music.
 */
package com.telvolia.qique.activity;

import android.view.View;

import com.telvolia.model.TemplateItem;
import com.telvolia.template2.TemplateRegistry;

/**
 * The default button: drops the album's own music and plays its template's music again.
 */
class DefaultMusicClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;

	DefaultMusicClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoModel.setBgMusic("");
		activity.photoModel.setBgMusicName("");
		activity.musicNameView.setText("--");
		TemplateItem template = TemplateRegistry.findById(activity.photoModel.getTemplateId());
		// When no template matches the id, the music fields still end up cleared, but nothing
		// plays.
		if (template != null) {
			activity.playMusic(template.getTemplateMusicBg());
		}
	}
}
