/*
 * Part of the stand-in for the GL renderer's recording screens: loads the album on the background
 * queue, writes its frames to a new file in the MYMS folder and tells the screen.
 */
package com.telvolia.qique.activity;

import android.graphics.Bitmap;

import com.telvolia.model.MediaItem;
import com.telvolia.template.TemplateConfig;
import com.telvolia.template.util.FileUtil;

class RecordTask implements Runnable {

	private final SavePhotoToVideoActivity activity;
	private final MediaItem model;
	private final int width;
	private final boolean isVideo;

	RecordTask(SavePhotoToVideoActivity activity, MediaItem model, int width, boolean isVideo) {
		this.activity = activity;
		this.model = model;
		this.width = width;
		this.isVideo = isVideo;
	}

	@Override
	public void run() {
		Bitmap[] frames = AlbumFrames.load(model, activity.getResources());
		Bitmap[] scaled = AlbumFrames.scale(frames, width);
		AlbumFrames.recycle(frames);
		FileUtil.createDirectory(TemplateConfig.getMymsPath());
		String path = TemplateConfig.getMymsPath() + "/" + System.currentTimeMillis()
				+ (isVideo ? ".mp4" : ".gif");
		try {
			if (isVideo) {
				VideoEncoder.write(scaled, AlbumFrames.FRAME_TIME, path);
			} else {
				GifEncoder.write(scaled, AlbumFrames.FRAME_TIME, path);
			}
		} catch (Exception e) {
			e.printStackTrace();
			FileUtil.deleteFile(path);
			path = null;
		}
		AlbumFrames.recycle(scaled);
		activity.runOnUiThread(new RecordDoneRunnable(activity, path));
	}
}
