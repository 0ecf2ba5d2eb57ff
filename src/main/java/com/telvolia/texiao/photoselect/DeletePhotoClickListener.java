/*
 * Delete button on a photo row: it opens the adapter's delete confirmation for this item, then
 * logs "delphotobt"; the removal itself is left to showDeleteDialog.
 */
package com.telvolia.texiao.photoselect;

import android.view.View;

import com.telvolia.model.MediaItem;

class DeletePhotoClickListener implements View.OnClickListener {

    final AlbumAdapter owner;
    private final MediaItem model;

    DeletePhotoClickListener(AlbumAdapter owner, MediaItem model){
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        owner.showDeleteDialog(model);
        owner.trackEvent("delphotobt");
    }
}
