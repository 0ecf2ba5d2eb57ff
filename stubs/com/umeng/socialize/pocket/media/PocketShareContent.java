/* Stand-in for the Umeng social SDK's PocketShareContent (no registry serves the SDK): what is shared to POCKET. */
package com.umeng.socialize.pocket.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

public class PocketShareContent extends BaseShareContent {
    public PocketShareContent() {
        super(SHARE_MEDIA.POCKET);
    }
}
