/*
 * Deletes an uploaded video on the server and posts one outcome runnable to the adapter's handler:
 * NetworkErrorRunnable when offline, DeleteErrorToastRunnable on a bad reply, and
 * DeleteSuccessRunnable otherwise. The local file is removed only after a successful reply, and
 * only when deleteLocal is set.
 */
package com.telvolia.texiao.photoselect;

import android.annotation.SuppressLint;
import android.app.AlertDialog;

import com.base.common.log.Logger;
import com.telvolia.template2.VideoApi;
import com.telvolia.model.VideoEntry;
import com.telvolia.template.util.FileUtil;

class DeleteVideoThread extends Thread {
    final VideoListAdapter adapter;
    private final String id;
    private final boolean deleteLocal;
    private final VideoEntry item;
    private final AlertDialog dialog;

    DeleteVideoThread(VideoListAdapter videoListAdapter, String id, boolean deleteLocal,
            VideoEntry item, AlertDialog dialog) {
        this.adapter = videoListAdapter;
        this.id = id;
        this.deleteLocal = deleteLocal;
        this.item = item;
        this.dialog = dialog;
    }

    @SuppressLint("ShowToast")
    @Override
    public void run() {
        if (!VideoApi.isNetworkAvailable(adapter.activity)) {
            adapter.handler.post(new NetworkErrorRunnable(this, dialog));
            return;
        }
        String result = VideoApi.deleteVideo(id);
        Logger.log("wlb", "result  " + result);
        // Success needs a non-null, non-empty reply that contains the id: with id abc, a reply
        // mentioning abc succeeds, while null, empty, or any other text counts as failure.
        if (result == null || result.length() <= 0 || result.indexOf(id) == -1) {
            adapter.handler.post(new DeleteErrorToastRunnable(this, dialog));
        } else {

            Logger.log("wlb", "   delete ok " + result.indexOf(id));
            adapter.handler.post(new DeleteSuccessRunnable(this, item, dialog));
            if (deleteLocal) {
                FileUtil.deleteFile(item.getVideoPath());
            }
        }
    }
}
