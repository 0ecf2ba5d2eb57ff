/*
 * upload runs on the calling thread and blocks through connecting, sending the body and reading
 * the answer. Every outcome reaches the handler as exactly one message: the server's reply text,
 * or the exception text. The connection is disconnected in finally whichever way it ends.
 */
package com.f.upload;

import android.os.Handler;

import com.base.common.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Posts the file as the raw body of one HTTP request, the other params in the query and the
 * headers as request headers. Only a 200 answer counts as done.
 */
class UploadClient {

	void upload(HashMap params, HashMap headers, Handler handler) {
		HttpURLConnection connection = null;
		try {
			File file = new File((String) params.get(Uploader.PARAM_FILE));
			StringBuilder address = new StringBuilder((String) params.get(Uploader.PARAM_URL));
			char separator = '?';
			for (Object key : params.keySet()) {
				if (Uploader.PARAM_URL.equals(key) || Uploader.PARAM_FILE.equals(key)) {
					continue;
				}
				// Keys and values are URL-encoded and joined in HashMap order, which is not fixed:
				// params id=7 and name="a b" give "?id=7&name=a+b" or "?name=a+b&id=7".
				address.append(separator).append(URLEncoder.encode(String.valueOf(key), "UTF-8"))
						.append('=').append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
				separator = '&';
			}
			connection = (HttpURLConnection) new URL(address.toString()).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// The body is streamed with a known length instead of being buffered, so this must be
			// set before the output stream is opened, and the file must keep that size while it is
			// copied.
			connection.setFixedLengthStreamingMode(file.length());
			for (Object key : headers.keySet()) {
				connection.setRequestProperty(String.valueOf(key), String.valueOf(headers.get(key)));
			}
			copy(new FileInputStream(file), connection.getOutputStream());
			int code = connection.getResponseCode();
			// Codes of 400 and up are answered on the error stream; read turns a null stream into
			// "".
			String answer = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
			Logger.log("upload ", code + " " + answer);
			handler.obtainMessage(code == 200 ? Uploader.MSG_DONE : Uploader.MSG_FAILED, answer).sendToTarget();
		} catch (IOException e) {
			Logger.log("upload ", "failed " + e);
			handler.obtainMessage(Uploader.MSG_FAILED, e.toString()).sendToTarget();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Both streams are closed in finally. After the body is copied, the request's output stream is
	 * closed; after read, the response stream is.
	 */
	private static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	private static String read(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(in, out);
		return out.toString("UTF-8");
	}
}
