/*
 * Player-edit button on a photo row: it launches the player-edit screen with the item and its list
 * index as extras, then logs "playephoto".
 */
package com.telvolia.texiao.photoselect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvolia.model.MediaItem;

class EditPlayerPhotoClickListener implements View.OnClickListener {

    final AlbumAdapter owner;
    private final MediaItem model;
    private final int index;

    EditPlayerPhotoClickListener(AlbumAdapter owner, MediaItem model, int index){
        this.owner = owner;
        this.model = model;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("com.telvolia.qique.activity.PlayerEditPhotoActivity");
        Bundle bundle = new Bundle();
        // The extras use the same "model" and "photoindex" keys as EditPhotoClickListener, so both
        // screens read one bundle layout.
        bundle.putSerializable("model", model);
        bundle.putInt("photoindex", index);
        intent.putExtras(bundle);
        owner.activity.startActivity(intent);
        owner.trackEvent("playephoto");
    }
}
