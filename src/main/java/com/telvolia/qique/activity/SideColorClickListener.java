/*
 * Opens the activity's colour picker seeded with the model's getTextOneSize value; as the picker's
 * listener, it stores each chosen colour through setTextOneSize and paints the cemiancolor swatch
 * with it.
 */
package com.telvolia.qique.activity;

import android.view.View;

import com.telvolia.qique.R;
import com.telvolia.qique.view.ColorPickerView;

/**
 * The side colour button: opens the colour picker on the side colour and takes the colour chosen.
 */
class SideColorClickListener implements View.OnClickListener, ColorPickerView.ColorListener {
	final AddPhotoActivity activity;

	SideColorClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pickColor(this, activity.photoModel.getTextOneSize());
	}

	@Override
	public void onColorChanged(int color) {
		activity.photoModel.setTextOneSize(color);
		activity.findViewById(R.id.cemiancolor).setBackgroundColor(color);
	}
}
