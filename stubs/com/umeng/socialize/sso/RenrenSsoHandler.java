/* Stand-in for the Umeng social SDK's RenrenSsoHandler (no registry serves the SDK): the RENREN platform, added to the SDK's handlers. */
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class RenrenSsoHandler extends UMSsoHandler {
    public RenrenSsoHandler(Activity activity, String key1, String key2, String key3) {
        super(SHARE_MEDIA.RENREN, activity, key1, key2, key3);
    }
}
