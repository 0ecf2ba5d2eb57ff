/*
 * Stand-in for the GL renderer's preview screen (the renderer is not rebuilt). It runs the
 * project's own texture code for the album on the background queue, then shows the album's frames
 * one after another and plays its music.
 */
package com.telvolia.qique.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.picture.loader.core.queue.ImageLoader;
import com.telvolia.model.MediaItem;
import com.telvolia.model.TemplateItem;
import com.telvolia.qique.R;
import com.telvolia.template2.TemplateRegistry;
import com.telvolia.texiao.glview.music.MusicPlayer;

public class PlayerEditPhotoActivity extends Activity {

	private final Handler handler = new Handler();
	private ImageView frameView;
	private MediaItem model;
	private Bitmap[] frames;
	private int frameIndex = 0;
	private boolean isDestroyed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player_photo);
		frameView = (ImageView) findViewById(R.id.player_frame_view);
		model = (MediaItem) getIntent().getSerializableExtra("model");
		ImageLoader.submit(new PlayerLoadTask(this, model));
	}

	/** Runs on the UI thread once the frames are loaded. */
	void setFrames(Bitmap[] frames) {
		if (isDestroyed) {
			AlbumFrames.recycle(frames);
			return;
		}
		this.frames = frames;
		showNextFrame();
	}

	void showNextFrame() {
		frameView.setImageBitmap(frames[frameIndex]);
		frameIndex = (frameIndex + 1) % frames.length;
		handler.postDelayed(new PlayerFrameRunnable(this), AlbumFrames.FRAME_TIME);
	}

	/** The album's own music, else its template's. */
	private String getMusicPath() {
		if (model.getBgMusic() != null && model.getBgMusic().length() != 0) {
			return model.getBgMusic();
		}
		TemplateItem template = TemplateRegistry.findById(model.getTemplateId());
		return template == null ? null : template.getTemplateMusicBg();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MusicPlayer.play(getMusicPath(), this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MusicPlayer.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroyed = true;
		handler.removeCallbacksAndMessages(null);
		MusicPlayer.release();
		if (frames != null) {
			frameView.setImageBitmap(null);
			AlbumFrames.recycle(frames);
		}
	}
}
