/*
 * Click handler that opens the add-photo screen from the album adapter's activity through an
 * implicit action intent, then records a "creat_photo" tracking event.
 */
package com.telvolia.texiao.photoselect;

import android.content.Intent;
import android.view.View;

class AddPhotoClickListener implements View.OnClickListener {

    final AlbumAdapter owner;

    AddPhotoClickListener(AlbumAdapter owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent("com.telvolia.qique.activity.AddPhotoActivity");
        owner.activity.startActivity(intent);
        owner.trackEvent("creat_photo");
    }
}
