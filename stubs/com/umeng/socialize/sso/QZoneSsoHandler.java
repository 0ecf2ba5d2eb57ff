/* Stand-in for the Umeng social SDK's QZoneSsoHandler (no registry serves the SDK): the QZONE platform, added to the SDK's handlers. */
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QZoneSsoHandler extends UMSsoHandler {
    public QZoneSsoHandler(Activity activity, String key1, String key2) {
        super(SHARE_MEDIA.QZONE, activity, key1, key2);
    }
}
