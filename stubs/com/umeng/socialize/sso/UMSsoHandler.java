/*
 * Stand-in for the Umeng social SDK's platform handlers (no registry serves the SDK): one platform
 * and the app's keys for it. It signs in to nothing.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMSsoHandler {

    protected UMSsoHandler(SHARE_MEDIA platform, Activity activity, String... keys) {
    }

    public void setTargetUrl(String targetUrl) {
    }

    /**
     * Empty here; the SDK registers this handler for sharing.
     */
    public void addToSocialSDK() {
    }
}
