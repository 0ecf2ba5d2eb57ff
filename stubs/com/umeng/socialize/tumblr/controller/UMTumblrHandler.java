/* Stand-in for the Umeng social SDK's UMTumblrHandler (no registry serves the SDK): the TUMBLR platform, added to the SDK's handlers. */
package com.umeng.socialize.tumblr.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMTumblrHandler extends UMSsoHandler {
    public UMTumblrHandler(Activity activity) {
        super(SHARE_MEDIA.TUMBLR, activity);
    }
}
