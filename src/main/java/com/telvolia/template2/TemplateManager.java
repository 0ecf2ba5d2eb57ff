/*
 * Loads and saves the album list. load replaces items whole, and getItems returns the live list;
 * save writes a copy on the caller's thread, while loadTemplatesAsync queues a copy through
 * SaveListTask. writeList and readList are synchronized on the class, so a queued write never
 * interleaves with a save, a load or the video list's reads and writes, which use the same
 * helpers.
 */
package com.telvolia.template2;

import com.base.common.log.Logger;
import com.picture.loader.core.queue.ImageLoader;
import com.telvolia.model.Album;
import com.telvolia.template.TemplateConfig;
import com.telvolia.template.json.TemplateJson;
import com.telvolia.template.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's albums (MediaItem), kept at TemplateConfig.getEditPhotoListPath() as a TemplateJson
 * type-3 list. load replaces the list, so a page takes getItems again when it reloads.
 */
public class TemplateManager {
	private static final String TAG = "TemplateManager";
	private static final int ALBUM_TYPE = 3;

	/**
	 * volatile, so a list that load swaps in on one thread is seen by the others.
	 */
	private static volatile List<Album> items = new ArrayList<Album>();

	public static List<Album> getItems() {
		return items;
	}

	public static void load() {
		items = readList(TemplateConfig.getEditPhotoListPath(), ALBUM_TYPE);
	}

	public static void save() {
		// Writing a copy means a change to items during the write cannot disturb the iteration
		// inside toJson.
		writeList(new ArrayList<Album>(items), ALBUM_TYPE, TemplateConfig.getEditPhotoListPath());
	}

	/**
	 * Writes the list as it is now (after an album was removed) on the background queue.
	 */
	public static void loadTemplatesAsync() {
		ImageLoader.submit(new SaveListTask(new ArrayList<Album>(items), ALBUM_TYPE,
				TemplateConfig.getEditPhotoListPath()));
	}

	/**
	 * An empty list has no document (TemplateJson.toJson gives null), so its file is deleted.
	 */
	static synchronized void writeList(List<Album> list, int type, String path) {
		TemplateConfig.createDirectories();
		String json = TemplateJson.toJson(list, type);
		if (json == null) {
			FileUtil.deleteFile(path);
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(path);
			try {
				// The file is written as UTF-8 to match the decoding in readText.
				out.write(json.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Logger.log(TAG, "write " + path + " failed: " + e);
		}
	}

	static synchronized List<Album> readList(String path, int type) {
		List<Album> list = new ArrayList<Album>();
		// A missing file or a failed read gives an empty list, never null.
		if (FileUtil.fileExists(path)) {
			try {
				TemplateJson.parseTemplateList(list, readText(new FileInputStream(path)), type);
			} catch (IOException e) {
				Logger.log(TAG, "read " + path + " failed: " + e);
			}
		}
		return list;
	}

	static String readText(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toString("UTF-8");
		} finally {
			// The stream is closed here even on failure, so callers hand streams over without
			// closing them.
			in.close();
		}
	}
}
