/*
 * Save button on a photo row: it hands the item and its list index to the adapter's
 * showVideoDialog, then logs the "savevideobt" event.
 */
package com.telvolia.texiao.photoselect;

import android.view.View;

import com.telvolia.model.MediaItem;

class SaveVideoClickListener implements View.OnClickListener {

    final AlbumAdapter owner;
    private final MediaItem model;
    private final int index;

    SaveVideoClickListener(AlbumAdapter owner, MediaItem model, int index){
        this.owner = owner;
        this.model = model;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        owner.showVideoDialog(model, index);
        owner.trackEvent("savevideobt");
    }
}
