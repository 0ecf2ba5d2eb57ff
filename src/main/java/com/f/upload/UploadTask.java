package com.f.upload;

import com.base.common.log.Logger;

import java.util.HashMap;

class UploadTask implements Runnable {
	final Uploader owner;
    private final HashMap params;
    private final HashMap headers;

	UploadTask(Uploader owner, HashMap params, HashMap headers) {
		this.owner = owner;
        this.params = params;
        this.headers = headers;
	}

	@Override
	public void run() {
		Logger.log("upload ", "Thread run");
		// MSG_START is posted before the upload call, so it is queued ahead of anything the upload
		// sends through the same handler.
		this.owner.handler.obtainMessage(Uploader.MSG_START).sendToTarget();
		Uploader.client.upload(this.params,this.headers, this.owner.handler);
	}
}
