/*
 * Confirm button of the photo delete dialog: it removes the item from the adapter's albums list,
 * refreshes the list, starts an async template reload, closes the dialog and logs "delphoto".
 */
package com.telvolia.texiao.photoselect;

import android.app.AlertDialog;
import android.view.View;

import com.telvolia.template2.TemplateManager;
import com.telvolia.model.MediaItem;

class ConfirmDeletePhotoListener implements View.OnClickListener {

    final AlbumAdapter owner;
    private final MediaItem model;
    private final AlertDialog dialog;

    ConfirmDeletePhotoListener(AlbumAdapter owner, MediaItem model, AlertDialog dialog){
        this.owner = owner;
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // remove matches by equals; an item that is not in the list leaves it unchanged.
        owner.albums.remove(model);
        owner.notifyDataSetChanged();
        TemplateManager.loadTemplatesAsync();
        dialog.dismiss();
        owner.trackEvent("delphoto");
    }
}
