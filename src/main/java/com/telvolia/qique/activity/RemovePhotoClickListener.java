/*
 * Handles one photo row's remove button, built with the row's list index and views. A tap removes
 * the path at that index, drops the row, has the activity rebuild the rows from the shortened
 * list, then frees the row's bitmap.
 */
package com.telvolia.qique.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * A photo's remove button: takes the photo out of the list, rebuilds the list and recycles the
 * photo's bitmap.
 */
class RemovePhotoClickListener implements View.OnClickListener {
	final AddPhotoActivity activity;
	private final ImageView imageView;
	private final View itemView;
	private final List<String> pathList;
	private final int index;

	RemovePhotoClickListener(AddPhotoActivity activity, ImageView imageView, View itemView,
			List<String> pathList, int index) {
		this.activity = activity;
		this.imageView = imageView;
		this.itemView = itemView;
		this.pathList = pathList;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		pathList.remove(index);
		activity.photoImageLayout.removeView(itemView);
		activity.refreshPhotoList(pathList);
		// The bitmap is found through the view's tag, where SizedImageLoadedCallback stores it; a
		// tag that is not a Bitmap is left alone.
		Object tag = imageView.getTag();
		if (tag instanceof Bitmap) {
			// The drawable is detached before recycling, because drawing a recycled bitmap throws.
			imageView.setImageDrawable(null);
			((Bitmap) tag).recycle();
		}
	}
}
