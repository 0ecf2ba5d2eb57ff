/* Stand-in for the Umeng social SDK's UMLWHandler (no registry serves the SDK): the LAIWANG platform, added to the SDK's handlers. */
package com.umeng.socialize.laiwang.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMLWHandler extends UMSsoHandler {
    public UMLWHandler(Activity activity, String key1, String key2) {
        super(SHARE_MEDIA.LAIWANG, activity, key1, key2);
    }

    /**
     * Ignored; in Umeng, true shares to LAIWANG_DYNAMIC.
     */
    public void setToCircle(boolean toCircle) {
    }
}
