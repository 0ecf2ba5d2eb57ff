/* Stand-in for the Umeng social SDK's UMLinkedInHandler (no registry serves the SDK): the LINKEDIN platform, added to the SDK's handlers. */
package com.umeng.socialize.linkedin.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMLinkedInHandler extends UMSsoHandler {
    public UMLinkedInHandler(Activity activity) {
        super(SHARE_MEDIA.LINKEDIN, activity);
    }
}
