/* Stand-in for the Umeng social SDK's UMQQSsoHandler (no registry serves the SDK): the QQ platform, added to the SDK's handlers. */
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMQQSsoHandler extends UMSsoHandler {
    public UMQQSsoHandler(Activity activity, String key1, String key2) {
        super(SHARE_MEDIA.QQ, activity, key1, key2);
    }
}
