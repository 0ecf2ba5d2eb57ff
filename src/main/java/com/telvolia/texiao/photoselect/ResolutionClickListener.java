/*
 * Shared click handler for the resolution choices and the backdrop of the save-video dialog. It
 * picks an output width from the clicked view and logs resolution and template events. It then
 * chooses a recorder screen from the API level and the adapter's two modes, and launches that
 * screen with the item, index and width.
 */
package com.telvolia.texiao.photoselect;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.base.common.log.Logger;
import com.telvolia.model.MediaItem;
import com.telvolia.qique.R;

class ResolutionClickListener implements View.OnClickListener {

    final AlbumAdapter owner;
    private final Dialog dialog;
    private final MediaItem model;
    private final int index;

    ResolutionClickListener(AlbumAdapter owner, Dialog dialog, MediaItem model, int index){
        this.owner = owner;
        this.dialog = dialog;
        this.model = model;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // 480 is the default, so both the 480 button and any unmatched view id give 480.
        int width = 480;
        if (v.getId() == R.id.video_320_view) {
            width = 320;
            owner.trackEvent("video_320_bt");
        } else if (v.getId() == R.id.video_480_view) {
            owner.trackEvent("video_480_bt");
        } else if (v.getId() == R.id.video_640_view) {
            width = 640;
            owner.trackEvent("video_640_bt");
        } else if (v.getId() == R.id.video_1080_view) {
            width = 1080;
            owner.trackEvent("video_1080_bt");
        } else if (v.getId() == R.id.video_1280_view) {
            width = 1280;
            owner.trackEvent("video_1280_bt");
        } else if (v.getId() == R.id.dailog_root_view) {
            dialog.dismiss();
            return;
        }

        Logger.log("texiao", " width " + width);

        // Templates 3, 6, 0, 2 and 5 each send their own event; any other template sends none.
        if (model.getTemplateId() == 3) {
            owner.trackEvent("c_t_v_1");
        } else if (model.getTemplateId() == 6) {
            owner.trackEvent("c_t_v_2");
        } else if (model.getTemplateId() == 0) {
            owner.trackEvent("c_t_v_3");
        } else if (model.getTemplateId() == 2) {
            owner.trackEvent("c_t_v_4");
        } else if (model.getTemplateId() == 5) {
            owner.trackEvent("c_t_v_5");
        }

        Intent intent = null;
        int android_ver = Build.VERSION.SDK_INT;
        // Compat mode treats the device as API 15, so the FBO recorder is never chosen.
        if (owner.compatMode) {
            android_ver = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
        }
        // Example: on API 19 with videoSaveMode true, this opens the FBO recorder; the same device
        // in compat mode counts as 15, below 18, and gets the save-photo screen.
        if (android_ver >= Build.VERSION_CODES.JELLY_BEAN_MR2 && owner.videoSaveMode) {
            intent = new Intent("com.telvolia.qique.activity.MyRecordFBOActivity");
        } else {
            intent = new Intent("com.telvolia.qique.activity.SavePhotoToVideoActivity");
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        bundle.putInt("photoindex", index);
        // videowidth carries the chosen width, for example 1280 after a tap on video_1280_view.
        bundle.putInt("videowidth", width);
        // isVideoOrGif repeats videoSaveMode, so the target screen also knows the mode that
        // SaveVideoCheckListener set.
        bundle.putBoolean("isVideoOrGif", owner.videoSaveMode);
        intent.putExtras(bundle);
        dialog.dismiss();
        owner.activity.startActivity(intent);
    }
}
