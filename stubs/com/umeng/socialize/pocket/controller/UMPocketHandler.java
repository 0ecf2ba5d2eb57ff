/* Stand-in for the Umeng social SDK's UMPocketHandler (no registry serves the SDK): the POCKET platform, added to the SDK's handlers. */
package com.umeng.socialize.pocket.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMPocketHandler extends UMSsoHandler {
    public UMPocketHandler(Activity activity) {
        super(SHARE_MEDIA.POCKET, activity);
    }
}
