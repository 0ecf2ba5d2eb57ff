/*
 * Stand-in for the GL renderer's recording screen (the renderer is not rebuilt). It runs the
 * project's own texture code for the album on the background queue, writes the album's frames,
 * "videowidth" wide, to a new file in the MYMS folder (an animated GIF, or a video when
 * "isVideoOrGif" is set), puts that file at the top of the videos list and closes.
 */
package com.telvolia.qique.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.picture.loader.core.queue.ImageLoader;
import com.telvolia.model.MediaItem;
import com.telvolia.qique.MyActivity;
import com.telvolia.qique.R;

public class SavePhotoToVideoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record_video);
		MediaItem model = (MediaItem) getIntent().getSerializableExtra("model");
		int width = getIntent().getIntExtra("videowidth", 480);
		boolean isVideo = getIntent().getBooleanExtra("isVideoOrGif", false);
		ImageLoader.submit(new RecordTask(this, model, width, isVideo));
	}

	/** Runs on the UI thread when the file is written; path is null when writing failed. */
	void onRecorded(String path) {
		if (path != null) {
			MyActivity.getInstance().getVideoTab().getController().addVideo(path);
			Toast.makeText(this, getString(R.string.record_saved, path), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this, R.string.record_failed, Toast.LENGTH_LONG).show();
		}
		finish();
	}
}
