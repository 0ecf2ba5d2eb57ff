/*
 * upload builds the request from the entry and starts an Uploader whose messages come back to
 * handleMessage through a Handler on the main looper. handleMessage answers a start message with a
 * toast; any other message ends the upload, either with a failure toast or by copying the first
 * parsed video's id, state and link into the entry. One VideoUploader serves one entry and changes
 * that entry in place.
 */
package com.telvolia.texiao.upload;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.f.upload.Uploader;
import com.telvolia.model.Album;
import com.telvolia.model.VideoEntry;
import com.telvolia.model.VideoStatus;
import com.telvolia.qique.MyActivity;
import com.telvolia.template.json.TemplateJson;
import com.telvolia.template2.TextTemplateManager;
import com.telvolia.template2.VideoApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uploads one video's file to the platform. The uploader's messages are handled on the UI thread:
 * the platform's answer (one video in TemplateJson.parseVideoList's form) gives the entry its
 * platform id, review state and link, and the videos list is saved and redrawn.
 */
public class VideoUploader implements Handler.Callback {
	private final Activity activity;
	private final VideoEntry entry;

	public VideoUploader(Activity activity, VideoEntry entry) {
		this.activity = activity;
		this.entry = entry;
	}

	/** Returns at once; the file is sent on the uploader's thread. */
	public void upload() {
		// The server address is read at each call and gets /upload appended; the title field
		// carries the entry's video name.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(Uploader.PARAM_URL, VideoApi.getServerUrl() + "/upload");
		params.put(Uploader.PARAM_FILE, entry.getVideoPath());
		params.put("title", entry.getVideoName());
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", "application/octet-stream");
		// Passing this as the callback of a Handler on the main looper puts handleMessage on the
		// UI thread, where toasts and list redraws may run.
		new Uploader(new Handler(Looper.getMainLooper(), this)).upload(params, headers);
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == Uploader.MSG_START) {
			Toast.makeText(activity, "正在上传视频……", Toast.LENGTH_SHORT).show();
			return true;
		}
		// Any message other than MSG_DONE leaves this list empty and so reaches the failure toast,
		// with its obj handed to errorMessage.
		List<Album> answer = new ArrayList<Album>();
		if (msg.what == Uploader.MSG_DONE) {
			TemplateJson.parseVideoList(answer, (String) msg.obj, 2);
		}
		if (answer.isEmpty()) {
			Toast.makeText(activity, "上传失败：" + VideoApi.errorMessage((String) msg.obj), Toast.LENGTH_LONG).show();
			return true;
		}
		// Only the first parsed video is used; the cast expects parseVideoList to yield
		// VideoStatus objects in this mode.
		VideoStatus status = (VideoStatus) answer.get(0);
		entry.setId(status.getId());
		entry.setVideoState(status.getState());
		entry.setShareLink(status.getLink());
		TextTemplateManager.startLoadThread();
		// The video list is redrawn only when the upload began from the main screen; other
		// activities just get the toast.
		if (activity instanceof MyActivity) {
			((MyActivity) activity).getVideoTab().getController().notifyDataSetChanged();
		}
		Toast.makeText(activity, "上传成功，审核通过后即可分享", Toast.LENGTH_LONG).show();
		// Every message is reported as handled.
		return true;
	}
}
