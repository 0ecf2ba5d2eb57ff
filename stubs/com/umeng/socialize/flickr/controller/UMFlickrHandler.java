/* Stand-in for the Umeng social SDK's UMFlickrHandler (no registry serves the SDK): the FLICKR platform, added to the SDK's handlers. */
package com.umeng.socialize.flickr.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMFlickrHandler extends UMSsoHandler {
    public UMFlickrHandler(Activity activity) {
        super(SHARE_MEDIA.FLICKR, activity);
    }
}
