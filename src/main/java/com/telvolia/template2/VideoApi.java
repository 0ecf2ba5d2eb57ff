/*
 * Talks to the video platform over HttpURLConnection. Each request builds its URL from
 * getServerUrl, so a change to the system property applies to the next call. open sets the method,
 * and readAnswer reads the body, from the error stream for failure codes. deleteVideo runs on the
 * caller's thread; refreshAuditStatus collects the uploaded entries and their ids and hands them
 * to a StatusThread, which updates the entries in place.
 */
package com.telvolia.template2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.base.common.log.Logger;
import com.telvolia.model.Album;
import com.telvolia.model.VideoEntry;
import com.telvolia.model.VideoStatus;
import com.telvolia.template.json.TemplateJson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The video platform's API: review states and share links of uploaded videos, and remote deletes.
 * The server's address is the system property "platform.server", by default this machine.
 * Answers are JSON; a failed request answers {"error": message}.
 */
public class VideoApi {
	private static final String TAG = "VideoApi";
	public static final String SERVER_PROPERTY = "platform.server";
	public static final String DEFAULT_SERVER = "http://127.0.0.1:8765";

	public interface Callback {
		void onComplete();

		void onMessage(String message);
	}

	public static String getServerUrl() {
		return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when there is no default network, which counts as
		// unavailable.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Blocks; call it off the UI thread. Returns the server's answer, which holds the id, or null
	 * when the server refused or could not be reached.
	 */
	public static String deleteVideo(String id) {
		HttpURLConnection connection = null;
		try {
			// The id is URL-encoded, so characters such as '/' stay inside one path segment.
			connection = open("/videos/" + URLEncoder.encode(id, "UTF-8"), "DELETE");
			// The connection is made by the first getResponseCode inside readAnswer; the body is
			// read before the status is checked, so an error answer can be logged.
			String answer = readAnswer(connection);
			if (connection.getResponseCode() == 200) {
				return answer;
			}
			Logger.log(TAG, "delete " + id + ": " + errorMessage(answer));
		} catch (IOException e) {
			Logger.log(TAG, "delete " + id + ": " + e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return null;
	}

	/**
	 * Asks on a background thread for the state and link of each entry that has a platform id and
	 * sets them on the entries; then onComplete, or onMessage with the server's error. An
	 * unreachable server is only logged. The callbacks come on that thread; with no uploaded entry,
	 * onComplete comes at once on the caller's.
	 */
	public static void refreshAuditStatus(List<Album> videos, Callback callback) {
		List<VideoEntry> uploaded = new ArrayList<VideoEntry>();
		StringBuilder ids = new StringBuilder();
		for (Album album : videos) {
			// Every element must be a VideoEntry; the cast throws otherwise.
			VideoEntry entry = (VideoEntry) album;
			if (entry.getId() != null && entry.getId().length() > 0) {
				uploaded.add(entry);
				// Ids are joined with commas, so "a7" and "b9" give "a7,b9", which is sent
				// URL-encoded as "a7%2Cb9".
				ids.append(ids.length() == 0 ? "" : ",").append(entry.getId());
			}
		}
		if (uploaded.isEmpty()) {
			callback.onComplete();
			return;
		}
		new StatusThread(ids.toString(), uploaded, callback).start();
	}

	/** The "error" of a JSON answer, else the answer itself. */
	public static String errorMessage(String answer) {
		try {
			// An answer that is not JSON comes back whole, and so does JSON without an "error"
			// key.
			return new JSONObject(answer).optString("error", answer);
		} catch (JSONException e) {
			return answer;
		}
	}

	private static HttpURLConnection open(String path, String method) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(getServerUrl() + path).openConnection();
		connection.setRequestMethod(method);
		return connection;
	}

	private static String readAnswer(HttpURLConnection connection) throws IOException {
		// Codes of 400 and above are read from the error stream, which can be null; a missing body
		// reads as an empty answer.
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
		return in == null ? "" : TemplateManager.readText(in);
	}

	private static class StatusThread extends Thread {
		private final String ids;
		private final List<VideoEntry> uploaded;
		private final Callback callback;

		StatusThread(String ids, List<VideoEntry> uploaded, Callback callback) {
			this.ids = ids;
			this.uploaded = uploaded;
			this.callback = callback;
		}

		@Override
		public void run() {
			HttpURLConnection connection = null;
			try {
				connection = open("/videos?ids=" + URLEncoder.encode(ids, "UTF-8"), "GET");
				String answer = readAnswer(connection);
				if (connection.getResponseCode() != 200) {
					callback.onMessage(errorMessage(answer));
					return;
				}
				List<Album> states = new ArrayList<Album>();
				// The answer is parsed as a type-2 list, whose entries must be VideoStatus objects
				// for the cast below.
				TemplateJson.parseVideoList(states, answer, 2);
				for (Album album : states) {
					VideoStatus status = (VideoStatus) album;
					for (VideoEntry entry : uploaded) {
						// Every uploaded entry with a matching id is updated, so duplicate entries
						// all get the state and link; statuses for unknown ids are ignored.
						if (entry.getId().equals(status.getId())) {
							entry.setVideoState(status.getState());
							entry.setShareLink(status.getLink());
						}
					}
				}
				callback.onComplete();
			} catch (IOException e) {
				// An IOException calls neither callback, so a caller waiting for onComplete or
				// onMessage hears nothing.
				Logger.log(TAG, "refresh: " + e);
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
	}
}
