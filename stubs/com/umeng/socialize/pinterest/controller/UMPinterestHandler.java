/* Stand-in for the Umeng social SDK's UMPinterestHandler (no registry serves the SDK): the PINTEREST platform, added to the SDK's handlers. */
package com.umeng.socialize.pinterest.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMPinterestHandler extends UMSsoHandler {
    public UMPinterestHandler(Activity activity, String key1) {
        super(SHARE_MEDIA.PINTEREST, activity, key1);
    }
}
