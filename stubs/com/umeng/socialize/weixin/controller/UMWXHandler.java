/* Stand-in for the Umeng social SDK's UMWXHandler (no registry serves the SDK): the WEIXIN platform, added to the SDK's handlers. */
package com.umeng.socialize.weixin.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
    public UMWXHandler(Activity activity, String key1, String key2) {
        super(SHARE_MEDIA.WEIXIN, activity, key1, key2);
    }

    /**
     * Ignored here; in the SDK, true targets WEIXIN_CIRCLE.
     */
    public void setToCircle(boolean toCircle) {
    }
}
