/* Stand-in for the Umeng social SDK's SmsHandler (no registry serves the SDK): the SMS platform, added to the SDK's handlers. */
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SmsHandler extends UMSsoHandler {
    public SmsHandler() {
        super(SHARE_MEDIA.SMS, null);
    }
}
