/* Stand-in for the Umeng social SDK's TumblrShareContent (no registry serves the SDK): what is shared to TUMBLR. */
package com.umeng.socialize.tumblr.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

public class TumblrShareContent extends BaseShareContent {
    public TumblrShareContent() {
        super(SHARE_MEDIA.TUMBLR);
    }
}
