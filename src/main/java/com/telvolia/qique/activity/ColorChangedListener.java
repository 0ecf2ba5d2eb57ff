/*
 * Passes each colour unchanged to the listener given at construction, so one instance serves one
 * button and keeps nothing of the colour.
 */
package com.telvolia.qique.activity;

import com.telvolia.qique.view.ColorPickerView;

/**
 * Set on the colour picker dialog: hands the chosen colour to the button that opened it.
 */
class ColorChangedListener implements ColorPickerView.ColorListener {
	final AddPhotoActivity activity;
	private final ColorPickerView.ColorListener listener;

	ColorChangedListener(AddPhotoActivity activity, ColorPickerView.ColorListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onColorChanged(int color) {
		listener.onColorChanged(color);
	}
}
