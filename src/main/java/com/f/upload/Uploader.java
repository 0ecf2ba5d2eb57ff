/*
 * Each upload call starts a new thread running an UploadTask built from this uploader and the two
 * maps. So the call returns at once, several uploads can run side by side, and results come back
 * only through the handler.
 */
package com.f.upload;

import android.os.Handler;

import java.util.HashMap;

/**
 * Sends one file on its own thread. The handler gets MSG_START, then MSG_DONE with the server's
 * answer or MSG_FAILED with the error text (message obj).
 */
public class Uploader {
	public static final int MSG_START = 0;
	public static final int MSG_DONE = 1;
	public static final int MSG_FAILED = 2;
	/** The address the file is posted to. */
	public static final String PARAM_URL = "url";
	/** The path of the file sent as the request body; every other param goes in the query. */
	public static final String PARAM_FILE = "file";

	/**
	 * One UploadClient holds no fields and serves every upload.
	 */
	static final UploadClient client = new UploadClient();
	final Handler handler;

	public Uploader(Handler handler) {
		this.handler = handler;
	}

	public void upload(HashMap params, HashMap headers) {
		new Thread(new UploadTask(this, params, headers)).start();
	}
}
