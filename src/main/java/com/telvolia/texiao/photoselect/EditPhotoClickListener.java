/*
 * Edit button on a photo row: it starts the add-photo screen in edit form, passing the item and
 * its list index as extras, then logs "editphoto".
 */
package com.telvolia.texiao.photoselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvolia.model.MediaItem;

class EditPhotoClickListener implements View.OnClickListener {

    final AlbumAdapter owner;
    private final MediaItem model;
    private final int index;

    EditPhotoClickListener(AlbumAdapter owner, MediaItem model, int index){
        this.owner = owner;
        this.model = model;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("com.telvolia.qique.activity.AddPhotoActivity");
        Bundle bundle = new Bundle();
        // The action is the same one AddPhotoClickListener uses; the "model" and "photoindex"
        // extras are what make this launch an edit of one slot.
        bundle.putSerializable("model", model);
        bundle.putInt("photoindex", index);
        intent.putExtras(bundle);
        owner.activity.startActivity(intent);
        owner.trackEvent("editphoto");
    }
}
