/* Stand-in for the Umeng social SDK's UMYXHandler (no registry serves the SDK): the YIXIN platform, added to the SDK's handlers. */
package com.umeng.socialize.yixin.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMYXHandler extends UMSsoHandler {
    public UMYXHandler(Activity activity, String key1) {
        super(SHARE_MEDIA.YIXIN, activity, key1);
    }

    /**
     * Ignored here; in the SDK, true targets YIXIN_CIRCLE.
     */
    public void setToCircle(boolean toCircle) {
    }

    public void enableLoadingDialog(boolean enabled) {
    }
}
