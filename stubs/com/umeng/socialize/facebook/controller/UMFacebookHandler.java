/* Stand-in for the Umeng social SDK's UMFacebookHandler (no registry serves the SDK): the FACEBOOK platform, added to the SDK's handlers. */
package com.umeng.socialize.facebook.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMFacebookHandler extends UMSsoHandler {
    public enum PostType {
        FEED
    }

    public UMFacebookHandler(Activity activity, String key1, PostType postType) {
        super(SHARE_MEDIA.FACEBOOK, activity, key1, postType.name());
    }
}
