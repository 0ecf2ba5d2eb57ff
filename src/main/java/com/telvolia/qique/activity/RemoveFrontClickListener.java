/*
 * Clears the album's CmColor value, puts the placeholder drawable back into the front image view,
 * and lets the activity update that view's remove button.
 */
package com.telvolia.qique.activity;

import android.view.View;

import com.telvolia.qique.R;

/**
 * Removes the front image and shows the placeholder again.
 */
class RemoveFrontClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;

	RemoveFrontClickListener(AddPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoModel.setCmColor("");
		activity.frontImageView.setImageResource(R.drawable.aaz);
		activity.updateFrontRemoveButton();
	}
}
