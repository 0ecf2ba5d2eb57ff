/*
 * Holds the saved video list and a reload flag. load replaces videos from disk through
 * TemplateManager.readList; startLoadThread queues a copy of the list for writing and raises
 * loading, which only setLoading lowers again.
 */
package com.telvolia.template2;

import com.picture.loader.core.queue.ImageLoader;
import com.telvolia.model.Album;
import com.telvolia.template.TemplateConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved videos and GIFs (VideoEntry), kept at TemplateConfig.getVideoInfoPath() as a
 * TemplateJson type-2 list. load replaces the list, so a page takes getVideos again when it
 * reloads.
 */
public class TextTemplateManager {
	private static final int VIDEO_TYPE = 2;

	private static volatile List<Album> videos = new ArrayList<Album>();
	private static volatile boolean loading = false;

	public static List<Album> getVideos() {
		return videos;
	}

	public static void load() {
		videos = TemplateManager.readList(TemplateConfig.getVideoInfoPath(), VIDEO_TYPE);
	}

	/**
	 * Saves the list as it is now on the background queue and raises the flag that has the
	 * main screen reload its videos page on its next resume.
	 */
	public static void startLoadThread() {
		loading = true;
		// A copy is queued, so the list can change while the write waits on the queue.
		ImageLoader.submit(new SaveListTask(new ArrayList<Album>(videos), VIDEO_TYPE,
				TemplateConfig.getVideoInfoPath()));
	}

	public static boolean isLoading() {
		return loading;
	}

	public static void setLoading(boolean loading) {
		TextTemplateManager.loading = loading;
	}
}
