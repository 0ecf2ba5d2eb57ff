/*
 * Forwards the row position unchanged to selectAlbum, so the spinner's rows must stay in the order
 * selectAlbum expects. A spinner also reports its first selection at layout, so selectAlbum runs
 * once without a tap.
 */
package com.telvolia.qique.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The template spinner: the chosen template becomes the album's.
 */
class AlbumSelectedListener implements AdapterView.OnItemSelectedListener {
	final AddPhotoActivity activity;

	AlbumSelectedListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.selectAlbum(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
