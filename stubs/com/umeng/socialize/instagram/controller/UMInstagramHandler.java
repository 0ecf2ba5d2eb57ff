/* Stand-in for the Umeng social SDK's UMInstagramHandler (no registry serves the SDK): the INSTAGRAM platform, added to the SDK's handlers. */
package com.umeng.socialize.instagram.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMInstagramHandler extends UMSsoHandler {
    public UMInstagramHandler(Activity activity) {
        super(SHARE_MEDIA.INSTAGRAM, activity);
    }
}
