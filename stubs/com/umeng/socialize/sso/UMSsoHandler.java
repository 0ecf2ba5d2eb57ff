/*
 * Stand-in for the Umeng social SDK's platform handlers (no registry serves the SDK): one platform,
 * the app's keys for it and its link, added to the SDK's handlers. It signs in to nothing.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.ShareConfig;

public class UMSsoHandler {
    protected SHARE_MEDIA platform;
    protected final Activity activity;
    protected final String[] keys;
    private String targetUrl;

    protected UMSsoHandler(SHARE_MEDIA platform, Activity activity, String... keys) {
        this.platform = platform;
        this.activity = activity;
        this.keys = keys;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void addToSocialSDK() {
        ShareConfig.addHandler(this);
    }
}
