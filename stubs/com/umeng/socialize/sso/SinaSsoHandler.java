/* Stand-in for the Umeng social SDK's SinaSsoHandler (no registry serves the SDK): the SINA platform, added to the SDK's handlers. */
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SinaSsoHandler extends UMSsoHandler {
    public SinaSsoHandler() {
        super(SHARE_MEDIA.SINA, null);
    }
}
