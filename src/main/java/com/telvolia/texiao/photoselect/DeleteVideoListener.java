package com.telvolia.texiao.photoselect;

import android.view.View;

import com.telvolia.model.VideoEntry;

/**
 * Row delete button: asks through showDeleteDialog, then records the click event.
 */
class DeleteVideoListener implements View.OnClickListener {

    final VideoListAdapter owner;
    private final VideoEntry model;

    DeleteVideoListener(VideoListAdapter owner, VideoEntry model){
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        owner.showDeleteDialog(model);
        owner.reportEvent("delvideobt");
    }
}
