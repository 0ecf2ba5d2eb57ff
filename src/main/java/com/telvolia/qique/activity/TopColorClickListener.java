/*
 * Opens the activity's colour picker seeded with the model's getTextTwoSize value; as the picker's
 * listener, it stores each chosen colour through setTextTwoSize and paints the view_topcolor
 * swatch with it.
 */
package com.telvolia.qique.activity;

import android.view.View;

import com.telvolia.qique.R;
import com.telvolia.qique.view.ColorPickerView;

/**
 * The top colour button: opens the colour picker on the top colour and takes the colour chosen.
 */
class TopColorClickListener implements View.OnClickListener, ColorPickerView.ColorListener {
	final AddPhotoActivity activity;

	TopColorClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pickColor(this, activity.photoModel.getTextTwoSize());
	}

	@Override
	public void onColorChanged(int color) {
		activity.photoModel.setTextTwoSize(color);
		activity.findViewById(R.id.view_topcolor).setBackgroundColor(color);
	}
}
