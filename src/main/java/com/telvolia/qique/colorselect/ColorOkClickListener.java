/*
 * Forwards the dialog button's tap to ColorPickerDialog.confirm, which passes the current colour
 * on and dismisses the dialog.
 */
package com.telvolia.qique.colorselect;

import android.view.View;

/**
 * The dialog's button: hands the chosen colour on.
 */
class ColorOkClickListener implements View.OnClickListener {
	final ColorPickerDialog owner;

	ColorOkClickListener(ColorPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.confirm();
	}
}
