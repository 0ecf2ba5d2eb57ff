/* Stand-in for the Umeng social SDK's FlickrShareContent (no registry serves the SDK): what is shared to FLICKR. */
package com.umeng.socialize.flickr.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

public class FlickrShareContent extends BaseShareContent {
    public FlickrShareContent() {
        super(SHARE_MEDIA.FLICKR);
    }
}
