/* Stand-in for the Umeng social SDK's UMYNoteHandler (no registry serves the SDK): the YNOTE platform, added to the SDK's handlers. */
package com.umeng.socialize.ynote.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMYNoteHandler extends UMSsoHandler {
    public UMYNoteHandler(Activity activity) {
        super(SHARE_MEDIA.YNOTE, activity);
    }
}
