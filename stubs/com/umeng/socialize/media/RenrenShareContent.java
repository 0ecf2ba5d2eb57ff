/* Stand-in for the Umeng social SDK's RenrenShareContent (no registry serves the SDK): what is shared to RENREN. */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class RenrenShareContent extends BaseShareContent {
    public RenrenShareContent() {
        super(SHARE_MEDIA.RENREN);
    }
}
