/*
 * Click handler that asks the system to play the entry's video: it builds an ACTION_VIEW intent
 * for the stored path, typed as video/mp4, and starts it from the adapter's activity.
 */
package com.telvolia.texiao.photoselect;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telvolia.model.VideoEntry;

class OpenVideoIntentListener implements View.OnClickListener {

    final VideoListAdapter owner;
    private final VideoEntry model;

    OpenVideoIntentListener(VideoListAdapter owner, VideoEntry model){
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(model.getVideoPath());
            intent.setDataAndType(uri, "video/mp4");
            owner.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
