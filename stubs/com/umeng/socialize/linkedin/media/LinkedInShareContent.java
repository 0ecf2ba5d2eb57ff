/* Stand-in for the Umeng social SDK's LinkedInShareContent (no registry serves the SDK): what is shared to LINKEDIN. */
package com.umeng.socialize.linkedin.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

public class LinkedInShareContent extends BaseShareContent {
    public LinkedInShareContent() {
        super(SHARE_MEDIA.LINKEDIN);
    }
}
