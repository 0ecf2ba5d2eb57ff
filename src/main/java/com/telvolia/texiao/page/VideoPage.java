/*
 * Builds the videos tab around a VideoListAdapter and passes the tab's lifecycle on to it. reload
 * loads the saved videos, pause and stop halt playback, and clear stops playback before emptying
 * the list. The import button opens the system content picker for one openable video or GIF, and
 * the result arrives in MyActivity. createView must run first, because every other method uses the
 * adapter it creates.
 */
package com.telvolia.texiao.page;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.telvolia.model.Album;
import com.telvolia.qique.MyActivity;
import com.telvolia.qique.R;
import com.telvolia.template2.TextTemplateManager;
import com.telvolia.texiao.photoselect.VideoListAdapter;

import java.util.ArrayList;

/**
 * The videos page: the saved videos and GIFs, played in their rows, and a button that picks a
 * file to add. MyActivity gets the pick's answer (REQUEST_PICK_FILE) and hands the file to
 * getController().
 */
public class VideoPage implements View.OnClickListener {

    private final MyActivity activity;
    private VideoListAdapter adapter;

    public VideoPage(MyActivity activity) {
        this.activity = activity;
    }

    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_page, null);
        adapter = new VideoListAdapter(activity);
        ((ListView) view.findViewById(R.id.video_listview)).setAdapter(adapter);
        view.findViewById(R.id.import_video_button).setOnClickListener(this);
        return view;
    }

    /** Shows the kept list itself, so what the adapter adds or removes is what gets saved. */
    public void reload() {
        adapter.setVideos(TextTemplateManager.getVideos());
    }

    public void clear() {
        // Playback is stopped before the rows it was playing in are removed.
        adapter.stopPlayback();
        adapter.setVideos(new ArrayList<Album>());
    }

    public void pause() {
        adapter.pausePlayback();
    }

    public void stop() {
        adapter.stopPlayback();
    }

    public VideoListAdapter getController() {
        return adapter;
    }

    /** Asks for a video or a GIF. */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The wildcard type together with EXTRA_MIME_TYPES lets the picker offer several types at
        // once, so both an mp4 video and a GIF image can be chosen.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "video/*", "image/gif" });
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, MyActivity.REQUEST_PICK_FILE);
    }
}
