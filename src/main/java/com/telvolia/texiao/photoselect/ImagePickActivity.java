/*
 * Shows the device's pictures in a list through ImagePickAdapter and returns the choice to whoever
 * started this activity. onCreate queries MediaStore once, on the main thread, for the file path
 * of every external image, newest added first, and hands the list to the adapter. Picking a
 * picture and finishing are done in the adapter. onActivityResult passes another screen's answer
 * back unchanged.
 */
package com.telvolia.texiao.photoselect;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.ListView;

import com.telvolia.model.Album;
import com.telvolia.model.PhotoItem;
import com.telvolia.qique.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo picker: the device's pictures, newest first, in an ImagePickAdapter grid. A picked
 * picture, or the file list's answer (request 1000), goes back to the caller as a "files" list.
 */
public class ImagePickActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_image_pick);
		ImagePickAdapter adapter = new ImagePickAdapter(this);
		((ListView) findViewById(R.id.photo_list)).setAdapter(adapter);
		adapter.setPhotos(queryPhotos());
	}

	private List<Album> queryPhotos() {
		List<Album> photos = new ArrayList<Album>();
		// Only the DATA column is requested, so column 0 of each row is the path.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor leaves the list empty, and the picker then shows nothing.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				PhotoItem photo = new PhotoItem();
				photo.setPath(cursor.getString(0));
				photos.add(photo);
			}
			cursor.close();
		}
		return photos;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes, a cancel or missing data leave the picker open; otherwise the
		// answer is passed on as it is, so its extras become this activity's result.
		if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
