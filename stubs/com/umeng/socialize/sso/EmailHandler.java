/* Stand-in for the Umeng social SDK's EmailHandler (no registry serves the SDK): the EMAIL platform, added to the SDK's handlers. */
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class EmailHandler extends UMSsoHandler {
    public EmailHandler() {
        super(SHARE_MEDIA.EMAIL, null);
    }
}
