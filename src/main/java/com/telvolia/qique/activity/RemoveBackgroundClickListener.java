/*
 * Clears the album's ZmPhoto value, puts the placeholder drawable back into the background image
 * view, and lets the activity update that view's remove button.
 */
package com.telvolia.qique.activity;

import android.view.View;

import com.telvolia.qique.R;

/**
 * Removes the background image and shows the placeholder again.
 */
class RemoveBackgroundClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;

	RemoveBackgroundClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoModel.setZmPhoto("");
		activity.bgImageView.setImageResource(R.drawable.aaz);
		activity.updateBgRemoveButton();
	}
}
