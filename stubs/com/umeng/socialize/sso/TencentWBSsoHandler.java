/* Stand-in for the Umeng social SDK's TencentWBSsoHandler (no registry serves the SDK): the TENCENT platform, added to the SDK's handlers. */
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class TencentWBSsoHandler extends UMSsoHandler {
    public TencentWBSsoHandler() {
        super(SHARE_MEDIA.TENCENT, null);
    }
}
