/*
 * Stand-in for the Umeng social SDK's share service (no registry serves the SDK): it keeps the
 * content set per platform, the board text and image, and the activity the board was opened for.
 * It opens nothing.
 */
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

import java.util.EnumMap;
import java.util.Map;

public class UMSocialService {
    private final Map<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<>(SHARE_MEDIA.class);
    private String shareContent;
    private UMImage shareImage;
    private Activity boardActivity;

    public ShareConfig getConfig() {
        return ShareConfig.sdk;
    }

    public void setShareMedia(BaseShareContent content) {
        contents.put(content.getPlatform(), content);
    }

    /**
     * Takes only a UMImage here and just keeps it; Umeng's setShareMedia takes any media object,
     * such as a UMVideo.
     */
    public void setShareMedia(UMImage image) {
        shareImage = image;
    }

    public void setShareContent(String text) {
        shareContent = text;
    }

    /** Notes the activity the board is for; no board is shown here. */
    public void openShare(Activity activity, boolean unused) {
        boardActivity = activity;
    }

    public BaseShareContent getShareMedia(SHARE_MEDIA platform) {
        return contents.get(platform);
    }

    public Activity getBoardActivity() {
        return boardActivity;
    }
}
