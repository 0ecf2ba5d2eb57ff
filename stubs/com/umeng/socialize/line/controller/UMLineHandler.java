/* Stand-in for the Umeng social SDK's UMLineHandler (no registry serves the SDK): the LINE platform, added to the SDK's handlers. */
package com.umeng.socialize.line.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMLineHandler extends UMSsoHandler {
    public UMLineHandler(Activity activity) {
        super(SHARE_MEDIA.LINE, activity);
    }
}
