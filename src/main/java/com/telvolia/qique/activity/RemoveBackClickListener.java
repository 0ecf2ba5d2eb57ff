/*
 * Clears the album's ZmColor value, puts the placeholder drawable back into the back image view,
 * and lets the activity update that view's remove button.
 */
package com.telvolia.qique.activity;

import android.view.View;

import com.telvolia.qique.R;

/**
 * Removes the back (side) image and shows the placeholder again.
 */
class RemoveBackClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;

	RemoveBackClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoModel.setZmColor("");
		activity.backImageView.setImageResource(R.drawable.aaz);
		activity.updateBackRemoveButton();
	}
}
