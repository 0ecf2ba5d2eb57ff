/*
 * Stand-in for the Umeng social SDK's settings (no registry serves the SDK): one for the whole SDK.
 */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class ShareConfig {
    static final ShareConfig sdk = new ShareConfig();

    /**
     * Ignored here; Umeng registers this SSO login handler.
     */
    public void setSsoHandler(UMSsoHandler handler) {
    }

    public void setPlatforms(SHARE_MEDIA... chosen) {
    }
}
