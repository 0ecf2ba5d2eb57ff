/* Stand-in for the Umeng social SDK's PinterestShareContent (no registry serves the SDK): what is shared to PINTEREST. */
package com.umeng.socialize.pinterest.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

public class PinterestShareContent extends BaseShareContent {
    public PinterestShareContent(String shareContent) {
        super(SHARE_MEDIA.PINTEREST);
        setShareContent(shareContent);
    }
}
