/* Stand-in for the Umeng social SDK's InstagramShareContent (no registry serves the SDK): what is shared to INSTAGRAM. */
package com.umeng.socialize.instagram.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

public class InstagramShareContent extends BaseShareContent {
    public InstagramShareContent(UMImage image) {
        super(SHARE_MEDIA.INSTAGRAM);
        setShareImage(image);
    }
}
