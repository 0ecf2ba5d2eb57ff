/*
 * Radio-group listener in the save dialog. It sets the adapter's videoSaveMode, shows the
 * moshiselect options only when saving video, then lets updateVideoOptions refresh the dialog with
 * the current compat mode.
 */
package com.telvolia.texiao.photoselect;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import com.telvolia.model.MediaItem;
import com.telvolia.qique.R;

class SaveVideoCheckListener implements RadioGroup.OnCheckedChangeListener {

    final AlbumAdapter owner;
    private final Dialog dialog;
    private final MediaItem model;

    SaveVideoCheckListener(AlbumAdapter owner, Dialog dialog, MediaItem model){
        this.owner = owner;
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // This reads the group's checked id, not the i argument; any other checked button, or
        // none, counts as not video.
        if (radioGroup.getCheckedRadioButtonId() == R.id.savevideo) {
            owner.videoSaveMode = true;
            dialog.getWindow().findViewById(R.id.moshiselect).setVisibility(View.VISIBLE);
        } else {
            owner.videoSaveMode = false;
            dialog.getWindow().findViewById(R.id.moshiselect).setVisibility(View.GONE);
        }

        owner.updateVideoOptions(dialog, model, owner.compatMode);
    }
}
