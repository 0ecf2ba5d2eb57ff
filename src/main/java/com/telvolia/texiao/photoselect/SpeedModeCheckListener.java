/*
 * Radio-group listener in the save dialog. It sets the adapter's compatMode, which
 * ResolutionClickListener reads when it picks a recorder, then refreshes the dialog options.
 */
package com.telvolia.texiao.photoselect;

import android.app.Dialog;
import android.widget.RadioGroup;

import com.telvolia.model.MediaItem;
import com.telvolia.qique.R;

class SpeedModeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final AlbumAdapter owner;
    private final Dialog dialog;
    private final MediaItem model;

    SpeedModeCheckListener(AlbumAdapter owner, Dialog dialog, MediaItem model){
        this.owner = owner;
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only the jiasumoshi button turns compat mode off; any other choice, or none, turns it
        // on.
        if (radioGroup.getCheckedRadioButtonId() == R.id.jiasumoshi) {
            owner.compatMode = false;
        } else {
            owner.compatMode = true;
        }

        owner.updateVideoOptions(dialog, model, owner.compatMode);
    }
}
