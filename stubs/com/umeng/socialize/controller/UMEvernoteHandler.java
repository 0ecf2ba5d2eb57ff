/* Stand-in for the Umeng social SDK's UMEvernoteHandler (no registry serves the SDK): the EVERNOTE platform, added to the SDK's handlers. */
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMEvernoteHandler extends UMSsoHandler {
    public UMEvernoteHandler(Activity activity) {
        super(SHARE_MEDIA.EVERNOTE, activity);
    }
}
